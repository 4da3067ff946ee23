/*
 * Shows invite records as two swipeable pages, each an InvitRecordFragment told apart by an int
 * "key" argument of 0 or 1. initViews sets the title and calls setupIndicatorAndPager, which
 * builds the pages, attaches them to the ViewPager2, and builds a tab strip from a string array.
 * Tab taps move the pager, and a page-change callback forwards every scroll and selection to the
 * indicator, keeping the two in step in both directions.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.util.AppUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.adapter.ViewPager2Adapter;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;
import com.welnevia.app.tzzyzsbd.ui.fragment.InvitRecordFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 邀请记录界面显示的
 */
public class InvitRecorActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView title;
    @BindView(R.id.psViewPager)
    ViewPager2 psViewPager;
    @BindView(R.id.psIndicator)
    MagicIndicator psIndicator;
    /**
     * Page list handed to ViewPager2Adapter. Its order gives the page index, so the fragment with
     * key 0 is page 0.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private InvitRecordFragment firstFragment;
    private InvitRecordFragment secondFragment;

    @Override
    protected void initViews() {
        title.setText(getString(2131886602));
        setupIndicatorAndPager();
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }

    @Override
    protected int getLayoutId() {
        return 2131558442;
    }

    private void setupIndicatorAndPager() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Clearing first keeps the list at exactly two pages if setup runs again.
        fragments.clear();
        firstFragment = new InvitRecordFragment();
        Bundle bundle1 = new Bundle();

        bundle1.putInt("key", 0);
        firstFragment.setArguments(bundle1);
        secondFragment = new InvitRecordFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("key", 1);
        secondFragment.setArguments(bundle2);
        fragments.add(firstFragment);
        fragments.add(secondFragment);
        // Tab titles come from a string array while pages come from the fragments list. The array
        // needs as many entries as there are fragments, in the same order, or a tab would point at
        // no page.
        List<String> titles = Arrays.asList(getResources().getStringArray(2130903042));

        // Adjust mode makes the titles share the strip's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragments);

        psViewPager.setAdapter(adapter);
        // A limit equal to the page count (2) keeps the offscreen page's fragment created while
        // the other page is shown.
        psViewPager.setOffscreenPageLimit(fragments.size());
        psViewPager.setCurrentItem(0);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(2131099807));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(2131099988));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setTextSize(16);
                // The tapped tab's index is used directly as the page index.
                colorTransitionPagerTitleView.setOnClickListener((view) -> onTitleClicked(index, view));
                return colorTransitionPagerTitleView;
            }

            private void onTitleClicked(int index, View view) {
                psViewPager.setCurrentItem(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getResources().getColor(2131099988));
                // The line width is converted from 20 dp, while the height value 6 is passed
                // without conversion.
                indicator.setLineWidth(AppUtils.dpToPx(20.0F));
                indicator.setLineHeight(6);
                return indicator;
            }
        });
        psIndicator.setNavigator(commonNavigator);
        // Without this callback nothing in this class would move the indicator when the user
        // swipes; only tab taps would move the pager.
        psViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                psIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                psIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                psIndicator.onPageSelected(position);
            }
        });
        // Selects the first page again now that the navigator and the callback are in place.
        psViewPager.setCurrentItem(0);
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked(View view) {
        Bundle mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }
}
