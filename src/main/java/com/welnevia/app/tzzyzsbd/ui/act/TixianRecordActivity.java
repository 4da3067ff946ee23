/*
 * Shows a paged list of withdrawal records in a RecyclerView inside a SmartRefreshLayout.
 * loadRecords requests page pageNo with ten records per page. The shared loadMode field tells the
 * callbacks why the request was made: 1 for the first load under a loading dialog, 2 for
 * pull-to-refresh, anything else for load-more. The first load and refresh replace the list or
 * show the empty or error state. Load-more appends, and steps pageNo back when the page is empty
 * or fails. The error state's retry button reruns loadRecords with the loadMode and pageNo current
 * at that moment.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.adapter.TixianRecordAdapter;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;
import com.welnevia.app.tzzyzsbd.bean.TuiguangTixianRecordBean;
import com.welnevia.app.tzzyzsbd.bean.base.BaseBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import network.ApiClient;

import observer.BaseObserver;

public class TixianRecordActivity extends BaseActivity {


    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView title;

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.btn_no_data)
    TextView btnNoData;
    /**
     * Shared with the adapter, which reads it in place; every change is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<TuiguangTixianRecordBean> records = new ArrayList<>();
    private TixianRecordAdapter adapter;
    /**
     * 1-based page number. Refresh resets it to 1, load-more raises it first and lowers it again
     * on an empty or failed page.
     */
    private int pageNo = 1;
    /**
     * Set before each loadRecords call and read in its callbacks: 1 first load, 2 refresh, 3
     * load-more.
     */
    private int loadMode = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tixian_record;
    }

    @Override
    protected void initViews() {
        setupViews();
        loadMode = 1;//第一次进来
        showMessage(ResourceUtil.getString2(R.string.loading));
        loadRecords();
    }

    private void loadRecords() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        ApiClient.getInstance().getApiService().getTixianRecord(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<List<TuiguangTixianRecordBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<TuiguangTixianRecordBean>> rsBean) {
                        super.onNext(rsBean);
                        // Closes whichever indicator belongs to the mode that started this
                        // request.
                        if (loadMode == 1) {
                            dismissLoading();
                        } else if (loadMode == 2) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        // Load-more: a non-empty page is appended. An empty page steps pageNo
                        // back. Example: page 4 returns nothing, pageNo goes back to 3, and the
                        // next pull-up asks for page 4 again.
                        if (loadMode != 1 && loadMode != 2) {
                            if (rsBean.getData().size() > 0) {
                                records.addAll(rsBean.getData());
                                adapter.notifyDataSetChanged();
                            } else {
                                pageNo--;
                            }
                        } else {
                            // First load or refresh: the list is replaced only when data came
                            // back. An empty result leaves the old records in the adapter but
                            // hides them behind the empty state.
                            if (rsBean.getData().size() > 0) {
                                showRecordList();
                                records.clear();
                                records.addAll(rsBean.getData());
                                adapter.notifyDataSetChanged();
                            } else {
                                showEmptyState();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadMode == 1) {
                            dismissLoading();
                            showErrorState();
                        } else if (loadMode == 2) {
                            refreshLayout.finishRefresh();
                            showErrorState();
                        } else {
                            // A failed load-more keeps the list on screen and undoes the page
                            // step, so the same page is requested next time.
                            pageNo--;
                            refreshLayout.finishLoadMore();
                        }
                    }
                });

    }

    private void showRecordList() {
        refreshLayout.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
    }

    private void showErrorState() {
        refreshLayout.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(R.drawable.ic_fail_wind);
        tvNoData.setText(getString(R.string.load_fail_to_retry));
        btnNoData.setVisibility(View.VISIBLE);
        btnNoData.setText(getString(R.string.retry));
        // Retry reuses the current loadMode. After a failed first load it stays 1, and after a
        // failed refresh it stays 2 with pageNo 1.
        btnNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRecords();
            }
        });
    }

    private void showEmptyState() {
        refreshLayout.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(R.drawable.ic_fail_wind);
        tvNoData.setText(getString(R.string.no_result));
        btnNoData.setVisibility(View.GONE);
    }

    private void setupViews() {
        title.setText(getString(R.string.tuiguang_earning_history));
        adapter = new TixianRecordAdapter(this, records);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new TixianRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Integer position) {
            }
        });
        refreshLayout.setRefreshHeader(createClassicsHeader());
        refreshLayout.setRefreshFooter(createClassicsFooter());
        // Load-more stays off while the records do not fill the screen, so a short first page
        // cannot trigger a request for page 2.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Refresh restarts at page 1; its result replaces records instead of appending.
                loadMode = 2;
                pageNo = 1;
                loadRecords();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // pageNo is raised before the request; the callbacks undo this when the page is
                // empty or the request fails.
                loadMode = 3;
                pageNo++;
                loadRecords();
            }
        });
    }


    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
