/*
 * Shows profit records as a paged, pull-to-refresh grid list: a summary row at the top and then
 * one row per record, or a single empty-state row instead. setupViews sets up a six-column grid
 * and the refresh layout, then starts the first load. loadProfitDetails fetches one page on an IO
 * thread and handles the reply on the main thread. The shared fields refreshMode and pageNo tell
 * the reply handler which loading indicator to close and whether to rebuild the list or append to
 * it. The adapter picks one of three bind methods by item type.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.util.GlideUtils;
import app.util.ResourceUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;
import com.welnevia.app.tzzyzsbd.bean.ListMultipleEntity;
import com.welnevia.app.tzzyzsbd.bean.TuiguangProfitDetailBean;
import com.welnevia.app.tzzyzsbd.bean.base.BaseBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import network.ApiClient;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import observer.BaseObserver;

/**
 * 推广人收益明细
 */
public class ProfitDetailActivity extends BaseActivity {
    @BindView(R.id.recycle_view)
    RecyclerView  recycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.head_title)
    TextView title;
    private ProfitDetailAdapter adapter;
    /**
     * Backing list for the adapter and the span lookup. After a successful first load or refresh
     * it starts with the summary row; otherwise it holds one empty-state row, and load-more
     * appends record rows at the end.
     */
    private ArrayList<ListMultipleEntity> items=new ArrayList<>();
    /**
     * Page to request next. It starts at 1 and is reset to 1 on pull-to-refresh. It is raised by
     * one before each load-more and lowered again if that load fails or returns no list, so a
     * failed request for page 3 leaves it at 2 and the next pull-up asks for page 3 again.
     */
    private int pageNo=1;
    /**
     * Set just before each call to loadProfitDetails and read by its callbacks when the reply
     * arrives.
     */
    private int refreshMode=1; //1.首次刷新；2.下拉刷新；3.上拉加载


    @Override
    protected int getLayoutId() {
        return R.layout.activity_profit_detail;
    }

    @Override
    protected void initViews() {
        // Binding must come before setupViews, which uses title, recycleView and refreshLayout.
        ButterKnife.bind(this);
        setupViews();
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }

    private void setupViews(){
        title.setText(getString(R.string.tuiguang_text47));
        adapter=new ProfitDetailAdapter(items);
        // Six columns. Every entity built in this file passes 6 as its second argument, and the
        // lookup below gives each row its own span size.
        GridLayoutManager layoutManager=new GridLayoutManager(this,6);
        recycleView.setLayoutManager(layoutManager);
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // Looks up the activity's items list at the adapter position, so each row takes
                // getSpanSize() of the six columns.
                return items.get(position).getSpanSize();
            }
        });
        recycleView.setAdapter(adapter);

        refreshLayout.setRefreshHeader(createClassicsHeader());
        refreshLayout.setRefreshFooter(createClassicsFooter());
        // Pull-up loading stays off while the content does not fill the view, so a short first
        // page cannot trigger onLoadMore.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshMode=2;
                // A refresh always restarts from the first page; on success showCourseList
                // replaces everything in items.
                pageNo=1;
                loadProfitDetails();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshMode=3;
                // Advanced before the request; the reply handler steps it back if the page fails
                // or comes back without a list.
                pageNo++;
                loadProfitDetails();
            }
        });

        // The first load shows a loading message instead of the refresh header, and both callbacks
        // close it with dismissLoading while refreshMode is 1.
        refreshMode=1;
        showMessage(ResourceUtil.getString2(R.string.string_toast26));
        loadProfitDetails();
    }

    /**
     * Requests page pageNo with ten records per page. The call runs on the IO scheduler and the
     * reply is delivered on the main thread, so the handlers can touch views. onNext first closes
     * the indicator for the current refreshMode, then rebuilds the list in modes 1 and 2 or
     * appends rows in mode 3.
     */
    private void loadProfitDetails(){
        Map<String, Object> map=new HashMap<>();
        map.put("pageNo",pageNo);
        map.put("pageSize",10);

        ApiClient.getInstance().getApiService().getProfitDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<TuiguangProfitDetailBean>>() {
                    @Override
                    public void onNext(BaseBean<TuiguangProfitDetailBean> response) {
                        super.onNext(response);
                        //-----------结束当前加载状态--------------------------------------
                        if (refreshMode==1){
                            dismissLoading();
                        }else if (refreshMode==2){
                            refreshLayout.finishRefresh();
                        }else {
                            refreshLayout.finishLoadMore();
                        }

                        TuiguangProfitDetailBean bean=response.getData();
                        //-------------------首次加载或下拉刷新，显示有数据或空数据和无数据状态----------------------------------------------
                        if (refreshMode==1 || refreshMode==2){
                            // A null data body gives the empty row with noData false, the same as
                            // a failed request. A body whose record list is null or empty gives
                            // noData true.
                            if (bean==null){
                                showEmptyState(false);
                            }else {
                                List<TuiguangProfitDetailBean.CourseListBean> dataList=bean.getCourseList();
                                if (dataList!=null && dataList.size()>0){
                                    showCourseList(bean);
                                }else {
                                    showEmptyState(true);
                                }
                            }
                        }else {
                            //---------------------上拉加载------------------------------------------------------
                            if (bean!=null && bean.getCourseList()!=null){
                                // Appended rows go after the existing ones and never get the index
                                // that showCourseList sets on its first record row.
                                for (TuiguangProfitDetailBean.CourseListBean dataBean:bean.getCourseList()){
                                    ListMultipleEntity contentEntity=new ListMultipleEntity(2,6);
                                    contentEntity.setObject(dataBean);
                                    items.add(contentEntity);
                                }
                                adapter.notifyDataSetChanged();
                            }else {
                                // A reply with no body or no list undoes the increment, so pageNo
                                // again names the last page shown.
                                pageNo--;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, the first load and a refresh replace the list with the
                        // noData=false empty row. A failed load-more keeps the rows already shown
                        // and only undoes the page increment.
                        if (refreshMode==1){
                            dismissLoading();
                            showEmptyState(false);
                        }else if (refreshMode==2){
                            refreshLayout.finishRefresh();
                            showEmptyState(false);
                        }else {
                            refreshLayout.finishLoadMore();
                            pageNo--;
                        }
                    }
                });
    }

    /**
     * Rebuilds items from scratch: the summary row holding the whole bean, then one row per
     * record. onNext only calls this after checking the list is non-empty, so the else branch is
     * reached only if the method is called with an empty list.
     */
    private void showCourseList(TuiguangProfitDetailBean bean){
        items.clear();
        ListMultipleEntity headerEntity=new ListMultipleEntity(1,6);
        headerEntity.setObject(bean);
        items.add(headerEntity);

        List<TuiguangProfitDetailBean.CourseListBean> dataList=bean.getCourseList();
        if (dataList!=null && dataList.size()>0){
            for (int i=0;i<dataList.size();i++){
                TuiguangProfitDetailBean.CourseListBean dataBean=dataList.get(i);
                ListMultipleEntity contentEntity=new ListMultipleEntity(2,6);
                // Only the first record row of a rebuilt page gets an index set; rows added by
                // load-more keep the default.
                if (i==0){
                    contentEntity.setIndex(-1000);
                }
                contentEntity.setObject(dataBean);
                items.add(contentEntity);
            }
        }else {
            ListMultipleEntity noDataEntity=new ListMultipleEntity(3,6);
            noDataEntity.setNoData(true);
            items.add(noDataEntity);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the whole list with one empty-state row. bindEmptyHolder uses noData to pick the
     * message: true means a successful reply with no records, false means a null body or a failed
     * request.
     */
    private void showEmptyState(boolean noData){
        items.clear();
        ListMultipleEntity noDataEntity=new ListMultipleEntity(3,6);
        noDataEntity.setNoData(noData);
        items.add(noDataEntity);
        adapter.notifyDataSetChanged();
    }

    //======================================数据加载绑定==============================================
    private void bindSummaryHolder(BaseViewHolder holder, ListMultipleEntity entity){
        // Used for item type 1. The entity's object is the whole page bean set in showCourseList,
        // and the to-be-settled, settled and total amounts are each shown through
        // AppUtils.formatMoney.
        TextView stayProfit=holder.getView(R.id.stay_profit);
        TextView profit=holder.getView(R.id.profit);
        TextView totalProfit=holder.getView(R.id.total_profit);
        TuiguangProfitDetailBean bean=(TuiguangProfitDetailBean) entity.getObject();

        stayProfit.setText(AppUtils.formatMoney(bean.getToBeSettlement()));
        profit.setText(AppUtils.formatMoney(bean.getSettled()));
        totalProfit.setText(AppUtils.formatMoney(bean.getTotal()));
    }

    private void bindEmptyHolder(BaseViewHolder holder, ListMultipleEntity entity){
        ImageView emptyImgView=holder.getView(R.id.img_view);
        TextView emptyTextView=holder.getView(R.id.title_name);
        TextView schoolTextView=holder.getView(R.id.view_text);
        emptyImgView.setImageResource(R.mipmap.empty_image_bg);
        // The message depends on the noData flag set by showEmptyState; the secondary text view is
        // always hidden here.
        if (entity.isNoData()) {
            emptyTextView.setText(getString(R.string.book_text37));
        }else {
            emptyTextView.setText(getString(R.string.string_page_state3));
        }
        schoolTextView.setVisibility(View.GONE);
    }

    //--------------------------绑定收益记录项--------------------------------------------
    private void bindCourseHolder(BaseViewHolder holder, ListMultipleEntity entity){
        // Used for item type 2, where the object is one CourseListBean. The avatar loads through
        // GlideUtils, and the formatted amount gets a leading plus sign.
        CircleImageView avatar=holder.getView(R.id.avatar);
        TextView userName=holder.getView(R.id.user_name);
        TextView originText=holder.getView(R.id.origin);
        TextView profitText=holder.getView(R.id.profit_money);
        TextView profitTime=holder.getView(R.id.profit_time);

        TuiguangProfitDetailBean.CourseListBean courseBean=(TuiguangProfitDetailBean.CourseListBean)entity.getObject();
        GlideUtils.loadImage(this,courseBean.getAvatar(),avatar);
        userName.setText(courseBean.getName());
        originText.setText(courseBean.getContent());
        profitText.setText("+"+AppUtils.formatMoney(courseBean.getMoney()));
        profitTime.setText(courseBean.getCreateTime());
    }

    //-------------------------------------收益记录适配器----------------------------
    private class ProfitDetailAdapter extends BaseMultiItemQuickAdapter<ListMultipleEntity, BaseViewHolder> {

        /**
         * Maps item types to row layouts: 1 is the summary, 2 a record and 3 the empty state.
         * convert switches on the same three numbers.
         */
        public ProfitDetailAdapter(List<ListMultipleEntity> items) {
            super(items);
            addItemType(1, R.layout.item_tuiguang_total_profit_layout);
            addItemType(2, R.layout.item_tuiguang_profit_layout);
            addItemType(3, R.layout.item_list_empty_layout);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ListMultipleEntity entity) {
            // Any other view type binds nothing.
            switch (holder.getItemViewType()) {
                case 1:
                    bindSummaryHolder(holder,entity);
                    break;
                case 2:
                    bindCourseHolder(holder,entity);
                    break;
                case 3:
                    bindEmptyHolder(holder,entity);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }

    @OnClick(R.id.back_view)
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
        }
    }

}
