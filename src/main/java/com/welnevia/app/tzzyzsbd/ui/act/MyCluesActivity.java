/*
 * Shows the user's clue lists as six list fragments in a pager, with a banner above them and
 * pull-to-refresh and load-more around them. Each fragment is built with one value from clueTypes,
 * and the pager index matches that array. A radio group and three status tabs choose the page by
 * calling setCurrentItem. Refresh reloads the banner and the current fragment. Load-more is
 * forwarded to the current fragment, which can end the indicators through the public finish
 * methods. Banner data comes from getBannerList, and an empty placeholder banner is used when
 * nothing matches.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.util.ResourceUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.adapter.MyFragmentPagerAdapter;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;
import com.welnevia.app.tzzyzsbd.bean.BannerBean;
import com.welnevia.app.tzzyzsbd.bean.base.BaseBean;
import com.welnevia.app.tzzyzsbd.ui.fragment.clues.CluesChirldListFragment;
import com.welnevia.app.tzzyzsbd.view.viewpager.SlideViewPager;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RoundLinesIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import network.ApiClient;

import observer.BaseObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyCluesActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.viewpagerMyClues)
    SlideViewPager viewpagerMyClues;
    @BindView(R.id.rgMyClues)
    RadioGroup rgMyClues;
    @BindView(R.id.llMyCluesStatus)
    LinearLayout llMyCluesStatus;
    @BindView(R.id.bannerMyClues)
    Banner bannerMyClues;
    @BindView(R.id.tvMyCluesStatusWait)
    TextView tvMyCluesStatusWait;
    @BindView(R.id.tvMyCluesStatusOutTime)
    TextView tvMyCluesStatusOutTime;
    @BindView(R.id.tvMyCluesStatusAfter)
    TextView tvMyCluesStatusAfter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds fragmentList and tabTitles. Page i shows the fragment built with clueTypes[i] under
     * tabTitles[i].
     */
    private MyFragmentPagerAdapter pagerAdapter;
    private ArrayList<BannerBean> bannerList = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Six titles in the same order as clueTypes, one per page.
     */
    private String[] tabTitles = new String[]{ResourceUtil.getString2(2131886445),ResourceUtil.getString2(2131886444),ResourceUtil.getString2(2131886443),  ResourceUtil.getString2(2131886442),ResourceUtil.getString2(2131886441),ResourceUtil.getString2(2131886440)};
    /**
     * Passed to each fragment as its "type" argument. Position matters: rbMyClues3 opens index 0
     * (11), the status tabs open indexes 1 to 3 (21, 22, 23), rbMyClues2 opens index 4 (31) and
     * rbMyClues1 opens index 5 (41).
     */
    private int[] clueTypes = new int[]{11, 21, 22, 23, 31, 41};
    /**
     * Zero means no status has been chosen yet. When rbMyClues4 is first checked it falls back to
     * 1.
     */
    private int statusFilter = 0; // 1 待联系 2 超时处理 3 售后服务

    @Override
    protected int getLayoutId() {
        return 2131558454;
    }

    @Override
    protected void initViews() {
        tvTitle.setText("我的线索");
        // Builds one fragment per clue type, each with its own arguments bundle.
        for (int i = 0; i < clueTypes.length; i++) {
            CluesChirldListFragment baFragment = new CluesChirldListFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("type", clueTypes[i]);
            baFragment.setArguments(arguments);
            fragmentList.add(baFragment);
        }
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), this, tabTitles, fragmentList);
        // Paging is turned off on the custom pager, and pages are switched by setCurrentItem calls
        // with smooth scrolling off.
        viewpagerMyClues.setPagingEnabled(false);
        // An offscreen limit of size minus one (5 here) keeps all six fragments alive, so
        // switching pages does not rebuild them or lose their loaded lists.
        viewpagerMyClues.setOffscreenPageLimit(fragmentList.size() - 1);
        viewpagerMyClues.setAdapter(pagerAdapter);
        viewpagerMyClues.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setEnableAutoLoadMore(false);
        // Auto load-more is off, so load-more runs only on an explicit pull.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadBanners();
                // The current pager index picks the fragment, so refresh and load-more act only on
                // the visible list. The cast holds because every entry in fragmentList is a
                // CluesChirldListFragment.
                CluesChirldListFragment currentFragment = (CluesChirldListFragment) fragmentList.get(viewpagerMyClues.getCurrentItem());
                currentFragment.refresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                CluesChirldListFragment currentFragment = (CluesChirldListFragment) fragmentList.get(viewpagerMyClues.getCurrentItem());
                currentFragment.loadMore();
            }
        });
        rgMyClues.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The three plain options hide the status row and jump straight to a fixed page.
                // rbMyClues4 shows the status row and opens the page for the remembered filter.
                switch (i) {
                    case R.id.rbMyClues1:
                        llMyCluesStatus.setVisibility(View.GONE);
                        viewpagerMyClues.setCurrentItem(5, false);
                        break;
                    case R.id.rbMyClues2:
                        llMyCluesStatus.setVisibility(View.GONE);
                        viewpagerMyClues.setCurrentItem(4, false);
                        break;
                    case R.id.rbMyClues3:
                        llMyCluesStatus.setVisibility(View.GONE);
                        viewpagerMyClues.setCurrentItem(0, false);
                        break;
                    case R.id.rbMyClues4:
                        // Only the first visit defaults to 1. Later visits reopen whichever status
                        // tab was picked last.
                        if (statusFilter == 0) {
                            statusFilter = 1;
                        }
                        llMyCluesStatus.setVisibility(View.VISIBLE);
                        showStatusTab();
                        break;
                    default:
                        break;
                }
            }
        });
        // Checking the option in code fires the listener above, so the screen opens on page 0 with
        // the status row hidden.
        rgMyClues.check(R.id.rbMyClues3);
        BannerAdapter bannerAdapter = new BannerImageAdapter<BannerBean>(bannerList) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                // A banner with no image URL, such as the placeholder added by updateBanner, loads
                // the same local image used as the error fallback.
                if (TextUtils.isEmpty(data.getImg())) {
                    Glide.with(holder.imageView)
                            .load(2131689498)
                            .error(2131689498)
                            .centerCrop()
                            .into(holder.imageView);
                } else {
                    Glide.with(holder.imageView)
                            .load(data.getImg())
                            .error(2131689498)
                            .centerCrop()
                            .into(holder.imageView);
                }
            }
        };
        bannerMyClues.setAdapter(bannerAdapter);
        // Clicks are resolved by position against bannerList in onBannerClick, not through the
        // data argument.
        bannerAdapter.setOnBannerListener((data, position) -> onBannerClick(data, position));
        bannerMyClues.setIntercept(false);
        bannerMyClues.setBannerRound(ResourceUtil.dpToPx(6));//圆角
        bannerMyClues.setIndicator(new RoundLinesIndicator(this));
        bannerMyClues.setIndicatorSelectedWidth(ResourceUtil.dpToPx(15));
        // The first banner load happens once the adapter is attached. onRefresh triggers later
        // loads.
        loadBanners();
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }

    @OnClick({R.id.back, R.id.tv_my_clues_status_wait, R.id.tv_my_clues_status_out_time, R.id.tv_my_clues_status_after})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        // Each status tab sets the filter and reselects page 1, 2 or 3 through showStatusTab.
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.tv_my_clues_status_wait:
                statusFilter = 1;
                showStatusTab();
                break;
            case R.id.tv_my_clues_status_out_time:
                statusFilter = 2;
                showStatusTab();
                break;
            case R.id.tv_my_clues_status_after:
                statusFilter = 3;
                showStatusTab();
                break;
        }
    }

    /**
     * Requests banners with fixed query values and keeps only entries whose location type is 8.
     */
    private void loadBanners() {
        Map<String, Object> map = new HashMap<>();
        map.put("applyType", 6);
        map.put("isComputer", 0);
        map.put("isIos", 0);
        map.put("locationTypes", 8 + "");
        map.put("version", 1);
        ApiClient.getInstance().getApiService().getBannerList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ArrayList<BannerBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<BannerBean>> arrayListBaseBean) {
                        super.onNext(arrayListBaseBean);
                        if (null != arrayListBaseBean && null != arrayListBaseBean.getData()) {
                            // The list is cleared on each match, so only the last bean with
                            // location type 8 remains. Two matches leave just the second. With no
                            // match, bannerList keeps its old contents.
                            for (BannerBean bean : arrayListBaseBean.getData()) {
                                if (bean.getLocationType() == 8) {
                                    bannerList.clear();
                                    bannerList.add(bean);
                                }
                            }
                        }
                        // updateBanner runs on success and on error alike, so the banner always
                        // receives data and, when empty, shows the placeholder.
                        updateBanner();
                    }

                    @Override
                    public void onError(Throwable e) {
                        updateBanner();
                    }
                });
    }

    /**
     * 按状态刷新选中项和页面
     */
    private void showStatusTab() {
        // Marks only the selected status tab and shows its page: filter 1, 2 and 3 map to pages 1,
        // 2 and 3. Any other value changes nothing.
        if (this.statusFilter == 1) {
            tvMyCluesStatusWait.setSelected(true);
            tvMyCluesStatusOutTime.setSelected(false);
            tvMyCluesStatusAfter.setSelected(false);
            viewpagerMyClues.setCurrentItem(1, false);
        } else if (this.statusFilter == 2) {
            tvMyCluesStatusWait.setSelected(false);
            tvMyCluesStatusOutTime.setSelected(true);
            tvMyCluesStatusAfter.setSelected(false);
            viewpagerMyClues.setCurrentItem(2, false);
        } else if (this.statusFilter == 3) {
            tvMyCluesStatusWait.setSelected(false);
            tvMyCluesStatusOutTime.setSelected(false);
            tvMyCluesStatusAfter.setSelected(true);
            viewpagerMyClues.setCurrentItem(3, false);
        }
    }

    private void updateBanner() {
        // An empty list gets a blank BannerBean so the banner still shows one slide with the
        // fallback image.
        if (bannerList.size() <= 0) {
            bannerList.add(new BannerBean());
        }
        bannerMyClues.setDatas(bannerList);
    }

    private void onBannerClick(Object data, int position) {
        // Looks up the clicked position in bannerList. nativeType 1 opens the bean's url in
        // BaseWebViewActivity with an empty title. nativeType 8 opens TuiguangActivity if the user
        // is logged in, and starts one-click login otherwise. Other types do nothing.
        BannerBean bean = bannerList.get(position);
        Bundle bundle = new Bundle();
        if (bean.getNativeType() == 1) {//跳转网页
            bundle.putString("url", bean.getUrl());
            bundle.putString("title", "");
            openActivityWithBundle(BaseWebViewActivity.class, bundle);
        } else if (bean.getNativeType() == 8) {//推广
            if (isLogin()) {
                openActivity(TuiguangActivity.class);
            } else {
                startOneClickLogin();
            }
        }
    }

    /**
     * Public so a list page can stop the load-more footer once its request ends. The null check
     * skips the call when the bound layout is not set.
     */
    public void finishLoadMore() {
        if (null != refreshLayout) {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Counterpart of finishLoadMore for the refresh header, with the same null check.
     */
    public void finishRefresh() {
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
        }
    }
}
