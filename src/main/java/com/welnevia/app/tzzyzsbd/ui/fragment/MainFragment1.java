/*
 * Builds the home tab as a six-column grid: a header row with counters, a banner carousel and
 * shortcut buttons, then one row per text snippet loaded page by page. Each initial load,
 * pull-to-refresh or load-more starts three loaders (banners, statistics, snippets), and each adds
 * a marker to loadResults when it finishes. refreshList waits for three markers, closes the
 * spinner for the current loadMode and rebuilds items from the shared banners, statistics and
 * duanziList fields. Login and school-account flags come from stored user JSON in updateUserInfo,
 * and they decide the header labels and where taps lead. A snippet can be copied, or drawn onto an
 * off-screen card with a QR code and then saved to the gallery or shared to WeChat.
 */
package com.welnevia.app.tzzyzsbd.ui.fragment;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.util.GsonUtils;
import app.util.LogUtils;
import app.util.MmkvUtils;
import app.util.ResourceUtil;
import app.util.ScaledImageTarget;
import app.util.WxShareUtils;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.base.BaseFragment;
import com.welnevia.app.tzzyzsbd.bean.BannerBean;
import com.welnevia.app.tzzyzsbd.bean.DuanziBean;
import com.welnevia.app.tzzyzsbd.bean.StatisticsBean;
import com.welnevia.app.tzzyzsbd.bean.UserBean;
import com.welnevia.app.tzzyzsbd.bean.base.BaseBean;
import com.welnevia.app.tzzyzsbd.bean.base.ListMultipleBean;
import com.welnevia.app.tzzyzsbd.ui.act.AboutWechatActivity;
import com.welnevia.app.tzzyzsbd.ui.act.BaseWebViewActivity;
import com.welnevia.app.tzzyzsbd.ui.act.GetJingBiActivity;
import com.welnevia.app.tzzyzsbd.ui.act.HeaderActivity;
import com.welnevia.app.tzzyzsbd.ui.act.JiangzhuanActivity;
import com.welnevia.app.tzzyzsbd.ui.act.MainActivity;
import com.welnevia.app.tzzyzsbd.ui.act.TuiguangActivity;
import com.welnevia.app.tzzyzsbd.ui.act.VipActivity;
import com.welnevia.app.tzzyzsbd.ui.act.ZhaoshengCardActivity;
import com.welnevia.app.tzzyzsbd.ui.act.ZhaoshengduanziActivity;
import com.welnevia.app.tzzyzsbd.ui.act.ZhaoshengduanziDetailActivity;
import com.welnevia.app.tzzyzsbd.ui.act.ZhaoshenghaibaoActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RoundLinesIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

import com.journeyapps.barcodescanner.BarcodeEncoder;

import pub.devrel.easypermissions.EasyPermissions;

import network.ApiClient;

import observer.BaseObserver;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Several handlers cast the host activity to MainActivity to start login or switch tabs, so the
 * fragment has to be attached to a MainActivity.
 */
public class MainFragment1 extends BaseFragment {
    @BindView(R.id.srl_main_1)
    SmartRefreshLayout refreshMain1;
    @BindView(R.id.list_main_1)
    RecyclerView listMain1;
    @BindView(R.id.tv_main_1_top_user_name)
    TextView tvMain1TopUserName;
    @BindView(R.id.iv_main_1_top)
    ImageView ivMain1Top;
    private MainAdapter adapter;
    /**
     * Backing list for the adapter; the span lookup indexes it by adapter position, so it must
     * match what the adapter was last notified of.
     */
    private ArrayList<ListMultipleBean> items=new ArrayList<>();
    /**
     * Completion markers for the current loading round: "1" after a success, "0" after a failure.
     * refreshList reads only the size, so a failed request still counts toward the three it waits
     * for.
     */
    private ArrayList<String> loadResults = new ArrayList<>();
    /**
     * The banner adapter in bindHeaderItem reads this list, and so does onBannerClick by position.
     * refreshList adds one empty BannerBean when it is empty, so the carousel shows the default
     * image.
     */
    private ArrayList<BannerBean> banners = new ArrayList<>();
    /**
     * Holds snippets across pages. Each grid row stores its index into this list, which is used to
     * hide the divider under the last snippet.
     */
    private ArrayList<DuanziBean> duanziList = new ArrayList<>();
    /**
     * Page sent by loadDuanziList, starting at 1. Load-more increments it before the request and
     * steps it back when the page fails or returns no data, so the next pull asks for the same
     * page.
     */
    private int pageNo = 1;
    /**
     * 1 means the first load with a loading message, 2 pull-to-refresh, 3 load-more. refreshList
     * treats any value other than 1 or 2 like 3 when it closes the spinner.
     */
    private int loadMode = 1;
    /**
     * True only when logged in, the stored user parsed, and that user is a school account. Click
     * handlers read this cached value, so it reflects the last updateUserInfo call.
     */
    private boolean isSchoolUser;
    /**
     * Snapshot of isLogin() from updateUserInfo. Header buttons read this snapshot, while the
     * snippet share and item taps call isLogin() afresh.
     */
    private boolean isLoggedIn;
    /**
     * Stays null until a statistics response succeeds. A failed request leaves the previous value
     * in place.
     */
    private StatisticsBean statistics;
    /**
     * Parsed from the stored "user_info" JSON; the code treats null as no usable user.
     */
    private UserBean user;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_1;
    }

    @Override
    protected void loadData() {
        // The loading message shown here is closed by dismissLoading in refreshList once a mode-1
        // round has its three markers.
        showMessage(ResourceUtil.getString2(R.string.text_loadtips));
        // Mode and page are set before the requests start: loadBanners and loadDuanziList read
        // them when called, and their callbacks read loadMode again when they finish.
        loadMode = 1;
        pageNo = 1;
        loadBanners();
        loadStatistics();
        loadDuanziList();
    }

    @Override
    protected void initViews() {
        // Fills only the name label; passing false avoids an auto-refresh because loadData starts
        // its own round.
        updateUserInfo(false);
        ClassicsHeader header = new ClassicsHeader(getContext());
        header.setAccentColor(ResourceUtil.getColor2(R.color.main_color));
        refreshMain1.setRefreshHeader(header);
        refreshMain1.setRefreshFooter(new ClassicsFooter(getContext()));
        // With auto load-more off, the footer loads the next page only when the user pulls up past
        // the end.
        refreshMain1.setEnableAutoLoadMore(false);
        refreshMain1.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and, through loadDuanziList, replaces the snippet
                // list instead of extending it.
                loadMode = 2;
                pageNo = 1;
                loadBanners();
                loadStatistics();
                loadDuanziList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more does not fetch banners again (loadBanners only adds its marker in mode
                // 3), but statistics are fetched again with each page.
                loadMode = 3;
                pageNo += 1;
                loadBanners();
                loadStatistics();
                loadDuanziList();
            }
        });
        listMain1.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int totalDy = 0;
            private int lastDy = 0;
            private int threshold = ResourceUtil.dpToPx(262);

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Sums every dy, so totalDy tracks the vertical offset since the listener was
                // added; negative dy from scrolling back up reduces it.
                totalDy += dy;
            }
        });
        adapter = new MainAdapter(items);
        // All rows made in this class use span size 6, so each one fills the full width of the
        // six-column grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 6);

        listMain1.setLayoutManager(gridLayoutManager);
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // The span comes from the row bean, not the view type, so a row with a smaller
                // size would share its line with neighbours.
                return items.get(position).getSpanSize();
            }
        });
        listMain1.setAdapter(adapter);
        // The header row goes in right away so the header shows before any request returns.
        // refreshList rebuilds it at index 0 on every round.
        ListMultipleBean itemMain = new ListMultipleBean<>(1,6);
        items.add(itemMain);
        adapter.notifyDataSetChanged();
    }

    public void updateUserInfo(boolean isNeedLoadData) {
        // An empty default is used when nothing is stored; the checks below handle a null result.
        String user_info = MmkvUtils.getString("user_info", "");
        user = GsonUtils.fromJson(user_info, UserBean.class);
        isLoggedIn = isLogin();
        // Combines the three conditions so later code can test one flag. A stored school user who
        // is logged out counts as not a school user.
        isSchoolUser=(isLoggedIn && user!=null && user.isSchoolType());
        if (isNeedLoadData) {
            // autoRefresh runs the onRefresh listener, so data reloads in mode 2. The label code
            // below runs right away and does not wait for it.
            refreshMain1.autoRefresh();
        }
        // When logged in but no user parsed, the label keeps its previous text.
        if (isLogin()) {
            if (user!= null) {
                StringBuilder userName=new StringBuilder();
                if(user.isSchoolType()){
                    String title = user.getSchool().getTitle();
                    // Names longer than 8 characters are cut to their first 5 plus "...". A
                    // 12-character title becomes 5 characters and the dots, 8 in all, while an
                    // 8-character title is shown whole. The teacher branch below uses the same
                    // rule.
                    if (title.length() > 8) {
                        userName.append(title.substring(0, 5)).append("...");
                    }else{
                        userName.append(title);
                    }
                }else{
                    String name = user.getSchoolTeacher().getName();
                    if (name.length() > 8) {
                        userName.append(name.substring(0, 5)).append("...");
                    }else{
                        userName.append(name);
                    }
                }
                tvMain1TopUserName.setText(userName.toString());
            }
        } else {
            tvMain1TopUserName.setText(ResourceUtil.getString2(R.string.unlogin));
        }
    }

    @Override
    public void onShareWechatSuccess() {
        super.onShareWechatSuccess();
        // After the base class handles a successful WeChat share, this fetches the config entry
        // with id 9.
        loadAppConfig();
    }

    @OnClick({R.id.tv_main_1_top_user_name, R.id.iv_main_1_top})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        // Both the name label and the top image only start login when logged out; taps while
        // logged in do nothing.
        switch (view.getId()) {
            case R.id.iv_main_1_top:
            case R.id.tv_main1_top_user_name:
                if (!isLoggedIn) {
                    ((MainActivity) getActivity()).startOneClickLogin();
                }
                break;
        }
    }
    public void loadAppConfig() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", 9);
        // Success goes to BaseObserver's handling. Failure only closes any loading dialog.
        ApiClient.getInstance().getApiService().getConfig(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        super.onNext(baseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }
                });
    }

    /**
     * Row type 1 uses the header layout and row type 2 the snippet layout, matching the types
     * refreshList creates.
     */
    private class MainAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder> {

        public MainAdapter(List<ListMultipleBean> data) {
            super(data);
            this.addItemType(1, R.layout.item_main_1_header);
            this.addItemType(2,R.layout.item_main_1);
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ListMultipleBean item) {
            // Rows of any other view type are left unbound.
            switch (holder.getItemViewType()) {
                case 1:
                    bindHeaderItem(holder,item);
                    break;
                case 2:
                    bindDuanziItem(holder,item);
                    break;
            }
        }
    }
    /**
     * Runs each time the header row is bound, which includes every notifyDataSetChanged from
     * refreshList. It therefore rebuilds the banner adapter from the current banners and sets
     * every click listener again.
     */
    private void bindHeaderItem(@NonNull final BaseViewHolder helper, ListMultipleBean multipleBean) {
        Banner ivMainHeaderBanner = helper.findView(R.id.bn_main_1_header);
        TextView tvMainHeaderLatestClue = helper.findView(R.id.tv_main_1_header_latest_clue);
        TextView tvMainHeaderMyClue = helper.findView(R.id.tv_main_1_header_my_clue);
        TextView tvMainHeaderFollowingClue = helper.findView(R.id.tv_main_1_header_following_clue);
        TextView tvMainHeaderUserNum=helper.findView(R.id.tv_main_1_header_user_num);
        TextView tvMainHeaderStudy=helper.findView(R.id.tv_main_1_header_study);
        ImageView ivMainHeaderStudy=helper.findView(R.id.iv_main_1_header_study);
        TextView tvMainHeaderCopyWeChat=helper.findView(R.id.tv_main_1_header_copy_wechat);
        ImageView ivMainHeaderCopyWeChat=helper.findView(R.id.iv_main_1_header_copy_wechat);
        TextView tvMainHeaderImg=helper.findView(R.id.tv_main_1_header_img);
        ImageView ivMainHeaderImg=helper.findView(R.id.iv_main_1_header_img);
        TextView tvMainHeaderStudyMore=helper.findView(R.id.tv_main_1_header_study_more);
        //填充统计数据
        if(statistics!=null){
            // Counters are written only once statistics exist; before that the TextViews keep
            // their layout or previous text.
            tvMainHeaderLatestClue.setText(String.valueOf(statistics.getLatestClues()));
            tvMainHeaderMyClue.setText(String.valueOf(statistics.getMyClues()));
            tvMainHeaderFollowingClue.setText(String.valueOf(statistics.getFollowingClues()));
            tvMainHeaderUserNum.setText(String.valueOf(statistics.getStudentCount()));
        }
        // School and other accounts get different labels and icons in the three shortcut slots.
        // The image slot keeps the same icon either way and only its text changes.
        if(isSchoolUser){
            tvMainHeaderStudy.setText(ResourceUtil.getString2(R.string.btn_text_switch6));
            ivMainHeaderStudy.setImageResource(R.mipmap.pinpai_icon);
            tvMainHeaderCopyWeChat.setText(ResourceUtil.getString2(R.string.btn_text_switch7));
            ivMainHeaderCopyWeChat.setImageResource(R.mipmap.wite_icon);
            tvMainHeaderImg.setText(ResourceUtil.getString2(R.string.btn_text_switch3));
            ivMainHeaderImg.setImageResource(R.mipmap.zhaosehngduanzi_icon);
            tvMainHeaderStudyMore.setText(ResourceUtil.getString2(R.string.btn_text_switch4));
        }else{
            tvMainHeaderStudy.setText(ResourceUtil.getString2(R.string.btn_text_switch0));
            ivMainHeaderStudy.setImageResource(R.mipmap.kaoshiweitoudi);
            tvMainHeaderCopyWeChat.setText(ResourceUtil.getString2(R.string.btn_text_switch4));
            ivMainHeaderCopyWeChat.setImageResource(R.mipmap.announcements_icon);
            tvMainHeaderImg.setText(ResourceUtil.getString2(R.string.btn_text_switch5));
            ivMainHeaderImg.setImageResource(R.mipmap.zhaosehngduanzi_icon);
            tvMainHeaderStudyMore.setText(ResourceUtil.getString2(R.string.btn_text_switch3));
        }
        //banner
        BannerAdapter bannerAdapter = new BannerImageAdapter<BannerBean>(banners) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                // An empty image URL loads the local default. That default is also the error
                // image, so the placeholder BannerBean from refreshList and failed downloads both
                // show it.
                if(TextUtils.isEmpty(data.getImg())){
                    Glide.with(holder.imageView).load(R.mipmap.bg_main_banner_default).error(R.mipmap.bg_main_banner_default).centerCrop().into(holder.imageView);
                }else{
                    Glide.with(holder.imageView).load(data.getImg()).error(R.mipmap.bg_main_banner_default).centerCrop().into(holder.imageView);
                }
            }
        };
        ivMainHeaderBanner.setAdapter(bannerAdapter);
        // The click passes only the position on; onBannerClick looks the entry up again in
        // banners.
        bannerAdapter.setOnBannerListener((data, position) -> onBannerClick(data,position));
        ivMainHeaderBanner.setIntercept(false);
        // Corner radius of 6dp and a selected indicator width of 15dp, both converted to pixels.
        ivMainHeaderBanner.setBannerRound(ResourceUtil.dpToPx(6));
        ivMainHeaderBanner.setIndicator(new RoundLinesIndicator(getActivity()));
        ivMainHeaderBanner.setIndicatorSelectedWidth(ResourceUtil.dpToPx(15));
        //处理点击监听
        helper.findView(R.id.tv_main_1_header_cutoff).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-in users open the card screen with type_zhaoshengcard 0 for school
                // accounts and 1 otherwise. Logged-out users are sent to login.
                if(isLoggedIn){
                    Bundle bundle=new Bundle();
                    if(isSchoolUser){
                        bundle.putInt("type_zhaoshengcard",0);
                    }else{
                        bundle.putInt("type_zhaoshengcard",1);
                    }
                    openActivityWithBundle(ZhaoshengCardActivity.class,bundle);
                }else{
                    ((MainActivity)getActivity()).startOneClickLogin();
                }
            }
        });
        //招生海报
        helper.findView(R.id.tv_main_1_header_duanzhihaibao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This text button and the matching image button below open the same poster
                // screen.
                openActivity(ZhaoshenghaibaoActivity.class);
            }
        });
        //招生段子
        helper.findView(R.id.tv_main_1_header_youqinglianjie).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(ZhaoshengduanziActivity.class);
            }
        });
        // School accounts go straight to VipActivity. Others need login and then open
        // JiangzhuanActivity. Since isSchoolUser already implies isLoggedIn, the school path needs
        // no check of its own.
        helper.findView(R.id.ll_main_1_header_study).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isSchoolUser){
                    openActivity(VipActivity.class);
                }else{
                    if(isLoggedIn){
                        openActivity(JiangzhuanActivity.class);
                    }else{
                        ((MainActivity)getActivity()).startOneClickLogin();
                    }
                }
            }
        });
        // School accounts open GetJingBiActivity and other accounts TuiguangActivity; both targets
        // require login.
        helper.findView(R.id.tv_main_1_header_commercial).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isSchoolUser){
                    if(isLoggedIn){
                        openActivity(GetJingBiActivity.class);
                    }else{
                        ((MainActivity)getActivity()).startOneClickLogin();
                    }
                }else{
                    if(isLoggedIn){
                        openActivity(TuiguangActivity.class);
                    }else{
                        ((MainActivity)getActivity()).startOneClickLogin();
                    }
                }
            }
        });
        // This swaps the targets of the button above: school accounts open JiangzhuanActivity and
        // others GetJingBiActivity, again only when logged in.
        helper.findView(R.id.tv_main_1_header_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isSchoolUser){
                    if(isLoggedIn){
                        openActivity(JiangzhuanActivity.class);
                    }else{
                        ((MainActivity)getActivity()).startOneClickLogin();
                    }
                }else{
                    if(isLoggedIn){
                        openActivity(GetJingBiActivity.class);
                    }else{
                        ((MainActivity)getActivity()).startOneClickLogin();
                    }
                }
            }
        });
        helper.findView(R.id.tv_main_1_header_bd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens HeaderActivity only for logged-in users.
                if(isLoggedIn){
                    openActivity(HeaderActivity.class);
                }else{
                    ((MainActivity)getActivity()).startOneClickLogin();
                }
            }
        });
        // Opens AboutWechatActivity with no login check.
        helper.findView(R.id.ll_main_1_header_copy_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(AboutWechatActivity.class);
            }
        });
        // Switches MainActivity to tab index 1 instead of opening a new screen.
        helper.findView(R.id.ll_main_1_header_study_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)getActivity()).selectTabAt(1);
            }
        });
        // The image buttons here repeat the targets of the poster and snippet text buttons above,
        // so taps on either open the same screen.
        helper.findView(R.id.iv_main_1_header_duanzhihaibao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(ZhaoshenghaibaoActivity.class);
            }
        });
        helper.findView(R.id.iv_main_1_header_youqinglianjie).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(ZhaoshengduanziActivity.class);
            }
        });
        helper.findView(R.id.tv_main_1_header_duanzi_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(ZhaoshengduanziActivity.class);
            }
        });
    }
    /**
     * Fills one snippet row from the DuanziBean that refreshList stored in the row, and wires
     * copy, download, share and item taps.
     */
    private void bindDuanziItem(@NonNull final BaseViewHolder helper, ListMultipleBean multipleBean) {
        ConstraintLayout llMainItem = helper.findView(R.id.ll_main_1_item);
        CircleImageView civItemAvatar = helper.findView(R.id.civ_main_1_item_avatar);
        TextView tvMainItemLoginName = helper.findView(R.id.tv_main_1_item_loginname);
        TextView tvMainItemContent = helper.findView(R.id.tv_main_1_item_content);
        ImageView ivMainItemImg=helper.findView(R.id.iv_main_1_item_img);
        TextView tvMainItemUseNum = helper.findView(R.id.tv_main_1_item_usenum);
        View viewEnd=helper.findView(R.id.view_main_1_item_end);
        // Only the row whose index is the last position of duanziList hides its divider; with 10
        // snippets, index 9 does. INVISIBLE still keeps the space in the layout.
        if(multipleBean.getIndex() == duanziList.size()-1) {
            viewEnd.setVisibility(View.INVISIBLE);
        } else{
            viewEnd.setVisibility(View.VISIBLE);
        }
        // This cast relies on refreshList putting a DuanziBean in every type-2 row.
        DuanziBean duanzi= (DuanziBean) multipleBean.getObject();
        // The placeholder shows while the avatar loads, and a different image replaces it if
        // loading fails.
        Glide.with(civItemAvatar).load(duanzi.getLoginAvatar()).placeholder(R.mipmap.notlogin2).error(R.mipmap.notlogin1).centerCrop().into(civItemAvatar);
        tvMainItemLoginName.setText(duanzi.getLoginName());
        // The content holds literal backslash-n pairs, which become real line breaks here. The
        // copy button applies the same replacement, so the copied text matches the display.
        tvMainItemContent.setText(duanzi.getContent().replace("\\n","\n"));
        // Loaded as a bitmap into ScaledImageTarget with 216dp in pixels; the same error image
        // serves as placeholder and failure image.
        Glide.with(ivMainItemImg).asBitmap().load(duanzi.getImg())
                .error(R.mipmap.error_bg)
                .placeholder(R.mipmap.error_bg)
                .into(new ScaledImageTarget(ivMainItemImg,ResourceUtil.dpToPx(216)));
        // The copy_and_share format string is filled with the snippet's use count.
        tvMainItemUseNum.setText(String.format(ResourceUtil.getString2(R.string.copy_and_share),duanzi.getUseNum()));
        helper.findView(R.id.tv_main_1_item_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.copyToClipboard(duanzi.getContent().replace("\\n","\n"));
                ToastUtils.show("复制成功");
            }
        });
        helper.findView(R.id.tv_main_1_item_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
                // Saving needs both storage permissions. Without them the tap only sends a request
                // with code 112 and does not call shareDuanzi.
                if (EasyPermissions.hasPermissions(requireActivity(),perms)) {
                    shareDuanzi(duanzi,0);
                }else {
                    EasyPermissions.requestPermissions(requireActivity(),getResources().getString(R.string.rationale_write),112
                            ,perms);
                }
            }
        });
        helper.findView(R.id.tv_main_1_item_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing checks isLogin() at tap time rather than the cached flag; mode 1 sends
                // the card to WeChat.
                if(isLogin()){
                    shareDuanzi(duanzi,1);
                }else{
                    ((MainActivity)getActivity()).startOneClickLogin();
                }
            }
        });
        llMainItem.setOnClickListener(new  View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-in users open the detail screen with the whole snippet as JSON under
                // "data". Logged-out users only get the snippet image in a photo viewer.
                if(isLogin()){
                    Bundle bundle=new Bundle();
                    bundle.putString("data",GsonUtils.toJson(duanzi));
                    openActivityWithBundle(ZhaoshengduanziDetailActivity.class,bundle);
                }else{
                    BGAPhotoPreviewActivity.IntentBuilder photoPreviewBuilder =
                            new BGAPhotoPreviewActivity.IntentBuilder(requireContext());
                    photoPreviewBuilder.previewPhoto(duanzi.getImg());
                    startActivity(photoPreviewBuilder.build());
                }
            }
        });
    }

    private void refreshList() {
        //三个请求都返回后再刷新列表
        if (loadResults.size()>=3) {
            // Clearing first makes the next round count from zero. Markers carry no round tag, so
            // any callback that finishes is counted in the current total.
            loadResults.clear();
            // Mode 1 closes the loading dialog from loadData, mode 2 ends the pull-to-refresh
            // header and any other mode ends the load-more footer.
            if(loadMode==1){
                dismissLoading();
            }else if(loadMode==2){
                refreshMain1.finishRefresh();
            }else {
                refreshMain1.finishLoadMore();
            }
            // Without a real banner, one empty entry is added so the carousel shows the default
            // image.
            if(banners.size()<=0){
                banners.add(new BannerBean());
            }
            // The list is rebuilt from scratch each round: a header row, then one row per snippet
            // with its index. For example, 20 loaded snippets give 21 rows.
            items.clear();
            ListMultipleBean item = new ListMultipleBean<>(1, 6);
            items.add(item);
            for (int i = 0; i < duanziList.size(); i++) {
                ListMultipleBean multipleBean = new ListMultipleBean<>(2, 6);
                multipleBean.setIndex(i);
                multipleBean.setObject(duanziList.get(i));
                items.add(multipleBean);
            }
            // A full notify also rebinds the header, so new statistics and banners appear there.
            adapter.notifyDataSetChanged();
        }
    }

    private void loadStatistics() {
        HashMap<String, Object> params = new HashMap<>();
        // No parameters are sent. Success stores the response data even if it is null, and failure
        // keeps the old statistics.
        ApiClient.getInstance().getApiService().getStatistics(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<StatisticsBean>>() {
                    @Override
                    public void onNext(BaseBean<StatisticsBean> baseBean) {
                        super.onNext(baseBean);
                        loadResults.add("1");
                        // The marker is added before the data is stored, but refreshList runs only
                        // after both, so the rebuild sees the new value.
                        statistics=baseBean.getData();
                        refreshList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadResults.add("0");
                        refreshList();
                    }
                });
    }

    private void loadDuanziList() {
        Map<String, Object> params = new HashMap<>();
        // Requests pages of 10 at the current pageNo.
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        ApiClient.getInstance().getApiService().getDuanziList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ArrayList<DuanziBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<DuanziBean>> listBaseBean) {
                        super.onNext(listBaseBean);
                        loadResults.add("1");
                        // Modes 1 and 2 replace the list. The clear happens even when the body has
                        // no data, so an empty refresh empties the list.
                        if(loadMode==1 || loadMode==2){
                            duanziList.clear();
                            if (listBaseBean != null && listBaseBean.getData() != null) {
                                duanziList.addAll(listBaseBean.getData());
                            }
                        }else {
                            // Load-more appends. When the body has no data, the page is stepped
                            // back: from page 2 a pull moves to 3, and a null result returns it to
                            // 2. An empty but non-null list keeps the advanced page.
                            if (listBaseBean != null && listBaseBean.getData() != null) {
                                duanziList.addAll(listBaseBean.getData());
                            } else {
                                pageNo--;
                            }
                        }
                        refreshList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadResults.add("0");
                        // Only load-more steps back on failure, because modes 1 and 2 always
                        // request page 1.
                        if (loadMode != 1 && loadMode != 2) {
                            pageNo--;
                        }
                        refreshList();
                    }
                });
    }
    private void loadBanners() {
        // Load-more skips the banner request but still adds a success marker, so the round can
        // reach the three markers refreshList needs.
        if(loadMode == 3){
            loadResults.add("1");
            refreshList();
        }else{
            Map<String, Object> params = new HashMap<>();
            // Fixed query values; locationTypes is sent as the string "7" while the others are
            // numbers.
            params.put("applyType",6);
            params.put("isComputer",0);
            params.put("isIos",0);
            params.put("locationTypes",7+"");
            params.put("version", 1);
            ApiClient.getInstance().getApiService().getBannerList(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseBean<ArrayList<BannerBean>>>() {
                        @Override
                        public void onNext(BaseBean<ArrayList<BannerBean>> listBaseBean) {
                            super.onNext(listBaseBean);
                            loadResults.add("1");
                            // Banners are cleared on any success, even one with no data;
                            // refreshList then adds the placeholder.
                            banners.clear();
                            if(listBaseBean!=null && listBaseBean.getData()!=null){
                                for(BannerBean b:listBaseBean.getData()){
                                    // Only entries with location type 7 are kept; every other type
                                    // is dropped.
                                    if(b.getLocationType()==7){
                                        banners.add(b);
                                    }else if(b.getLocationType()==6){
                                    }
                                }
                            }
                            refreshList();
                        }

                        @Override
                        public void onError(Throwable e) {
                            loadResults.add("0");
                            refreshList();
                        }
                    });
        }
    }

    private void onBannerClick(Object data,int position) {
        // The position indexes banners directly and the data argument is ignored.
        BannerBean bannerBean = banners.get(position);
        Bundle bundle = new Bundle();
        // Type 1 opens the URL in the web view with an empty title. Type 8 opens the promotion
        // screen when logged in and login otherwise. Any other type does nothing.
        if (bannerBean.getNativeType() == 1) {
            bundle.putString("url", bannerBean.getUrl());
            bundle.putString("title", "");
            openActivityWithBundle(BaseWebViewActivity.class, bundle);
        } else if(bannerBean.getNativeType()==8){
            if(isLogin()){
                openActivity(TuiguangActivity.class);
            }else{
                ((MainActivity)getActivity()).startOneClickLogin();
            }
        }
    }
    private void shareDuanzi(DuanziBean duanzi, int wxType) {
        // Inflating with a null parent gives an off-screen card whose image and text are filled in
        // here and captured once the main image loads.
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_zhaosheng, null);
        ImageView mIvImage=(ImageView)view.findViewById(R.id.iv_dialog_zhaosheng_image);;
        ImageView mIvCode=(ImageView)view.findViewById(R.id.iv_dialog_zhaosheng_code);;
        CircleImageView mCivAvatar=(CircleImageView) view
                .findViewById(R.id.civ_dialog_zhaosheng_avatar);
        TextView mTvLoginName=(TextView)view.findViewById(R.id.tv_dialog_zhaosheng_loginname);;
        TextView mTvLoginPhone=(TextView)view.findViewById(R.id.tv_dialog_zhaosheng_loginphone);;
        try {
            BarcodeEncoder util = new BarcodeEncoder();
            Hashtable<EncodeHintType, Object> hintsMap = new Hashtable<>();
            hintsMap.put(EncodeHintType.MARGIN, 0);
            // Encodes the snippet URL as a 62dp square QR code with zero margin. Any encoding
            // failure is ignored and leaves the code view empty.
            Bitmap bitmap = util.encodeBitmap(duanzi.getUrl(), BarcodeFormat.QR_CODE,
                    ResourceUtil.dpToPx(62), ResourceUtil.dpToPx(62), hintsMap);
            mIvCode.setImageBitmap(bitmap);
        }catch (Exception e){
        }
        Glide.with(this).load(duanzi.getLoginAvatar())
                .placeholder(R.mipmap.notlogin2)
                .error(R.mipmap.notlogin1)
                .centerCrop()
                .into(mCivAvatar);
        // All saving and sharing happens inside this callback, so nothing is written until the
        // snippet image has loaded.
        Glide.with(this).asBitmap().load(duanzi.getImg()).into(new CustomTarget<Bitmap>(){
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable  Transition<? super Bitmap> transition) {
                int screenWidth=AppUtils.getScreenWidth();
                int width = resource.getWidth();
                int height = resource.getHeight();
                // The 0.1 factors cancel, leaving screen width divided by image width. On a
                // 1080-pixel screen, a 540x300 image gives a ratio of 2.0 and a height of 600.
                float aspectRatio=(float)(screenWidth*0.1)/(float)(width*0.1);
                int scaledHeight=(int)(height*aspectRatio);
                ViewGroup.LayoutParams layoutParams = mIvImage.getLayoutParams();
                layoutParams.width=screenWidth;
                layoutParams.height=scaledHeight;
                LogUtils.debug("mmmmmmmmmmmmmmmmm",screenWidth+":::::::"+scaledHeight);
                mIvImage.setLayoutParams(layoutParams);
                mIvImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                mIvImage.setImageBitmap(resource);
                // The card is captured right after the image and its size are set, so the bitmap
                // includes the new image.
                Bitmap bitmap = AppUtils.captureView(view);
                // Mode 0 is the download button, which saves to the gallery; any other mode is the
                // WeChat share.
                if (wxType == 0) {
                    // The file is named after the current time in milliseconds with .jpg, and a
                    // non-empty returned path counts as success.
                    String s = AppUtils.saveImageToGallery(bitmap, System.currentTimeMillis() + ".jpg", ResourceUtil.getContext());
                    if (!TextUtils.isEmpty(s)) {
                        ToastUtils.show(getString(R.string.download_true));
                    } else {
                        ToastUtils.show(getString(R.string.download_false));
                    }
                } else {
                    // The share path first writes the capture to the cache, then compresses that
                    // file and shares the result.
                    String path = AppUtils.saveImageToCache(bitmap, System.currentTimeMillis() + ".jpg", ResourceUtil.getContext());
                    if (!TextUtils.isEmpty(path)) {
                        // The cached capture is compressed into shareImages under the app's
                        // external pictures folder. The uncompressed file is deleted only after
                        // success. A compression error deletes it and ends the share with the
                        // share failure message.
                        Luban.with(requireActivity()).load(path)
                                .setTargetDir(new File(ResourceUtil.getContext()
                                        .getExternalFilesDir(Environment.DIRECTORY_PICTURES), "shareImages").getAbsolutePath())
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        AppUtils.deleteFile(path);
                                        // Shares the compressed file by its absolute path.
                                        WxShareUtils.shareImage(requireActivity(), file.getAbsolutePath());
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        AppUtils.deleteFile(path);
                                        ToastUtils.show(ResourceUtil.getString2(R.string.share_false_file_path));
                                    }
                                }).launch();
                    } else {
                        ToastUtils.show(getString(R.string.share_false_file_path));
                    }
                }
            }
            @Override
            public void onLoadCleared(@Nullable  Drawable placeholder) {
            }
            @Override
            public void onLoadFailed(@Nullable  Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // A failed image load ends the action with the download or share failure message,
                // depending on mode.
                if (wxType == 0) {
                    ToastUtils.show(getString(R.string.download_false));
                } else{
                    ToastUtils.show(getString(R.string.share_false_file_path));
                }
            }
        });
        mTvLoginName.setText(duanzi.getLoginName());
        mTvLoginPhone.setText(duanzi.getLoginPhone());
    }
}
