/*
 * Lets the user pick a subject on a two-pane screen. The left list shows top-level groups. The
 * right 6-column grid shows the chosen group: each second-level heading, then its courses two per
 * row. loadSubjects fetches the whole tree once into subjectList, which the left adapter shares.
 * It then picks the group holding the course whose level matches the "level" extra, and
 * showSubjectDetail flattens that group into rightItems for the right adapter. Tapping a course
 * posts a SELECT_SUBJECT event and leaves the screen. A failed or empty load swaps both lists for
 * a retry view.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceUtil;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.adapter.SelectSubjectLeftAdapter;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;
import com.welnevia.app.tzzyzsbd.bean.TotalSubjectBean;
import com.welnevia.app.tzzyzsbd.bean.base.BaseBean;
import com.welnevia.app.tzzyzsbd.bean.base.ListMultipleBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import network.ApiClient;

import event.EventMessage;
import event.EventType;

import observer.BaseObserver;

public class SelectSubjectActivity extends BaseActivity {

    /**
     * Index into subjectList of the group shown on the right. It stays 0 when no course matches
     * selectedLevel, so the first group is shown.
     */
    private int selectedIndex = 0;
    private SelectSubjectLeftAdapter leftAdapter;
    private SubjectRightAdapter rightAdapter;
    /**
     * Level passed in through the "level" intent extra, or -1 when absent. It is used only to
     * choose the starting group.
     */
    private int selectedLevel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvRightTitle)
    TextView tvRightTitle;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.listSelectSubjectLeft)
    RecyclerView listSelectSubjectLeft;
    @BindView(R.id.listSelectSubjectRight)
    RecyclerView listSelectSubjectRight;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.btnNoData)
    TextView btnNoData;

    /**
     * Whole subject tree from the server. initViews hands this same instance to the left adapter,
     * so it is filled in place and never replaced.
     */
    private ArrayList<TotalSubjectBean> subjectList = new ArrayList<>();
    /**
     * Flattened rows for the right grid, backed by the right adapter and rebuilt in place by
     * showSubjectDetail.
     */
    private ArrayList<ListMultipleBean> rightItems = new ArrayList<>();

    // 切换左侧导航，显示右侧科目详情
    private void showSubjectDetail() {
        // Needs subjectList to hold at least one group and selectedIndex to point inside it. It is
        // reached only after a non-empty load or from a left-list tap. Each call also restores the
        // list views that showNoData hides.
        listSelectSubjectLeft.setVisibility(View.VISIBLE);
        listSelectSubjectRight.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);

        // 设置左侧选中
        leftAdapter.setSelectedPosition(selectedIndex);

        // 计算右侧显示数据
        List<TotalSubjectBean.TwoDataBean> twoDataList = subjectList.get(selectedIndex).getDataList();
        // Clearing keeps the grid to one group; without it, a second left tap would append that
        // group's rows below the first.
        rightItems.clear();

        for (int i = 0; i < twoDataList.size(); i++) {
            // A heading row: type 1 binds item_right_title and spans all 6 grid columns, so each
            // heading starts its own row.
            ListMultipleBean item = new ListMultipleBean(1, 6);
            item.setIndex(i);
            item.setObject(twoDataList.get(i).getName());
            rightItems.add(item);

            List<TotalSubjectBean.TwoDataBean.ThreeDataBean> threeDataList = twoDataList.get(i).getDataList();

            for (int j = 0; j < threeDataList.size(); j++) {
                // A course row spanning 3 of 6 columns, so two fit per row. Its index j restarts
                // at 0 under each heading, and bindCourseItem uses it to pick the column: for
                // three courses, indices 0, 1, 2 land left, right, left.
                ListMultipleBean item2 = new ListMultipleBean(2, 3);
                item2.setIndex(j);
                item2.setObject(threeDataList.get(j));
                rightItems.add(item2);
            }
        }
        // Only the very last row of the whole grid is flagged, which gives the final course the
        // larger bottom margin. If the last heading has no courses, the flag lands on a heading,
        // whose binder ignores it. The empty check avoids get(-1) when the group has no headings.
        if (!rightItems.isEmpty()) {
            ListMultipleBean listMultipleBean = rightItems.get(rightItems.size() - 1);
            listMultipleBean.setEnd(true);
        }
        // 刷新右侧适配器
        rightAdapter.notifyDataSetChanged();
    }

    //设置空状态
    private void showNoData() {
        // Used both for a failed request and for an empty result, with the same image and text.
        listSelectSubjectLeft.setVisibility(View.GONE);
        listSelectSubjectRight.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);

        ivNoData.setImageResource(R.mipmap.network_issue);
        tvNoData.setText(ResourceUtil.getString2(R.string.tanalazi));
        btnNoData.setText(ResourceUtil.getString2(R.string.refresh));
        // The retry button runs loadSubjects again. subjectList is still empty here, because it is
        // only filled on a non-empty response.
        btnNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSubjects();
            }
        });
    }

    // 绑定大标题
    private void bindTitleItem(BaseViewHolder baseViewHolder, ListMultipleBean item) {
        TextView tvName = baseViewHolder.findView(R.id.tvName);
        // Heading rows carry the second-level group name as their object, as set in
        // showSubjectDetail.
        String title = (String) item.getObject();

        tvName.setText(title);
    }

    // 绑定小科目item
    private void bindCourseItem(BaseViewHolder baseViewHolder, ListMultipleBean item) {
        LinearLayout lvContent = baseViewHolder.findView(R.id.lvContent);
        ImageView ivCourseIcon = baseViewHolder.findView(R.id.ivCourseIcon);
        TextView tvCourseName = baseViewHolder.findView(R.id.tvCourseName);

        // Course rows carry the ThreeDataBean itself. Its index is the position under its heading,
        // not in the whole grid.
        TotalSubjectBean.TwoDataBean.ThreeDataBean course = (TotalSubjectBean.TwoDataBean.ThreeDataBean) item.getObject();
        int index = item.getIndex();
        // Margins are set again on every bind because recycled views move between columns and
        // between the end row and the others.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) lvContent.getLayoutParams();

        // 动态设置margin
        int marginHorizontal = ResourceUtil.dpToPx(16);
        int marginVertical = ResourceUtil.dpToPx(15);
        int lastmarginBottom = ResourceUtil.dpToPx(30);
        int lastmarginBottom2 = 0;

        // 偶数下标在左列，奇数下标在右列
        if (index % 2 == 0) {
            // Left column: 16dp on the outer edge and 4dp toward the gutter. Every course gets
            // 15dp on top; only the end row gets 30dp below, all others 0.
            layoutParams.setMargins(marginHorizontal, marginVertical, ResourceUtil.dpToPx(4), item.isEnd() ? lastmarginBottom : lastmarginBottom2);
        } else {
            // Right column mirrors the left, giving an 8dp gap between the two cards of a row.
            layoutParams.setMargins(ResourceUtil.dpToPx(4), marginVertical, marginHorizontal, item.isEnd() ? lastmarginBottom : lastmarginBottom2);
        }
        // 应用margin到布局
        lvContent.setLayoutParams(layoutParams);
        // The default course picture shows while the image loads and when it fails.
        Glide.with(ivCourseIcon).load(course.getImg()).error(R.mipmap.default_course_pic).placeholder(R.mipmap.default_course_pic).fitCenter().into(ivCourseIcon);

        tvCourseName.setText(course.getCourseName());

        lvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen course's level, recheck flag and name go out on the default EventBus.
                // onBackPressed then closes the screen.
                EventBus.getDefault().post(new EventMessage(EventType.SELECT_SUBJECT, course.getLevel(), course.getIsRecheck(), course.getCourseName()));
                onBackPressed();
            }
        });
    }

    /**
     * Multi-type adapter for the right grid. Each row's view type decides which binder runs, and
     * types other than 1 and 2 are left unbound.
     */
    private class SubjectRightAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder> {

        public SubjectRightAdapter(List<ListMultipleBean> data) {
            super(data);
            addItemType(1, R.layout.item_right_title);  // 布局一
            addItemType(2, R.layout.item_subject_select);  // 布局二
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, ListMultipleBean item) {
            int type = baseViewHolder.getItemViewType();
            switch (type) {
                case 1:
                    bindTitleItem(baseViewHolder, item);
                    break;
                case 2:
                    bindCourseItem(baseViewHolder, item);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }

    /**
     * Fetches the subject tree with appType 5 in one request on the io scheduler and handles the
     * reply on the main thread.
     */
    private void loadSubjects() {
        showMessage(ResourceUtil.getString2(R.string.sc20));

        Map<String, Object> params = new HashMap<>();
        params.put("appType", 5);
        ApiClient.getInstance().getApiService().getSubjectList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ArrayList<TotalSubjectBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<TotalSubjectBean>> entity) {
                        super.onNext(entity);
                        dismissLoading();
                        ArrayList<TotalSubjectBean> data1 = entity.getData();
                        // Null or empty data goes to the no-data view, so showSubjectDetail never
                        // runs on an empty subjectList.
                        if (data1 != null && !data1.isEmpty()) {
                            subjectList.addAll(data1);
                            // 遍历入参的level，如果命中，则展示对应的列表
                            for (int i = 0; i < subjectList.size(); i++) {
                                TotalSubjectBean totalSubjectBean = subjectList.get(i);
                                List<TotalSubjectBean.TwoDataBean> twoDataBeans = totalSubjectBean.getDataList();
                                for (int j = 0; j < twoDataBeans.size(); j++) {
                                    List<TotalSubjectBean.TwoDataBean.ThreeDataBean> threeDataBeans = twoDataBeans.get(j).getDataList();
                                    for (int k = 0; k < threeDataBeans.size(); k++) {
                                        if (selectedLevel == threeDataBeans.get(k).getLevel()) {
                                            selectedIndex = i;
                                            showSubjectDetail();
                                            return;
                                        }
                                    }

                                }
                            }
                            showSubjectDetail();
                        } else {
                            showNoData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows the same retry view as an empty result.
                        dismissLoading();
                        showNoData();
                    }
                });
    }

    @Override
    protected void initViews() {
        // Read before the first load, so the matching pass in loadSubjects can use it.
        selectedLevel = getIntent().getIntExtra("level", -1);
        viewLine.setVisibility(View.GONE);

        tvTitle.setText(ResourceUtil.getString2(R.string.select_subject));

        // The left adapter gets subjectList itself, so it holds the groups that loadSubjects adds
        // later.
        leftAdapter = new SelectSubjectLeftAdapter(this, subjectList);
        listSelectSubjectLeft.setLayoutManager(new LinearLayoutManager(this));
        listSelectSubjectLeft.setAdapter(leftAdapter);
        // A left tap moves selectedIndex and rebuilds the right grid for that group.
        leftAdapter.setOnItemClickListener(new SelectSubjectLeftAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Integer position) {
                selectedIndex = position;
                showSubjectDetail();
            }
        });

        rightAdapter = new SubjectRightAdapter(rightItems);
        // Six columns let a heading span all 6 for a full row and a course span 3 for half a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        listSelectSubjectRight.setLayoutManager(gridLayoutManager);
        // The span for each position comes from the row at that position in rightItems, the same
        // list the adapter shows, so positions line up.
        rightAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                return rightItems.get(position).getSpanSize();
            }
        });
        listSelectSubjectRight.setAdapter(rightAdapter);
        // Runs only after both adapters exist, since the response handlers call into them.
        loadSubjects();

    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_subject;
    }

    /**
     * Back button only; it leaves the screen without posting a selection.
     */
    @OnClick({R.id.rv_back})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rv_back:
                onBackPressed();
                break;
        }
    }
}
