/*
 * Hosts two tabs, buy clues and my clues, in a pager that cannot be swiped and is linked to a
 * sliding tab bar. initViews builds both child fragments and the adapter, then sets up the tab
 * bar. Opening the second tab or the search button needs a login; without one, the tab falls back
 * to index 0 and the host activity starts its one-click login. selectMyCluesTab lets callers
 * outside the fragment jump to the second tab and reset its status filter.
 */
package com.welnevia.app.tzzyzsbd.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.adapter.MyFragmentPagerAdapter;
import com.welnevia.app.tzzyzsbd.base.BaseFragment;
import com.welnevia.app.tzzyzsbd.ui.act.MainActivity;
import com.welnevia.app.tzzyzsbd.ui.act.ZhaoshengSetActivity;
import com.welnevia.app.tzzyzsbd.ui.fragment.zhaosheng.BuyCluesFragment;
import com.welnevia.app.tzzyzsbd.ui.fragment.zhaosheng.MyCluesFragment;
import com.welnevia.app.tzzyzsbd.view.tablayout.SlidingTabLayout;
import com.welnevia.app.tzzyzsbd.view.viewpager.SlideViewPager;

import java.util.ArrayList;

import tablistener.OnTabSelectListener;

import app.util.ResourceUtil;

public class MainFragment2 extends BaseFragment {
    //滑动tab
    @BindView(R.id.tablayout_main2)
    SlidingTabLayout tablayoutMain2;
    //内容区
    @BindView(R.id.viewpager_main2)
    SlideViewPager viewpagerMain2;
    //顶部标题数组
    private String[] tabTitles = {ResourceUtil.getString2(R.string.clues_buy_tab_title), ResourceUtil.getString2(R.string.clues_my_tab_title)};
    //自定义ViewPager用的适配器
    private MyFragmentPagerAdapter pagerAdapter;
    //顶部标题对应fragment集合
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Kept in fields so selectMyCluesTab can reach the second tab's fragment directly.
     */
    private BuyCluesFragment buyCluesFragment;
    private MyCluesFragment myCluesFragment;

    @Override
    protected void loadData() {

    }

    /**
     * Moves to tab index 1 and resets its status filter to 0; before initViews has run,
     * myCluesFragment is null and only the tab change is made.
     */
    public void selectMyCluesTab() {
        tablayoutMain2.selectTab(1, false);
        if (myCluesFragment != null) {
            myCluesFragment.resetStatusFilter(0);
        }
    }

    @OnClick({R.id.btn_main2_search})
    public void onViewClicked(View view) {

        Bundle b = new Bundle();

        switch (view.getId()) {
            case R.id.btn_main2_search:

                // The cast in the else branch expects the host to be MainActivity; under any other
                // activity it throws ClassCastException.
                if (isLogin()) {
                    openActivity(ZhaoshengSetActivity.class);
                } else {
                    ((MainActivity) getActivity()).startOneClickLogin();
                }
                break;

        }
    }

    @Override
    protected void initViews() {
        // The order of the adds sets the tab indices: 0 is the buy tab and 1 is my clues, the same
        // order as tabTitles.
        buyCluesFragment = new BuyCluesFragment();
        fragments.add(buyCluesFragment);
        myCluesFragment = new MyCluesFragment();
        fragments.add(myCluesFragment);

        //自定义pagerAdapter
        pagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), getActivity(), tabTitles, fragments);
        // With swiping off, pages change only through the tab bar, where the login check runs. The
        // offscreen limit of size minus one, here 1, keeps both pages alive when switching.
        viewpagerMain2.setPagingEnabled(false);
        viewpagerMain2.setOffscreenPageLimit(fragments.size() - 1);
        viewpagerMain2.setAdapter(pagerAdapter);
        tablayoutMain2.setViewPager(viewpagerMain2);
        //设置viewpager切换事件
        viewpagerMain2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        //设置tablayout选中事件
        tablayoutMain2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int tabPosition) {
                // Without a login, choosing tab 1 is undone by moving back to tab 0 before the
                // login flow starts.
                if (tabPosition == 1) {
                    if (!isLogin()) {
                        tablayoutMain2.setCurrentTab(0);
                        ((MainActivity) getActivity()).startOneClickLogin();
                    }
                }
            }

            @Override
            public void onTabReselect(int tabPosition) {

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main2;
    }

}
