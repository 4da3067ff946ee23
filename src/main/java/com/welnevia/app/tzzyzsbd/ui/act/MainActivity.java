/*
 * Hosts four main pages in a non-swipeable pager driven by a bottom tab bar, with one tab that
 * launches a separate screen instead of switching pages. initViews sizes the screen, prepares
 * one-click login and then builds parallel tab entries and fragments. currentTab records the last
 * real page so the bar can be restored, and selectTabAt and onZhaoshengJeep keep it in step. Login
 * state changes refresh the first fragment, and the back key needs two presses within two seconds
 * to leave.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import app.util.ResourceUtil;
import app.util.AppUtils;

import butterknife.BindView;

import com.welnevia.app.tzzyzsbd.adapter.MyFragmentPagerAdapter;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;
import com.welnevia.app.tzzyzsbd.ui.fragment.MainFragment1;
import com.welnevia.app.tzzyzsbd.ui.fragment.MainFragment2;
import com.welnevia.app.tzzyzsbd.ui.fragment.MainFragment3;
import com.welnevia.app.tzzyzsbd.ui.fragment.MainFragment4;
import com.welnevia.app.tzzyzsbd.view.tablayout.CommonTabLayout;
import com.welnevia.app.tzzyzsbd.view.viewpager.SlideViewPager;

import tab.TabData;
import tablistener.OnTabSelectListener;

import java.util.ArrayList;

import toast.ToastUtils;

public class MainActivity extends BaseActivity {

    @BindView(2131363114)
    SlideViewPager viewpagerMain;
    @BindView(2131362684)
    CommonTabLayout tablayoutMain;

    /**
     * Titles and the two icon arrays are read by the same index in initViewPager, so all three
     * must keep the same length and order as the fragments list.
     */
    private String[] tabTitles = {
            ResourceUtil.getString2(2131886370),
            ResourceUtil.getString2(2131886371),
            ResourceUtil.getString2(2131886365),
            ResourceUtil.getString2(2131886369)
    };

    private int[] tabUnselectedIcons = {2131689576, 2131689578, 2131689572, 2131689574};

    private int[] tabSelectedIcons = {2131689575, 2131689577, 2131689571, 2131689573};


    private ArrayList<TabData> tabEntities = new ArrayList<>();//导航tab

    private ArrayList<Fragment> fragments = new ArrayList<>();//导航菜单对应的Fragment
    private MyFragmentPagerAdapter pagerAdapter;

    private MainFragment1 fragment1;
    private MainFragment2 fragment2;
    private MainFragment3 fragment3;
    private MainFragment4 fragment4;

    /**
     * Index of the page actually shown; tab 2 never becomes current through a tap because that
     * selection is undone.
     */
    private int currentTab = 0;
    /**
     * Starts at 0, so the first back press always falls outside the interval and only shows the
     * hint.
     */
    private long lastBackPressTime = 0;
    private static final long BACK_PRESS_INTERVAL = 2000; // 两次按返回键的间隔，单位毫秒

    @Override
    protected int getLayoutId() {
        return 2131558450;
    }

    @Override
    protected void initViews() {
        AppUtils.initScreenSize(this);
        // Runs before the tab listener exists, since that listener may call startOneClickLogin.
        prepareOneClickLogin();
        initViewPager();
    }

    private void initViewPager() {

        for (int i = 0; i < tabTitles.length; i++) {//设置tab
            tabEntities.add(new entity.TabEntity(tabTitles[i], tabSelectedIcons[i], tabUnselectedIcons[i]));
        }

        fragment1 = new MainFragment1();
        fragments.add(fragment1);

        fragment2 = new MainFragment2();
        fragments.add(fragment2);

        fragment3 = new MainFragment3();
        fragments.add(fragment3);

        fragment4 = new MainFragment4();
        fragments.add(fragment4);

        //设置适配器
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), MainActivity.this, tabTitles, fragments);
        //禁止viewpager的滑动事件
        viewpagerMain.setPagingEnabled(false);
        // 设置ViewPager最大缓存的页面个数
        viewpagerMain.setOffscreenPageLimit(fragments.size() - 1);
        // An offscreen limit of size minus one, which is 3 for four fragments, keeps every page
        // alive. With paging disabled, the page changes only through the setCurrentItem calls in
        // this class.
        viewpagerMain.setAdapter(pagerAdapter);

        tablayoutMain.setTabData(tabEntities);
        tablayoutMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 2 does not switch pages. The bar is put back on currentTab, then a logged-in
                // user goes to TuiguangActivity and anyone else to one-click login. Example: on
                // tab 1, tapping tab 2 leaves tab 1 highlighted and page 1 shown.
                if (position == 2) {
                    tablayoutMain.setCurrentTab(currentTab);
                    if (isLogin()) {
                        openActivity(TuiguangActivity.class);
                    } else {
                        startOneClickLogin();
                    }
                } else {
                    currentTab = position;
                    // false skips the scroll animation so the jump is immediate.
                    viewpagerMain.setCurrentItem(position, false);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Updates currentTab, the bar and the pager together, so a later tab-2 tap restores this
     * position rather than an older one.
     */
    @Override
    public void onZhaoshengJeep(int position) {
        super.onZhaoshengJeep(position);
        currentTab = position;
        tablayoutMain.setCurrentTab(position);
        viewpagerMain.setCurrentItem(position, false);
    }

    @Override
    public void onExitLogin() {
        super.onExitLogin();
        // fragment1 is null until initViewPager has run, so a login change before that is ignored.
        if (fragment1 != null) {
            fragment1.updateUserInfo(true);
        }
    }

    @Override
    public void onLoginSuccess() {
        super.onLoginSuccess();
        if (fragment1 != null) {
            fragment1.updateUserInfo(true);
        }
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is intercepted; every other key goes straight to the
        // default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            long currentTime = System.currentTimeMillis();

            // Example: a press at 10,000 ms shows the hint and records the time. A second press at
            // 11,500 ms is 1,500 ms later, under 2,000, so the default back handling runs. A press
            // at 12,500 ms would instead be 2,500 ms later and restart the cycle.
            if (currentTime - lastBackPressTime >= BACK_PRESS_INTERVAL) {
                // 第一次点击或者超过间隔时间
                // 显示提示信息
                ToastUtils.show("再按一次退出招生宝典");

                // 记录当前时间
                lastBackPressTime = currentTime;

                // 消耗事件，不向上层传递
                return true;
            } else {
                // 间隔时间内，允许退出
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Public way to switch pages from outside; it sets currentTab as well, so a later tab-2 tap
     * snaps the bar back to this index.
     */
    public void selectTabAt(int idx) {
        currentTab = idx;
        tablayoutMain.setCurrentTab(idx);
        viewpagerMain.setCurrentItem(idx, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
