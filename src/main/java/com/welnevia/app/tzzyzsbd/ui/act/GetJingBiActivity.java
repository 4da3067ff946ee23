/*
 * Shows the coin rewards page: a profile header from stored login data, the balance and sign-in
 * strip from one request, and the reward tasks from a second request. The two requests run in
 * parallel and each reports into statusList. showContent renders only after both have answered,
 * and shows an error panel with retry if either failed. Signing in and a successful WeChat share
 * both reload the two requests. Click handling opens related screens, and itemId holds the task
 * that a later share reports.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.GlideUtils;
import app.util.GsonUtils;
import app.util.MmkvUtils;
import app.util.ResourceUtil;
import app.util.WxShareUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevia.app.tzzyzsbd.adapter.QianDaoAdapter;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;
import com.welnevia.app.tzzyzsbd.bean.JinbiInfoBean;
import com.welnevia.app.tzzyzsbd.bean.JinbiTaskBean;
import com.welnevia.app.tzzyzsbd.bean.UserBean;
import com.welnevia.app.tzzyzsbd.bean.base.BaseBean;
import com.welnevia.app.tzzyzsbd.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

import network.ApiClient;

import observer.BaseObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GetJingBiActivity extends BaseActivity {
    @BindView(R.id.iv_main_me_header)
    CircleImageView ivMainMeHeader;
    @BindView(R.id.tv_main_me_name)
    TextView tvMainMeName;
    @BindView(R.id.tv_main_me_label)
    TextView tvMainMeLabel;
    @BindView(R.id.tv_jingbi_num)
    TextView tvJingbiNum;
    @BindView(R.id.tv_qiandao)
    TextView tvQiandao;
    @BindView(R.id.tv_qiandao_num)
    TextView tvQiandaoNum;
    @BindView(R.id.tv_month_num)
    TextView tvMonthNum;
    @BindView(R.id.qiandao_recyview)
    RecyclerView qiandaoRecyview;

    @BindView(R.id.tv_ziliao_jingBi_num)
    TextView tvZiliaoJingBiNum;
    @BindView(R.id.tv_renzheng)
    TextView tvRenzheng;
    @BindView(R.id.tv_renzheng_num)
    TextView tvRenzhengNum;
    @BindView(R.id.tv_zhaosheng)
    TextView tvZhaosheng;
    @BindView(R.id.tv_zhaosheng_num)
    TextView tvZhaoshengNum;
    @BindView(R.id.tv_other_num)
    TextView tvOtherNum;

    @BindView(R.id.tvtag11)
    TextView tvtag11;
    @BindView(R.id.tvtag12)
    TextView tvtag12;
    @BindView(R.id.tvtag13)
    TextView tvtag13;
    @BindView(R.id.tvtag21)
    TextView tvtag21;
    @BindView(R.id.tvtag22)
    TextView tvtag22;
    @BindView(R.id.tvtag23)
    TextView tvtag23;
    @BindView(R.id.tvtag31)
    TextView tvtag31;
    @BindView(R.id.tvtag32)
    TextView tvtag32;
    @BindView(R.id.tvtag33)
    TextView tvtag33;
    @BindView(R.id.tvtag41)
    TextView tvtag41;
    @BindView(R.id.tvtag42)
    TextView tvtag42;
    @BindView(R.id.tvtag43)
    TextView tvtag43;
    @BindView(R.id.tv_finish1)
    TextView tvFinish1;
    @BindView(R.id.tv_finish2)
    TextView tvFinish2;

    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.btn_no_data)
    TextView btnNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.scroll_get_jinbi_data)
    NestedScrollView scrollGetJinbiData;




    /**
     * These hold the latest responses. Both are replaced on every reload, and showContent reads
     * them only after both requests have reported.
     */
    private JinbiInfoBean jinbiInfo;
    private JinbiTaskBean jinbiTask;
    /**
     * Set from the stored user. It decides the card type passed when the name card screen is
     * opened.
     */
    private boolean isSchool = false;
    /**
     * The adapter shares this list, so it is refilled in place and never reassigned.
     */
    private List<JinbiInfoBean.DetailListDTO> detailList = new ArrayList<>();
    private QianDaoAdapter adapter;
    /**
     * Holds one entry per finished request: "1" for data, "0" for an empty body or an error.
     * showContent treats two entries as both loads done.
     */
    private ArrayList<String> statusList = new ArrayList<>();
    private UserBean user;
    /**
     * Filled by initUserInfo from the school or teacher profile, then put URL-encoded into the
     * invite link.
     */
    private String name;
    private String avatar;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_jing_bi;
    }

    /**
     * Fetches the task lists with an empty parameter map. The result is delivered on the main
     * thread so that showContent can update views.
     */
    private void loadTaskInfo() {

        HashMap<String, Object> map = new HashMap<>();
        ApiClient.getInstance().getApiService()
                .getTaskList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<JinbiTaskBean>>() {
                    @Override
                    public void onNext(BaseBean<JinbiTaskBean> jinbiTaskBeanBaseBean) {
                        super.onNext(jinbiTaskBeanBaseBean);
                        jinbiTask = jinbiTaskBeanBaseBean.getData();
                        // A null data body counts as a failure, the same as a network error.
                        if (jinbiTask != null) {
                            statusList.add("1");
                        } else {
                            statusList.add("0");
                        }

                        showContent();

                    }

                    @Override
                    public void onError(Throwable e) {
                        statusList.add("0");

                        showContent();
                    }
                });
    }

    /**
     * Runs after each request and does nothing until two statuses are present. Example: info
     * arrives first with "1", so size is 1 and it waits. Tasks then arrive with "0", so size is 2,
     * the list contains "0", and the retry panel is shown.
     */
    private void showContent() {
        if (statusList.size() >= 2) {
            if (statusList.contains("0")) {
                scrollGetJinbiData.setVisibility(View.GONE);

                llNoData.setVisibility(View.VISIBLE);
                ivNoData.setImageResource(R.mipmap.icon_no_network_data);
                tvNoData.setText(ResourceUtil.getString2(R.string.txt_no_network_data));
                btnNoData.setText(ResourceUtil.getString2(R.string.txt_reload_network));
                // Retry shows the loading message and restarts both loads. The status list has
                // been cleared by then, so the two new reports pair up again.
                btnNoData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showMessage(ResourceUtil.getString2(R.string.text_loading));
                        loadJinbiInfo();
                        loadTaskInfo();
                    }
                });
            } else {
                scrollGetJinbiData.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
                // Reaching this point means both entries are "1", so jinbiInfo and jinbiTask are
                // not null.
                tvJingbiNum.setText(jinbiInfo.getTotalMoney());
                tvQiandaoNum.setText("已连续签到" + jinbiInfo.getTotalDay() + "天");
                tvMonthNum.setText("本月得币：" + jinbiInfo.getMonthMoney());
                // Sign status 0 shows the button with today's reward amount. Any other value shows
                // it as already signed.
                if (jinbiInfo.getSignStatus() == 0) {
                    tvQiandao.setText("签到：" + jinbiInfo.getMoney() + "");
                } else {
                    tvQiandao.setText("已签到");
                }
                // Refilled in place because the adapter holds this same list instance.
                detailList.clear();
                detailList.addAll(jinbiInfo.getDetailList());
                adapter.notifyDataSetChanged();

                // The layout has fixed slots, so this branch reads special items 0 and 1 and task
                // items 0 to 3 by position.
                List<JinbiTaskBean.TaskListDTO> taskList = jinbiTask.getTaskList();
                List<JinbiTaskBean.SpecialListDTO> specialList = jinbiTask.getSpecialList();
                //资料金币总额
                tvZiliaoJingBiNum.setText("+" + jinbiTask.getSpecialTotalMoney());
                tvRenzheng.setText(specialList.get(0).getName());
                tvRenzhengNum.setText("+" + specialList.get(0).getMoney() + "金币");
                // Completion is an exact string match on "100%". Any other value, such as "50%",
                // gets the orange style with the percent appended.
                if ("100%".equals(specialList.get(0).getPercent())) {
                    tvFinish1.setBackgroundResource(R.drawable.shape_07c160cir);
                    tvFinish1.setText("已完成");
                    tvFinish1.setTextColor(ResourceUtil.getColor2(R.color.white));
                } else {
                    tvFinish1.setBackgroundResource(R.drawable.shape_ff9933cir);
                    tvFinish1.setText("已完成" + specialList.get(0).getPercent());
                    tvFinish1.setTextColor(ResourceUtil.getColor2(R.color.white_same));
                }
                tvZhaosheng.setText(specialList.get(1).getName());
                tvZhaoshengNum.setText("+" + specialList.get(1).getMoney() + "金币");
                if ("100%".equals(specialList.get(1).getPercent())) {
                    tvFinish2.setBackgroundResource(R.drawable.shape_07c160cir);
                    tvFinish2.setText("已完成");
                    tvFinish2.setTextColor(ResourceUtil.getColor2(R.color.white));
                } else {
                    tvFinish2.setBackgroundResource(R.drawable.shape_ff9933cir);
                    tvFinish2.setText("已完成" + specialList.get(1).getPercent());
                    tvFinish2.setTextColor(ResourceUtil.getColor2(R.color.white_same));
                }
                //任务金币总额
                tvOtherNum.setText("+" + jinbiTask.getTaskTotalMoney());
                tvtag11.setText(taskList.get(0).getName());
                tvtag12.setText("本月已获" + taskList.get(0).getMoneyMonth() + "金币");
                tvtag13.setText("+" + taskList.get(0).getMoney() + "金币");
                tvtag21.setText(taskList.get(1).getName());
                tvtag22.setText("本月已获" + taskList.get(1).getMoneyMonth() + "金币");
                // The second task also shows a cash amount alongside its coins.
                tvtag23.setText("+" + taskList.get(1).getCash() + "元" + " +" + taskList.get(1).getMoney() + "金币");
                tvtag31.setText(taskList.get(2).getName());
                tvtag32.setText("本月已获" + taskList.get(2).getMoneyMonth() + "金币,限每日一次");
                tvtag33.setText("+" + taskList.get(2).getMoney() + "金币");
                tvtag41.setText(taskList.get(3).getName());
                tvtag42.setText("本月已获" + taskList.get(3).getMoneyMonth() + "金币,限每日一次");
                tvtag43.setText("+" + taskList.get(3).getMoney() + "金币");
            }
            // Cleared so the next pair of requests is counted from zero. The loading message is
            // hidden on both branches.
            statusList.clear();
            hideLoading();
        }
    }

    /**
     * Fetches the balance, streak, monthly total, sign status and daily detail list, and reports
     * into statusList in the same way as loadTaskInfo.
     */
    private void loadJinbiInfo() {

        HashMap<String, Object> map = new HashMap<>();
        ApiClient.getInstance().getApiService()
                .getJinbiInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<JinbiInfoBean>>() {
                    @Override
                    public void onNext(BaseBean<JinbiInfoBean> jinbiInfoBeanBaseBean) {
                        super.onNext(jinbiInfoBeanBaseBean);
                        jinbiInfo = jinbiInfoBeanBaseBean.getData();
                        if (jinbiInfo != null) {
                            statusList.add("1");
                        } else {
                            statusList.add("0");
                        }
                        showContent();


                    }

                    @Override
                    public void onError(Throwable e) {
                        statusList.add("0");

                        showContent();
                    }
                });
    }

    /**
     * 签到
     */
    private void signIn() {
        // On success both loads restart, and the second of their reports hides the loading
        // message. On failure the message is hidden here, because no reload follows.
        showMessage(ResourceUtil.getString2(R.string.text_loading));
        HashMap<String, Object> map = new HashMap<>();
        ApiClient.getInstance().getApiService()
                .sign(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        super.onNext(stringBaseBean);
                        loadJinbiInfo();
                        loadTaskInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                    }
                });
    }

    public void initUserInfo() {
        // Reads the stored login JSON. If the parse gives null, isSchool stays false and the
        // header is left untouched.
        String str = MmkvUtils.getString("user_info", "");
        user = GsonUtils.fromJson(str, UserBean.class);
        isSchool = user != null && user.isSchoolType();
        if (user != null) {
            // School accounts show the school title and avatar, and all other accounts use the
            // teacher profile. If that profile is null, name and avatar stay unset.
            if (user.isSchoolType()) {
                UserBean.SchoolDTO school = user.getSchool();
                if (school != null) {
                    tvMainMeName.setText(school.getTitle());
                    name = school.getTitle();
                    tvMainMeLabel.setText("数值化赋能高效招生");
                    GlideUtils.loadPlaceholderImage(this, school.getAvatar(), ivMainMeHeader);
                    tvRenzheng.setText("机构认证成功");
                    avatar = school.getAvatar();
                }
            } else {
                UserBean.SchoolTeacherDTO schoolTeacher = user.getSchoolTeacher();
                if (schoolTeacher != null) {
                    tvMainMeName.setText(schoolTeacher.getName());
                    name = schoolTeacher.getName();
                    tvMainMeLabel.setText("数值化赋能高效招生");
                    GlideUtils.loadPlaceholderImage(this, schoolTeacher.getAvatar(), ivMainMeHeader);
                    tvRenzheng.setText("老师认证成功");
                    avatar = schoolTeacher.getAvatar();
                }
            }
        }
    }

    @Override
    public void onShareWechatSuccess() {
        super.onShareWechatSuccess();
        // Every successful share reports the task id in itemId to the server, and a success then
        // reloads the page.
        addInvite();


    }

    @Override
    protected void initViews() {
        initUserInfo();
        // The adapter is created over detailList before any load can call notifyDataSetChanged on
        // it.
        adapter = new QianDaoAdapter(this, detailList);
        // Seven columns lay out the sign-in detail items in rows of seven.
        qiandaoRecyview.setLayoutManager(new GridLayoutManager(this, 7));
        qiandaoRecyview.setAdapter(adapter);
        showMessage(ResourceUtil.getString2(R.string.text_loading));
        loadJinbiInfo();
        loadTaskInfo();
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }

    /**
     * One handler serves every listed id, including one given as a raw resource number. The switch
     * below picks the action by view id.
     */
    @OnClick({R.id.TvOther, R.id.tv_qiandao, R.id.tv_renzheng, R.id.tv_zhaosheng, 2131362956, R.id.tv_tuiguang, R.id.tv_zhaosheng_duanzi, R.id.tv_zhaosheng_haibao,R.id.tv_shuoming})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.TvOther:
                finish();
                break;
            case R.id.tv_qiandao:
                //签到
                signIn();
                break;
            case R.id.tv_renzheng:
                // Does nothing once the first special item reaches "100%". The join screen opens
                // only when both statuses are 0 or 3, for example 3 and 0. A status of 1 on either
                // shows the under-review toast. Other pairs, such as 2 and 0, do nothing.
                if (user != null && !"100%".equals(jinbiTask.getSpecialList().get(0).getPercent())) {
                    //机构、老师认证
                    if ((user.getRealNameStatus() == 0 || user.getRealNameStatus() == 3) && (user.getOrgStatus() == 0 || user.getOrgStatus() == 3)) {
                        openActivity(TeacherJoinActivity.class);
                    } else if (user.getRealNameStatus() == 1 || user.getOrgStatus() == 1) {
                        ToastUtils.show("账号审核中,请稍后再试");
                    }

                }
                break;
            case R.id.tv_zhaosheng:
                if (!"100%".equals(jinbiTask.getSpecialList().get(1).getPercent())) {
                    //名片认证
                    Bundle bundle = new Bundle();
                    // Card type is 0 for school accounts and 1 otherwise.
                    if (isSchool) {
                        bundle.putInt("type_zhaoshengcard", 0);
                    } else {
                        bundle.putInt("type_zhaoshengcard", 1);
                    }
                    openActivityWithBundle(ZhaoshengCardActivity.class, bundle);
                }
                break;
            case 2131362956:
                //分享邀请链接
                if (user != null) {
                    // The link carries the user id plus the name and avatar, both escaped with
                    // Uri.encode so that spaces or ampersands cannot break the query string.
                    WxShareUtils.shareWebPage(this, getString(R.string.app_name), getString(2131886366),
                            "https://share.example/invite/inviteZsbd.html?userId=" + user.getId() + "&name=" + Uri.encode(name)
                            + "&avatar=" + Uri.encode(avatar));
                }
                break;
            case R.id.tv_tuiguang:
                openActivity(TuiguangActivity.class);
                break;
            case R.id.tv_zhaosheng_duanzi:
                // Recorded so that a later onShareWechatSuccess on this activity reports this task
                // id.
                itemId = 9;
                openActivity(ZhaoshengduanziActivity.class);
                break;
            case R.id.tv_zhaosheng_haibao:
                itemId = 10;
                openActivity(ZhaoshenghaibaoActivity.class);
                break;
            case R.id.tv_shuoming:
                openActivity(JIngBiShuomingActivity.class);
                break;
        }
    }

    //微信分享成功后上报的任务 id
    private int itemId;

    public void addInvite() {
        showMessage(ResourceUtil.getString2(R.string.text_loading));

        Map<String, Object> map = new HashMap<>();
        // Sent under the key "id". The success path reloads both requests, and those hide the
        // loading message once both have reported.
        map.put("id", itemId);
        ApiClient.getInstance().getApiService()
                .addInvite(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> hostDetailsBeanBaseBean) {
                        super.onNext(hostDetailsBeanBaseBean);
                        loadJinbiInfo();
                        loadTaskInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the loading message is hidden, and the page keeps its
                        // current contents.
                        hideLoading();
                    }
                });
    }
}
