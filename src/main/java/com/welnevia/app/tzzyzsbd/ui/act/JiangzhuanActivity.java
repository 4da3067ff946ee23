/*
 * Runs a screen for choosing a certificate template. A tab strip offers three kinds, a
 * gallery-style pager shows the template pages for the selected kind, and a row of dots marks the
 * current page. Selecting a tab refills the shared fragment list, notifies the adapter and
 * rebuilds the dots after a short delay; swiping pages only restyles the dots. Form values are
 * kept in public fields, and changes to the subject or date are posted over EventBus. Submitting
 * checks four text values in order and passes the tab index, page index and values to the next
 * screen in a Bundle.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import app.util.AppUtils;
import app.util.GsonUtils;
import app.util.MmkvUtils;
import app.util.ResourceUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.google.android.material.tabs.TabLayout;
import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.adapter.ViewPager2Adapter;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;
import com.welnevia.app.tzzyzsbd.bean.SelectSubjectBean;
import com.welnevia.app.tzzyzsbd.bean.SelectTimeBean;
import com.welnevia.app.tzzyzsbd.bean.UserBean;
import com.welnevia.app.tzzyzsbd.ui.fragment.jiangzhuan.FaJiangFragment;
import com.welnevia.app.tzzyzsbd.view.picker.time.MyDatePicker;
import com.youth.banner.transformer.ScaleInTransformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;
import event.EventType;

public class JiangzhuanActivity extends BaseActivity {

    @BindView(R.id.tablayout_jiangzhuan)
    TabLayout tablayoutJiangzhuan;
    @BindView(R.id.viewpager_jiangzhuan)
    ViewPager2 viewpagerJiangzhuan;
    @BindView(R.id.ll_jiangzhuan_indicator)
    LinearLayout llJiangzhuanIndicator;
    /**
     * Built over the fragments list, which reloadPages clears and refills before calling
     * notifyDataSetChanged.
     */
    private ViewPager2Adapter pagerAdapter;
    /**
     * Number of pages for the current tab; 0 until the first reloadPages call. It sets how many
     * pages are built and how many dots are drawn.
     */
    private int pageCount;
    /**
     * Tab index 0, 1 or 2 picks the resource list in reloadPages and is sent as "type" to each
     * fragment and on submit.
     */
    private List<String> tabTitles = Arrays.asList("发奖状", "毕业证书", "入学通知书");
    /**
     * Within this class only the size of each list is read, to set the page count for its tab.
     */
    public List<Integer> awardResIds = Arrays.asList(
            R.mipmap.award_reward1,
            R.mipmap.award_reward2,
            R.mipmap.award_reward3,
            R.mipmap.award_reward4,
            R.mipmap.award_reward5
    );
    public List<Integer> graduationResIds = Arrays.asList(
            R.mipmap.award_graduation1,
            R.mipmap.award_graduation2,
            R.mipmap.award_graduation3,
            R.mipmap.award_graduation4,
            R.mipmap.award_graduation5
    );
    public List<Integer> admissionResIds = Arrays.asList(
            R.mipmap.award_admission1,
            R.mipmap.award_admission2,
            R.mipmap.award_admission3,
            R.mipmap.award_admission4,
            R.mipmap.award_admission5
    );
    /**
     * Holds one FaJiangFragment per page of the selected tab and is rebuilt on every tab change.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * On submit, these four values are checked in the order student, teacher, phone, organisation,
     * and the first empty one stops submission with a toast.
     */
    public String studentName = "";
    public String teacherName = "";
    public String teacherPhone = "";
    public String orgName = "";
    public SelectSubjectBean subject;
    public SelectTimeBean time;
    private MyDatePicker datePicker;
    private DateWheelLayout dateWheelLayout;

    /**
     * Child 0 of a ViewPager2 is its internal RecyclerView. Padding it with clipToPadding off lets
     * neighbouring pages show inside the padding.
     */
    private void setPagePadding(int left, int right) {
        RecyclerView recyclerView = (RecyclerView) viewpagerJiangzhuan.getChildAt(0);
        recyclerView.setPadding(left, 0, right, 0);
        recyclerView.setClipToPadding(false); // 允许内容绘制到 padding 区域
    }

    /**
     * All arguments are in dp. Each side's padding is the side value plus the page margin, so
     * configurePager(12, 12, 12) gives 24dp per side and 12dp between pages. setPageTransformer
     * replaces any earlier transformer.
     */
    private void configurePager(int leftPadding, int rightPadding, int pageMargin) {
        CompositePageTransformer transformer = new CompositePageTransformer();
        transformer.addTransformer(new MarginPageTransformer(ResourceUtil.dpToPx(pageMargin)));
        transformer.addTransformer(new ScaleInTransformer());
        viewpagerJiangzhuan.setPageTransformer(transformer);
        setPagePadding(ResourceUtil.dpToPx(leftPadding + pageMargin), ResourceUtil.dpToPx(rightPadding + pageMargin));
    }

    /**
     * Hides the pager, rebuilds the pages for tab pos, refreshes the adapter, and after 50ms shows
     * the pager again on page 0 with fresh dots.
     */
    private void reloadPages(int pos) {
        // 隐藏 ViewPager2
        viewpagerJiangzhuan.setVisibility(View.INVISIBLE);

        // Moves off the current item without animation before the data changes. From item 0 it
        // asks for pageCount, the old count, which ViewPager2 limits to the last page; with 5
        // pages it asks for item 5 and lands on 4.
        int currentItem = viewpagerJiangzhuan.getCurrentItem();
        if (currentItem > 0) {
            viewpagerJiangzhuan.setCurrentItem(currentItem - 1, false);
        } else {
            viewpagerJiangzhuan.setCurrentItem(pageCount, false);
        }

        // 计算新页数
        if (pos == 0) {
            pageCount = awardResIds.size();
        } else if (pos == 1) {
            pageCount = graduationResIds.size();
        } else {
            pageCount = admissionResIds.size();
        }
        fragments.clear();
        for (int i = 0; i < pageCount; i++) {
            FaJiangFragment fragment = new FaJiangFragment();
            Bundle bundle = new Bundle();
            // "pos" and "type" tell each fragment which page and tab it shows; submit sends the
            // same keys.
            bundle.putInt("pos", i);
            bundle.putInt("type", pos);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        // 刷新 Adapter
        pagerAdapter.notifyDataSetChanged();

        // Runs on the view's message queue after the adapter update. It resets to page 0 and
        // rebuilds the dots, because the new tab may have a different page count.
        viewpagerJiangzhuan.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 重新显示
                viewpagerJiangzhuan.setVisibility(View.VISIBLE);
                viewpagerJiangzhuan.setCurrentItem(0, false);
                updateIndicator(0, true);
            }
        }, 50);
    }

    // 更新指示器
    private void updateIndicator(int position, boolean reCreate) {
        // The rebuild path makes pageCount dots of 6dp each, with a 6dp left margin on every dot
        // but the first. The other path only restyles the existing dots. A position outside the
        // range leaves every dot unselected.
        if (reCreate) {
            llJiangzhuanIndicator.removeAllViews();
            for (int i = 0; i < pageCount; i++) {
                View dot = new View(this);
                int size = ResourceUtil.dpToPx(6);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                if (i != 0) params.setMargins(ResourceUtil.dpToPx(6), 0, 0, 0);
                if (position == i) {
                    dot.setBackgroundResource(R.drawable.award_dot_sel);
                } else {
                    dot.setBackgroundResource(R.drawable.award_dot);
                }
                dot.setLayoutParams(params);
                llJiangzhuanIndicator.addView(dot);
            }
        } else {
            for (int i = 0, cnt = llJiangzhuanIndicator.getChildCount(); i < cnt; i++) {
                View v = llJiangzhuanIndicator.getChildAt(i);
                if (position == i) {
                    v.setBackgroundResource(R.drawable.award_dot_sel);
                } else {
                    v.setBackgroundResource(R.drawable.award_dot);
                }
            }
        }
    }

    @Override
    public void onSubjectSelected(int subjectLevel, int grade, String name) {
        super.onSubjectSelected(subjectLevel, grade, name);
        if (subject == null) {
            subject = new SelectSubjectBean();
        }
        subject.setCourseName(name);
        subject.setLevel(subjectLevel);
        EventBus.getDefault().post(new EventMessage(EventType.JIANGZHUAN_UPDATE_SUBJECT));
    }

    @Override
    protected void initViews() {
        // The listener is added before the tabs. Adding the first tab selects it and fires
        // onTabSelected while pagerAdapter is still null, so the guard below skips that call and
        // reloadPages(0) at the end loads the first tab.
        tablayoutJiangzhuan.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (pagerAdapter != null) {
                    reloadPages(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // 添加 Tabs
        for (String title : tabTitles) {
            TabLayout.Tab tab = tablayoutJiangzhuan.newTab();
            tab.setText(title);
            tablayoutJiangzhuan.addTab(tab);
        }

        // The adapter starts on the still-empty fragments list.
        pagerAdapter = new ViewPager2Adapter(this, fragments);
        viewpagerJiangzhuan.setAdapter(pagerAdapter);

        // 设置画廊效果
        CompositePageTransformer transformer = new CompositePageTransformer();
        transformer.addTransformer(new MarginPageTransformer(ResourceUtil.dpToPx(12)));
        transformer.addTransformer(new ScaleInTransformer());
        viewpagerJiangzhuan.setPageTransformer(transformer);

        // 预加载页面
        viewpagerJiangzhuan.setOffscreenPageLimit(1);

        // 设置左右边距与页间距
        configurePager(12, 12, 12);

        // Swipes only restyle the existing dots; they are rebuilt only in reloadPages.
        viewpagerJiangzhuan.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateIndicator(position, false);
            }
        });
        // Reads the stored user JSON. When it yields null, the fields keep their empty defaults. A
        // school account fills the phone and organisation from the school and leaves teacherName
        // empty; other accounts fill the teacher name, phone and school name from the teacher
        // record.
        UserBean userBean = GsonUtils.fromJson(MmkvUtils.getString("user_info", ""), UserBean.class);
        if (userBean != null) {
            if (userBean.isSchoolType()) {
                studentName = "";
                teacherName = "";
                teacherPhone = userBean.getSchool().getPhone();
                orgName = userBean.getSchool().getTitle();
            } else {
                studentName = "";
                teacherName = userBean.getSchoolTeacher().getName();
                teacherPhone = userBean.getSchoolTeacher().getPhone();
                orgName = userBean.getSchoolTeacher().getSchoolName();
            }
        }
        if (subject == null) {
            subject = new SelectSubjectBean();
        }
        // A default subject is set so that openSubjectSelect and submit have a course name and
        // level to read.
        subject.setCourseName("低压电工");
        subject.setLevel(231);
        time = AppUtils.toSelectTimeBean(null);
        // Loads the first tab explicitly, because the selection fired while the tabs were being
        // added was skipped.
        reloadPages(0);
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_jiangzhuan;
    }

    @OnClick({R.id.iv_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.btn_submit:
                bundle = new Bundle();
                // Only the first empty value is reported, and nothing is opened until all four are
                // filled.
                if (TextUtils.isEmpty(studentName)) {
                    ToastUtils.showShort("请输入学员姓名");
                } else if (TextUtils.isEmpty(teacherName)) {
                    ToastUtils.showShort("请输入老师姓名");
                } else if (TextUtils.isEmpty(teacherPhone)) {
                    ToastUtils.showShort("请输入老师手机号");
                } else if (TextUtils.isEmpty(orgName)) {
                    ToastUtils.showShort("请输入机构名称");
                } else {
                    // The tab index and page index together identify the chosen template, matching
                    // the "type" and "pos" arguments given to the fragments. A null subject or
                    // time is sent as "".
                    bundle.putInt("type", tablayoutJiangzhuan.getSelectedTabPosition());
                    bundle.putInt("pos", viewpagerJiangzhuan.getCurrentItem());
                    bundle.putString("name", studentName);
                    bundle.putString("subject", subject != null ? subject.getCourseName() : "");
                    bundle.putString("teacher", teacherName);
                    bundle.putString("phone", teacherPhone);
                    bundle.putString("jigou", orgName);
                    bundle.putString("time", time != null ? time.getTimeStyle2() : "");
                    openActivityWithBundle(CreateJiangzhuanActivity.class, bundle);
                }
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Passes the current level to the subject screen. It reads subject without a null check, so it
     * depends on initViews having set subject.
     */
    public void openSubjectSelect() {
        Bundle bundle = new Bundle();
        bundle.putInt("level", subject.getLevel());
        openActivityWithBundle(SelectSubjectActivity.class, bundle);
    }

    /**
     * Builds the picker once and reuses it on later calls.
     */
    public void showDatePicker() {
        if (datePicker == null) {
            datePicker = new MyDatePicker(this, R.style.WheelMaskTransparent);
            TextView leftView = datePicker.getLeftView();
            TextView centerView = datePicker.getTitleView();
            TextView rightView = datePicker.getRightView();
            View lineView = datePicker.getLineView();
            datePicker.getHeaderView().setBackgroundColor(ResourceUtil.getColor2(R.color.color_C9CAD7));
            lineView.setBackgroundColor(ResourceUtil.getColor2(R.color.color_C9CAD7));
            centerView.setText(ResourceUtil.getString2(R.string.wish_company2));
            centerView.setTextColor(ResourceUtil.getColor2(R.color.color_666666));
            centerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
            leftView.setText(ResourceUtil.getString2(R.string.str_cannel));
            leftView.setTextColor(ResourceUtil.getColor2(R.color.color_333333));
            leftView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
            rightView.setText(ResourceUtil.getString2(R.string.str_confirm3));
            rightView.setTextColor(ResourceUtil.getColor2(R.color.color_333333));
            rightView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);

            dateWheelLayout = datePicker.getWheelLayout();
            dateWheelLayout.setStyle(R.style.WheelStyle);
            datePicker.setOnDatePickedListener(new OnDatePickedListener() {
                @Override
                public void onDatePicked(int year, int month, int day) {
                    // A picked date is stored in time, creating it if needed, and
                    // JIANGZHUAN_UPDATE_TIME is posted.
                    if (time == null) {
                        time = new SelectTimeBean();
                    }
                    time.setYear(year);
                    time.setMonth(month);
                    time.setDay(day);
                    EventBus.getDefault().post(new EventMessage(EventType.JIANGZHUAN_UPDATE_TIME));
                }
            });
            // 设置日期时间选择器的类型为年月日
            dateWheelLayout.setDateMode(0);
            // 设置日期时间选择器的最小日期为当前日期
            dateWheelLayout.setRange(DateEntity.today(), DateEntity.yearOnFuture(10));
            // The preset comes from time only when the picker is first built; later opens show the
            // picker's own last state.
            if (time != null) {
                DateEntity dateEntity = new DateEntity();
                dateEntity.setYear(time.getYear());
                dateEntity.setMonth(time.getMonth());
                dateEntity.setDay(time.getDay());
                dateWheelLayout.setDefaultValue(dateEntity);
            }
            // 设置年、月、日标签
            dateWheelLayout.setDateLabel(
                    ResourceUtil.getString2(R.string.str_year),
                    ResourceUtil.getString2(R.string.str_month),
                    ResourceUtil.getString2(R.string.str_day));
        }
        // Avoids calling show on a dialog that is already open.
        if (!datePicker.isShowing()) {
            datePicker.show();
        }
    }

}
