/*
 * Shows a banner strip over a pager of six clue lists, with a radio group for the top-level choice
 * and a row of three status texts that selects pages 1 to 3. loadData creates one child for each
 * entry in tabTypes and passes that entry as the child's "type" argument. It then wires the pager,
 * refresh layout, radio group and banner, and fetches banners. statusFilter holds the chosen
 * status: clicks on the status texts change it, and the current-clues radio button shows the
 * status row and restores that choice through updateStatusTabs. A pull-to-refresh reloads the
 * banners and refreshes the visible child, while load-more goes only to the visible child.
 */
package com.welnevia.app.tzzyzsbd.ui.fragment.zhaosheng;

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
import com.welnevia.app.tzzyzsbd.base.BaseFragment;
import com.welnevia.app.tzzyzsbd.bean.BannerBean;
import com.welnevia.app.tzzyzsbd.bean.base.BaseBean;
import com.welnevia.app.tzzyzsbd.ui.act.BaseWebViewActivity;
import com.welnevia.app.tzzyzsbd.ui.act.MainActivity;
import com.welnevia.app.tzzyzsbd.ui.act.TuiguangActivity;
import com.welnevia.app.tzzyzsbd.ui.fragment.clues.CluesChirldListFragment;
import com.welnevia.app.tzzyzsbd.view.viewpager.SlideViewPager;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RoundLinesIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import network.ApiClient;

import observer.BaseObserver;

public class MyCluesFragment extends BaseFragment {

    /**
     * Assigned by MyCluesFragment_ViewBinding and set to null by its unbind.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner_my_clues)
    Banner bannerMyClues;
    /**
     * Row that holds the three status texts. The radio listener makes it visible only for the
     * current-clues button.
     */
    @BindView(R.id.ll_my_clues_status)
    LinearLayout llMyCluesStatus;
    @BindView(R.id.tv_my_clues_status_wait)
    TextView tvMyCluesStatusWait;
    @BindView(R.id.tv_my_clues_status_out_time)
    TextView tvMyCluesStatusOutTime;
    @BindView(R.id.tv_my_clues_status_after)
    TextView tvMyCluesStatusAfter;
    @BindView(R.id.rg_my_clues)
    RadioGroup rgMyClues;
    @BindView(R.id.viewpager_my_clues)
    SlideViewPager viewpagerMyClues;

    /**
     * Shared by the banner adapter, the fetch callback and the click handler; a banner position is
     * an index into this list.
     */
    private ArrayList<BannerBean> bannerList = new ArrayList<>();
    /**
     * The order matches tabTypes and the pager, so index i is page i and child i.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private MyFragmentPagerAdapter pagerAdapter;
    /**
     * Six titles passed to the pager adapter in the same order as tabTypes.
     */
    private String[] tabTitles = {
            ResourceUtil.getString2(R.string.my_clues),
            ResourceUtil.getString2(R.string.wait_intent),
            ResourceUtil.getString2(R.string.later_on),
            ResourceUtil.getString2(R.string.invalid),
            ResourceUtil.getString2(R.string.success),
            ResourceUtil.getString2(R.string.fail),

    };
    /**
     * Each value becomes the "type" argument of the child at the same index: page 0 gets 11 and
     * page 5 gets 41.
     */
    private int[] tabTypes = {11, 21, 22, 23, 31, 41};
    /**
     * updateStatusTabs also uses this value as the pager index, so 1, 2 or 3 shows page 1, 2 or 3.
     */
    private int statusFilter = 0;       /*筛选状态 0未选择 1等待 2逾期 3之后*/

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_clues;
    }

    @Override
    protected void initViews() {
    }

    /**
     * Runs on success and on error. An empty list gets one blank bean, which the image adapter
     * draws with the default picture.
     */
    private void updateBanner() {
        if (bannerList.size() <= 0) {
            bannerList.add(new BannerBean());
        }
        bannerMyClues.setDatas(bannerList);
    }

    /**
     * data is ignored, and position indexes bannerList. Native type 1 opens the URL in the web
     * view. Type 8 opens TuiguangActivity when the user is logged in; otherwise it asks the host
     * MainActivity to start one-click login. Other types do nothing.
     */
    private void onBannerClicked(Object data, int position) {
        BannerBean banner = bannerList.get(position);
        Bundle bundle = new Bundle();
        if (banner.getNativeType() == 1) {
            bundle.putString("url", banner.getUrl());
            bundle.putString("title", "");
            openActivityWithBundle(BaseWebViewActivity.class, bundle);
        } else if (banner.getNativeType() == 8) {
            if (isLogin()) {
                openActivity(TuiguangActivity.class);
            } else {
                ((MainActivity) getActivity()).startOneClickLogin();
            }
        }
    }

    /**
     * Fixed request values; locationTypes is sent as the string "8", while the callback compares
     * each item's location type with the int 8.
     */
    private void loadBanners() {
        Map<String, Object> params = new HashMap<>();
        params.put("applyType", 6);
        params.put("isComputer", 0);
        params.put("isIos", 0);
        params.put("locationTypes", 8 + "");
        params.put("version", 1);
        ApiClient.getInstance().getApiService().getBannerList(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ArrayList<BannerBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<BannerBean>> data) {
                        super.onNext(data);
                        // The clear inside the loop leaves only the last item whose location type
                        // is 8. If nothing matches, the list is unchanged, including the
                        // placeholder.
                        if (data != null && data.getData() != null) {
                            for (BannerBean item : data.getData()) {
                                if (item.getLocationType() == 8) {
                                    bannerList.clear();
                                    bannerList.add(item);
                                }
                            }
                        }
                        updateBanner();
                    }

                    // Redraws with the current list, so a failed first load still shows the
                    // placeholder.
                    @Override
                    public void onError(Throwable e) {
                        updateBanner();
                    }
                });
    }

    /**
     * Marks exactly one status text as selected and shows the page equal to statusFilter without
     * animation. For example, statusFilter 2 selects the out-time text and shows page 2, whose
     * type is 22. For 0 or any value outside 1 to 3, nothing changes.
     */
    private void updateStatusTabs() {
        if (statusFilter == 1) {
            tvMyCluesStatusWait.setSelected(true);
            tvMyCluesStatusOutTime.setSelected(false);
            tvMyCluesStatusAfter.setSelected(false);
            viewpagerMyClues.setCurrentItem(1, false);
        } else if (statusFilter == 2) {
            tvMyCluesStatusWait.setSelected(false);
            tvMyCluesStatusOutTime.setSelected(true);
            tvMyCluesStatusAfter.setSelected(false);
            viewpagerMyClues.setCurrentItem(2, false);
        } else if (statusFilter == 3) {
            tvMyCluesStatusWait.setSelected(false);
            tvMyCluesStatusOutTime.setSelected(false);
            tvMyCluesStatusAfter.setSelected(true);
            viewpagerMyClues.setCurrentItem(3, false);
        }
    }

    /**
     * Acts only when the argument is 0: it hides the status row and shows page 0. Any other value
     * does nothing.
     */
    public void resetStatusFilter(int statusFilter) {
        if (statusFilter == 0) {
            llMyCluesStatus.setVisibility(View.GONE);
            viewpagerMyClues.setCurrentItem(0, false);
        }
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // The binding's unbind() sets refreshLayout to null, so this may run after the views are gone.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Only ends the header animation; the reload itself is started by the listener set in
     * loadData.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * The view binding attaches this to the three status texts. For any other id statusFilter
     * keeps its value, and updateStatusTabs reapplies the current choice.
     */
    @OnClick({R.id.tv_my_clues_status_wait, R.id.tv_my_clues_status_out_time, R.id.tv_my_clues_status_after})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_my_clues_status_wait:
                statusFilter = 1;
                break;
            case R.id.tv_my_clues_status_out_time:
                statusFilter = 2;
                break;
            case R.id.tv_my_clues_status_after:
                statusFilter = 3;
                break;
        }
        updateStatusTabs();
    }

    /**
     * Uses the bound views directly, so it must run while they are bound. Each call appends six
     * more children to fragments.
     */
    @Override
    protected void loadData() {
        for (int i = 0; i < tabTypes.length; i++) {
            Fragment fragment = new CluesChirldListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", tabTypes[i]);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        pagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), this.getActivity(), tabTitles, fragments);
        viewpagerMyClues.setPagingEnabled(false);
        // An offscreen limit of size minus one (5 here) keeps all six children alive, so the
        // refresh listener always reaches a child that has been created.
        viewpagerMyClues.setOffscreenPageLimit(fragments.size() - 1);
        viewpagerMyClues.setAdapter(pagerAdapter);
        viewpagerMyClues.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // With auto load-more disabled, loading more starts only when the footer is pulled.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // getCurrentItem indexes fragments, which is valid because the pager adapter holds
                // the same list.
                loadBanners();
                ((CluesChirldListFragment) fragments.get(viewpagerMyClues.getCurrentItem())).refresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ((CluesChirldListFragment) fragments.get(viewpagerMyClues.getCurrentItem())).loadMore();
            }
        });

        // The my-clues, invalid and fail buttons hide the status row and jump to pages 0, 4 and 5.
        // On its first use the current-clues button sets statusFilter from 0 to 1, then shows the
        // row and lets updateStatusTabs choose the page. Leaving does not reset statusFilter, so
        // returning restores the last status: tapping out-time, switching to fail and coming back
        // shows page 2 again.
        rgMyClues.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_my_clues:
                        llMyCluesStatus.setVisibility(View.GONE);
                        viewpagerMyClues.setCurrentItem(0, false);
                        break;
                    case R.id.rb_invalid:
                        llMyCluesStatus.setVisibility(View.GONE);
                        viewpagerMyClues.setCurrentItem(4, false);
                        break;
                    case R.id.rb_fail:
                        llMyCluesStatus.setVisibility(View.GONE);
                        viewpagerMyClues.setCurrentItem(5, false);
                        break;
                    case R.id.rb_current_clues:
                        if (statusFilter == 0) {
                            statusFilter = 1;
                        }
                        llMyCluesStatus.setVisibility(View.VISIBLE);
                        updateStatusTabs();
                        break;
                }
            }
        });

        // Set after the listener so that the listener runs, opening page 0 with the status row
        // hidden.
        rgMyClues.check(R.id.rb_my_clues);

        // Built on bannerList. An empty or null image string loads the default mipmap; otherwise
        // the URL loads with that mipmap as the error image.
        BannerImageAdapter mBannerAdapter = new BannerImageAdapter<BannerBean>(bannerList) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                if (TextUtils.isEmpty(data.getImg())) {
                    Glide.with(holder.imageView)
                            .load(R.mipmap.icon_banner_default)
                            .error(R.mipmap.icon_banner_default)
                            .centerCrop()
                            .into(holder.imageView);
                } else {
                    Glide.with(holder.imageView)
                            .load(data.getImg())
                            .error(R.mipmap.icon_banner_default)
                            .centerCrop()
                            .into(holder.imageView);
                }
            }
        };
        bannerMyClues.setAdapter(mBannerAdapter);
        // onBannerClicked uses only the position.
        mBannerAdapter.setOnBannerListener((data, position) -> {
            onBannerClicked(data, position);
        });
        bannerMyClues.setIntercept(false);
        bannerMyClues.setBannerRound(ResourceUtil.dpToPx(6));
        bannerMyClues.setIndicator(new RoundLinesIndicator(getActivity()));
        bannerMyClues.setIndicatorSelectedWidth(ResourceUtil.dpToPx(15));

        // First banner fetch; the banner has no data until it returns or fails.
        loadBanners();
    }


}
