/*
 * Shows a screen of reward figures, a scrolling marquee and a short invitation list, and loads
 * both from the API once the views are set up. initViews starts two separate requests.
 * loadRewardInfo fills the summary through renderRewardInfo, which also builds the marquee.
 * loadInvitList puts the first page for the chosen tab into invitList, and renderInvitList turns
 * that list into at most four inflated rows. The two bottom tabs move the highlight and refetch
 * the list with isPay 0 or 1. The marquee flips between onStart and onStop, and the reward rule
 * dialog is created on first use and dismissed in onDestroy.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.GlideUtils;
import app.util.GsonUtils;
import app.util.MmkvUtils;
import app.util.WxShareUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;
import com.welnevia.app.tzzyzsbd.bean.ComplexViewMF;
import com.welnevia.app.tzzyzsbd.bean.TuiguangDataInfo;
import com.welnevia.app.tzzyzsbd.bean.UserBean;
import com.welnevia.app.tzzyzsbd.bean.base.BaseBean;
import com.welnevia.app.tzzyzsbd.bean.base.BuyCourseInfo;
import com.welnevia.app.tzzyzsbd.view.dialog.TuiguangRewardRuleDialog;
import com.welnevia.app.tzzyzsbd.view.marqueeview.MarqueeFactory;
import com.welnevia.app.tzzyzsbd.view.marqueeview.MarqueeView;

import de.hdodenhof.circleimageview.CircleImageView;

import network.ApiClient;
import observer.BaseObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * View fields are package-private with no modifier so that the generated
 * TuiguangActivity_ViewBinding can assign them directly and set them back to null in unbind.
 */
public class TuiguangActivity extends BaseActivity {


    @BindView(R.id.tuiguang_marquee)
    MarqueeView tuiguangMarquee;
    @BindView(R.id.tv_tuiguang_reward_rule)
    TextView tvTuiguangRewardRule;
    @BindView(R.id.tv_tuiguang_reward_rule_percent)
    TextView tvTuiguangRewardRulePercent;
    @BindView(R.id.tv_tuiguang_can_use_money)
    TextView tvTuiguangCanUseMoney;
    @BindView(R.id.tv_tuiguang_had_invit)
    TextView tvTuiguangHadInvit;
    @BindView(R.id.tv_tuiguang_had_buy)
    TextView tvTuiguangHadBuy;
    @BindView(R.id.tv_tuiguang_wait_money)
    TextView tvTuiguangWaitMoney;
    @BindView(R.id.tv_tuiguang_bottom_select_1)
    TextView tvTuiguangBottomSelect1;
    @BindView(R.id.line_tuiguang_bottom_select_1)
    View lineTuiguangBottomSelect1;
    @BindView(R.id.tv_tuiguang_bottom_select_2)
    TextView tvTuiguangBottomSelect2;
    @BindView(R.id.line_tuiguang_bottom_select_2)
    View lineTuiguangBottomSelect2;
    @BindView(R.id.ll_tuiguang_invit_data)
    LinearLayout llTuiguangInvitData;
    @BindView(R.id.ll_tuiguang_invit_no_data)
    LinearLayout llTuiguangInvitNoData;
    @BindView(R.id.tv_tuiguang_invit_see_all)
    TextView tvTuiguangInvitSeeAll;
    @BindView(R.id.iv_tuiguang_invit_btn)
    ImageView ivTuiguangInvitBtn;
    @BindView(R.id.rl_tuiguang_data)
    RelativeLayout rlTuiguangData;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_desc)
    TextView noDataDesc;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.no_data_go_1)
    TextView noDataGo1;

    /**
     * Starts as null, is built on the first rule tap and then reused, and is dismissed and reset
     * in onDestroy.
     */
    private TuiguangRewardRuleDialog rewardRuleDialog;//奖励规则弹框

    /**
     * Parsed from the MMKV key "user_info" at the end of initViews; only the share clicks read it,
     * and only for its id.
     */
    private UserBean userInfo;
    /**
     * Replaced as a whole on each successful list response, so it holds only the latest tab's
     * first page, with at most the ten items requested.
     */
    private List<BuyCourseInfo> invitList = new ArrayList<>();//邀请列表

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tuiguang;
    }

    @Override
    protected void initViews() {
        //加载邀请按钮图片
        Glide.with(this).load(R.mipmap.invit_btn).into(ivTuiguangInvitBtn);

        //奖励规则加下滑线
        tvTuiguangRewardRule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // setFlags replaces every paint flag with the underline flag alone, so anti-aliasing has
        // to be switched back on after it.
        tvTuiguangRewardRule.getPaint().setAntiAlias(true);

        //全部成员字体加下滑线
        tvTuiguangInvitSeeAll.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Same reason as above: the underline call clears anti-aliasing for this view's paint.
        tvTuiguangInvitSeeAll.getPaint().setAntiAlias(true);

        // Both requests run at the same time and can finish in either order; this is fine because
        // they update different views.
        loadRewardInfo();
        // Loads list 0, the same value a tap on the first tab sends.
        loadInvitList(0);
        // The user record is read after both requests start, with an empty string passed as the
        // default when the key is missing.
        userInfo = GsonUtils.fromJson(MmkvUtils.getString("user_info", ""), UserBean.class);
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        // Runs after the base setup, so the transparent status bar is applied on top of it.
        setTransparentStatusBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rewardRuleDialog != null) {
            rewardRuleDialog.dismiss();
            rewardRuleDialog = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Flipping follows the visible lifetime. This call can come before any data is set, and
        // setupMarquee starts flipping again once data exists.
        tuiguangMarquee.startFlipping();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the flip timer while the screen is hidden; onStart resumes it.
        tuiguangMarquee.stopFlipping();
    }

    @OnClick({R.id.iv_close, R.id.ll_tuiguang_profit_detail, R.id.ll_tuiguang_balance, R.id.tv_tuiguang_reward_rule, R.id.tv_tuiguang_invit_see_all, R.id.iv_tuiguang_invit_btn, R.id.ll_tuiguang_bottom_select_1, R.id.ll_tuiguang_bottom_select_2, R.id.tv_tuiguang_bottom_share, R.id.tv_tuiguang_bottom_share1})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // The balance row and the second bottom share view open the same activity.
            case R.id.ll_tuiguang_balance:
            case R.id.tv_tuiguang_bottom_share1:
                openActivity(IncamateMoneyActivity.class);
                break;
            case R.id.ll_tuiguang_profit_detail:
                openActivity(ProfitDetailActivity.class);
                break;
            case R.id.tv_tuiguang_invit_see_all://全部成员
                openActivity(InvitRecorActivity.class);
                break;
            case R.id.tv_tuiguang_reward_rule://奖励规则
                showRewardRuleDialog();
                break;
            case R.id.iv_tuiguang_invit_btn://邀请好友
            case R.id.tv_tuiguang_bottom_share://好友分享
                // Shares with a first argument of 0 and the id taken from userInfo, which
                // initViews loaded.
                WxShareUtils.shareMiniProgram(this, 0, userInfo.getId());
                break;
            // The highlight changes at once, but the rows below only change when the new list
            // response arrives.
            case R.id.ll_tuiguang_bottom_select_1:
                selectFirstTab();
                loadInvitList(0);
                break;
            case R.id.ll_tuiguang_bottom_select_2:
                selectSecondTab();
                loadInvitList(1);
                break;
            case R.id.iv_close:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 加载页面数据
     */
    private void loadRewardInfo() {
        // The request is sent with an empty parameter map.
        Map<String, Object> params = new HashMap<>();
        // The request runs on the io scheduler and its results come back on the main thread, so
        // onNext can update views directly.
        ApiClient.getInstance().getApiService().getTuiguangData(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean<TuiguangDataInfo>>() {
            @Override
            public void onNext(BaseBean<TuiguangDataInfo> baseBean) {
                super.onNext(baseBean);
                // Any status other than 1 leaves every view as it was, including the placeholder
                // and content visibility.
                if (baseBean.getStatus() == 1) {//业务正常
                    renderRewardInfo(baseBean.getData());
                }
            }


            @Override
            public void onError(Throwable e) {
                // Errors only go to BaseObserver's handling; this screen shows no error state of
                // its own.
                super.onError(e);
            }
        });
    }

    /**
     * 加载邀请列表数据
     */
    private void loadInvitList(Integer isPay) {
        // The loading message shown here is dismissed in both onNext and onError, so every outcome
        // closes it.
        showMessage(getString(R.string.loading));
        Map<String, Object> params = new HashMap<>();
        // isPay comes from the caller: 0 for the first tab, 1 for the second.
        params.put("isPay", isPay);
        // Always page 1 with a size of 10; this screen has no paging.
        params.put("pageNo", 1);
        params.put("pageSize", 10);
        ApiClient.getInstance().getApiService().getInvitList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean<List<BuyCourseInfo>>>() {
            @Override
            public void onNext(BaseBean<List<BuyCourseInfo>> baseBean) {
                super.onNext(baseBean);
                dismissLoading();
                if (baseBean.getStatus() == 1) {//业务正常
                    // Clearing before addAll replaces the old tab's items instead of adding to
                    // them.
                    invitList.clear();
                    invitList.addAll(baseBean.getData());
                    renderInvitList();
                }
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the rows from the previous load stay on screen.
                dismissLoading();
            }
        });
    }

    /**
     * Called from each successful renderRewardInfo. Every call builds a new ComplexViewMF from the
     * given strings and installs it on the marquee.
     */
    private void setupMarquee(List<String> marqueeList) {
        MarqueeFactory<RelativeLayout, String> complexMF = new ComplexViewMF(this);
        complexMF.setData(marqueeList);
        complexMF.setOnItemClickListener(new MarqueeFactory.ItemClickListener<RelativeLayout, String>() {
            @Override
            public void onItemClick(MarqueeFactory.ItemHolder<RelativeLayout, String> itemHolder) {
            }
        });
        // 2500 ms between flips, and the in and out animations below are set before the factory is
        // attached.
        tuiguangMarquee.setInterval(2500);//循环播放的间隔时间
        tuiguangMarquee.setAnimInAndOut(R.anim.anim_bottom_in, R.anim.anim_top_out);
        tuiguangMarquee.setMarqueeFactory(complexMF);
        //延迟后在进入动画结束时重设间隔并开始滚动
        tuiguangMarquee.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The runnable fires 2.5 s later. By then unbind may have set the field to null,
                // and this check skips the work in that case.
                if (tuiguangMarquee != null) {
                    // Each time the in-animation ends, the flip interval is set back to 2500 ms.
                    tuiguangMarquee.getAnimIn().setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            tuiguangMarquee.setInterval(2500);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    // Starts flipping once the delay has passed, in addition to the call in
                    // onStart.
                    tuiguangMarquee.startFlipping();
                }
            }
        }, 2500);
    }


    /**
     * 选择第二个tab
     */
    private void selectSecondTab() {
        // The selected tab gets app_text_color_1 and a visible underline. The other tab gets
        // color_9299a3, and INVISIBLE keeps its underline's space so the layout does not shift.
        tvTuiguangBottomSelect2.setTextColor(getResources().getColor(R.color.app_text_color_1));
        lineTuiguangBottomSelect2.setVisibility(View.VISIBLE);
        tvTuiguangBottomSelect1.setTextColor(getResources().getColor(R.color.color_9299a3));
        lineTuiguangBottomSelect1.setVisibility(View.INVISIBLE);
    }

    /**
     * 选择第一个tab
     */
    private void selectFirstTab() {
        // Mirror of selectSecondTab with the two tabs swapped.
        tvTuiguangBottomSelect1.setTextColor(getResources().getColor(R.color.app_text_color_1));
        lineTuiguangBottomSelect1.setVisibility(View.VISIBLE);
        tvTuiguangBottomSelect2.setTextColor(getResources().getColor(R.color.color_9299a3));
        lineTuiguangBottomSelect2.setVisibility(View.INVISIBLE);
    }

    /**
     * 显示奖励规则dialog
     */
    private void showRewardRuleDialog() {
        // Built once with a listener that overrides nothing, then kept in the field for reuse.
        if (rewardRuleDialog == null) {
            rewardRuleDialog = new TuiguangRewardRuleDialog(this, new TuiguangRewardRuleDialog.RewardRuleListener() {

            });
        }
        // The isShowing check stops repeated taps from calling show on a dialog that is already
        // open.
        if (!rewardRuleDialog.isShowing()) {
            rewardRuleDialog.show();
        }
    }

    /**
     * 渲染页面数据
     */
    public void renderRewardInfo(TuiguangDataInfo rewardInfo) {
        // On success the content layout is shown and the no-data placeholder is hidden.
        rlTuiguangData.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);

        //渲染滚动广播数据
        setupMarquee(rewardInfo.getScroll());

        // When agentRate is null or empty the percentage text is skipped, and the view keeps its
        // previous text.
        String agentRateStr = rewardInfo.getAgentRate();
        if (!TextUtils.isEmpty(agentRateStr)) {
            //渲染奖励百分数文本
            String rewardRuleStr = getString(R.string.invit_friend_reward).replace("##", agentRateStr);

            //获取哪个位置是动态的
            int stIndex = rewardRuleStr.lastIndexOf(agentRateStr);

            // lastIndexOf finds where the rate was inserted. For example, if the text becomes
            // "earn 10%", stIndex is 5 and both spans cover characters 5 to 8.
            SpannableStringBuilder rewardTextSb = new SpannableStringBuilder(rewardRuleStr);
            // 14 sp is turned into pixels because AbsoluteSizeSpan here takes a pixel size.
            AbsoluteSizeSpan dynamicAbsoluteSizeSpan = new AbsoluteSizeSpan(AppUtils.spToPx(14.0F));
            // With EXCLUSIVE_EXCLUSIVE, text added later at either edge of the rate does not take
            // on its size or colour.
            rewardTextSb.setSpan(dynamicAbsoluteSizeSpan, stIndex, stIndex + agentRateStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The rate is drawn in the fixed colour #c22400 so it stands apart from the rest of
            // the sentence.
            ForegroundColorSpan dynamicColorSpan = new ForegroundColorSpan(Color.parseColor("#c22400"));
            rewardTextSb.setSpan(dynamicColorSpan, stIndex, stIndex + agentRateStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvTuiguangRewardRulePercent.setText(rewardTextSb);
        }

        //渲染余额
        String balanceStr = getString(R.string.can_use_money_format).replace("##", AppUtils.formatMoney(rewardInfo.getBalance()));
        // formatMoney's result replaces ## in the template, and the yuan character is added at the
        // end.
        tvTuiguangCanUseMoney.setText(balanceStr + "元");

        //邀请人数
        tvTuiguangHadInvit.setText(String.valueOf(rewardInfo.getPersonNum()));

        //已支付
        tvTuiguangHadBuy.setText(String.valueOf(rewardInfo.getPaidNum()));

        //待转余额
        tvTuiguangWaitMoney.setText(AppUtils.formatMoney(rewardInfo.getTotal()));

    }

    //邀请列表数据展示
    public void renderInvitList() {
        //先清空
        llTuiguangInvitData.removeAllViews();
        // An empty list hides the row container and shows the empty-list view instead.
        if (invitList.size() <= 0) {
            llTuiguangInvitData.setVisibility(View.GONE);
            llTuiguangInvitNoData.setVisibility(View.VISIBLE);
        } else {
            llTuiguangInvitData.setVisibility(View.VISIBLE);
            llTuiguangInvitNoData.setVisibility(View.GONE);
            // limitSize is the smaller of the list size and 4. Ten items give 4 rows, and three
            // items give 3.
            int limitSize = 0;
            if (invitList.size() <= 4) {
                limitSize = invitList.size();
            } else {
                limitSize = 4;
            }
            for (int i = 0; i < limitSize; i++) {
                // Each row is inflated with no parent. addView below attaches it using default
                // layout params.
                View itemView = View.inflate(this, R.layout.item_invit, null);
                CircleImageView itemTuiguangInvitPic = itemView.findViewById(R.id.item_tuiguang_invit_pic);
                TextView itemTuiguangInvitText = itemView.findViewById(R.id.item_tuiguang_invit_text);
                TextView itemTuiguangInvitTime = itemView.findViewById(R.id.item_tuiguang_invit_time);
                BuyCourseInfo buyCourseInfo = invitList.get(i);
                //加载人物头像
                GlideUtils.loadImage(this, buyCourseInfo.getAvatar(), itemTuiguangInvitPic);
                //渲染名称
                itemTuiguangInvitText.setText(buyCourseInfo.getName());
                //渲染邀请时间
                itemTuiguangInvitTime.setText(buyCourseInfo.getCreateTime());
                // Rows are appended in list order after removeAllViews, so the container shows
                // only this pass's rows.
                llTuiguangInvitData.addView(itemView);
            }
        }
    }
}
