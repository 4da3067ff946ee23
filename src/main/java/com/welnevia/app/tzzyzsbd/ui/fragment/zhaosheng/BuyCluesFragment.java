/*
 * Shows a banner strip above a pager of three clue lists, with a radio group that picks the page
 * and a pull-to-refresh wrapper around both. loadData creates three child list fragments with
 * "type" arguments 1, 2 and 3, wires the pager, refresh layout, radio group and banner, and then
 * fetches banners. A pull-to-refresh reloads the banners and tells the visible child to refresh,
 * while load-more is passed only to the visible child. bannerList is shared by the banner adapter,
 * the fetch callback and the click handler, so a banner position maps straight to an index in that
 * list.
 */
package com.welnevia.app.tzzyzsbd.ui.fragment.zhaosheng;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.util.ResourceUtil;

import butterknife.BindView;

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

public class BuyCluesFragment extends BaseFragment {

    /**
     * Filled in by BuyCluesFragment_ViewBinding and set back to null by its unbind, so these views
     * can only be used while the layout is bound.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner_buy_clues)
    Banner bannerBuyClues;
    @BindView(R.id.rg_buy_clues)
    RadioGroup rgBuyClues;
    @BindView(R.id.viewpager_buy_clues)
    SlideViewPager viewpagerBuyClues;

    /**
     * Each child is also added to fragments, and the refresh listener reaches children through
     * that list by pager index.
     */
    private CluesChirldListFragment firstFragment;
    private CluesChirldListFragment secondFragment;
    private CluesChirldListFragment thirdFragment;

    /**
     * Once updateBanner has run this list is never empty: a blank BannerBean stands in until a
     * fetched item replaces it.
     */
    private ArrayList<BannerBean> bannerList = new ArrayList<>();

    /**
     * The order here is the pager order, so index i is both page i and the child the refresh
     * listener calls.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private MyFragmentPagerAdapter pagerAdapter;
    /**
     * One title per child fragment, in the same order as fragments.
     */
    private String[] tabTitles = {ResourceUtil.getString2(R.string.all_buy_clues), ResourceUtil.getString2(R.string.my_recommended_clues), ResourceUtil.getString2(R.string.can_apply)};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buy_clues;
    }

    @Override
    protected void initViews() {
    }

    /**
     * Runs after every fetch, on success or error, so the banner always gets data. An empty list
     * gets one blank bean, which the image adapter draws with the default picture.
     */
    private void updateBanner() {
        if (bannerList.size() <= 0) {
            bannerList.add(new BannerBean());
        }
        bannerBuyClues.setDatas(bannerList);
    }

    /**
     * data is not used, and position indexes bannerList directly. Native type 1 opens the banner
     * URL in the web view with an empty title. Type 8 opens TuiguangActivity for a logged-in user;
     * otherwise the host, which must be a MainActivity, starts one-click login. Any other type
     * does nothing.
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
                        // Because the clear happens inside the loop, only the last item with
                        // location type 8 is kept. For example, items typed 8, 3, 8 leave just the
                        // third. If nothing matches, bannerList keeps its current content,
                        // including the placeholder.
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

                    // An error leaves the list as it is and still redraws it, so a failed first
                    // load shows the placeholder.
                    @Override
                    public void onError(Throwable e) {
                        updateBanner();
                    }
                });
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
     * Uses the bound views without null checks, so it must run while they are bound. Each call
     * appends three more children to fragments.
     */
    @Override
    protected void loadData() {
        firstFragment = new CluesChirldListFragment();
        Bundle firstBundle = new Bundle();
        firstBundle.putInt("type", 1);
        firstFragment.setArguments(firstBundle);
        fragments.add(firstFragment);

        secondFragment = new CluesChirldListFragment();
        Bundle secondBundle = new Bundle();
        secondBundle.putInt("type", 2);
        secondFragment.setArguments(secondBundle);
        fragments.add(secondFragment);

        thirdFragment = new CluesChirldListFragment();
        Bundle thirdBundle = new Bundle();
        thirdBundle.putInt("type", 3);
        thirdFragment.setArguments(thirdBundle);
        fragments.add(thirdFragment);

        pagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), this.getActivity(), tabTitles, fragments);

        // An offscreen limit of size minus one (2 here) keeps all three children alive, so refresh
        // and loadMore always reach a child that has been created.
        viewpagerBuyClues.setPagingEnabled(false);
        viewpagerBuyClues.setOffscreenPageLimit(fragments.size() - 1);
        viewpagerBuyClues.setAdapter(pagerAdapter);
        viewpagerBuyClues.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

        // With auto load-more disabled, loading more starts only when the user pulls the footer.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both listener calls depend on getCurrentItem matching an index in fragments.
                // This holds because the pager adapter was given the same list.
                loadBanners();
                ((CluesChirldListFragment) fragments.get(viewpagerBuyClues.getCurrentItem())).refresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ((CluesChirldListFragment) fragments.get(viewpagerBuyClues.getCurrentItem())).loadMore();
            }
        });

        // Each button maps to a fixed page, and passing false to setCurrentItem skips the scroll
        // animation. Ids that are not listed are ignored.
        rgBuyClues.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_all_buy_clues:
                        viewpagerBuyClues.setCurrentItem(0, false);
                        break;
                    case R.id.rb_my_recommended_clues:
                        viewpagerBuyClues.setCurrentItem(1, false);
                        break;
                    case R.id.rb_can_apply:
                        viewpagerBuyClues.setCurrentItem(2, false);
                        break;
                }
            }
        });

        // Must come after the listener is set, so that the check fires the listener and opens page
        // 0.
        rgBuyClues.check(R.id.rb_all_buy_clues);

        // The adapter is built on bannerList itself. An empty or null image string loads the
        // default mipmap; a real URL loads with that same mipmap as the error image.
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
        bannerBuyClues.setAdapter(mBannerAdapter);
        // Passes the click on to onBannerClicked, which uses only the position.
        mBannerAdapter.setOnBannerListener((data, position) -> {
            onBannerClicked(data, position);
        });
        bannerBuyClues.setIntercept(false);
        bannerBuyClues.setBannerRound(ResourceUtil.dpToPx(6));
        bannerBuyClues.setIndicator(new RoundLinesIndicator(getActivity()));
        bannerBuyClues.setIndicatorSelectedWidth(ResourceUtil.dpToPx(15));

        // First banner fetch; the banner has no data until this call returns or fails.
        loadBanners();
    }


}
