/*
 * Fetches the user's orders ten per page through ApiClient, requesting on an IO thread and
 * handling results on the main thread. The orders are shown in a RecyclerView inside a
 * SmartRefreshLayout. Every load path goes through loadOrders: first display, pull-to-refresh,
 * load-more and the retry button. loadOrders records its mode in showLoading and isLoadMore so the
 * response callbacks know which indicator to stop and whether to append. The orders list is shared
 * with the adapter, so it is changed in place and the adapter is then notified.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevia.app.tzzyzsbd.adapter.MeMyOrderAdapter;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;
import com.welnevia.app.tzzyzsbd.bean.OrderBean;
import com.welnevia.app.tzzyzsbd.bean.base.BaseBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import toast.ToastUtils;

import network.ApiClient;

import observer.BaseObserver;

/**
 * Paged order list with pull-to-refresh and load-more. An empty or failed first page
 * swaps the list for the no-data panel.
 */
public class MeMyOrderActivity extends BaseActivity {
    @BindView(2131362972)
    TextView tvTitle;
    @BindView(2131362563)
    SmartRefreshLayout refreshLayout;

    @BindView(2131362561)
    RecyclerView recycleView;

    @BindView(2131362398)
    LinearLayout llNoData;
    @BindView(2131362241)
    ImageView ivNoData;
    @BindView(2131362907)
    TextView tvNoData;
    @BindView(2131361947)
    TextView btnNoData;

    private MeMyOrderAdapter adapter;
    /**
     * Mode of the most recent loadOrders call, read again when its response arrives; only
     * loadOrders sets it.
     */
    private boolean showLoading = false;
    private boolean isLoadMore = false;
    /**
     * Page last requested, starting at 1; load-more advances it and a failed load-more rolls it
     * back.
     */
    private int pageNum;
    /**
     * The same list instance is handed to the adapter, so it is cleared and filled in place rather
     * than replaced.
     */
    private ArrayList<OrderBean> orders = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return 2131558451;
    }

    @Override
    protected void initViews() {
        tvTitle.setText(ResourceUtil.getString2(2131886455));
        adapter = new MeMyOrderAdapter(this, orders);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MeMyOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer position) {
            }
        });
        refreshLayout.setRefreshHeader(createClassicsHeader());
        refreshLayout.setRefreshFooter(createClassicsFooter());
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));
        // The first load uses the loading dialog rather than the refresh header.
        loadOrders(true, false);
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }

    @OnClick({2131362154})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case 2131362154:
                onBackPressed();
                break;
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadOrders(false, false);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadOrders(false, true);
    }

    /**
     * Callers pass (true, false) for the first load and retry, (false, false) for pull-to-refresh
     * and (false, true) for load-more.
     */
    public void loadOrders(boolean showLoading, boolean isLoadMore) {
        this.showLoading = showLoading;
        this.isLoadMore = isLoadMore;
        if (showLoading) {
            showMessage(ResourceUtil.getString2(2131886341));
        }

        // Example: after pages 1 and 2 are shown, pageNum is 2; load-more requests page 3, while a
        // refresh resets it to 1.
        if (this.isLoadMore) {
            pageNum += 1;
        } else {
            pageNum = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("num", pageNum);
        params.put("size", 10);
        ApiClient.getInstance().getApiService().getOrderList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ArrayList<OrderBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<OrderBean>> bean) {
                        super.onNext(bean);
                        // Only one indicator is stopped: the dialog if one was shown, otherwise
                        // the footer or header that matches the mode.
                        if (MeMyOrderActivity.this.showLoading) {
                            dismissLoading();
                        } else if (MeMyOrderActivity.this.isLoadMore) {
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishRefresh();
                        }
                        ArrayList<OrderBean> data = bean.getData();
                        // Load-more appends to the pages already shown; other loads restart the list.
                        if (!MeMyOrderActivity.this.isLoadMore) {
                            orders.clear();
                        }
                        // An empty page during load-more leaves the current list as it is; on any
                        // other load it switches to the empty panel.
                        if (data != null && data.size() > 0) {
                            orders.addAll(data);
                            // An earlier empty or retry panel may have hidden the list, so it is
                            // made visible again here.
                            refreshLayout.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                        } else if (!MeMyOrderActivity.this.isLoadMore) {
                            showEmptyView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (MeMyOrderActivity.this.showLoading) {
                            dismissLoading();
                        } else if (MeMyOrderActivity.this.isLoadMore) {
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishRefresh();
                        }

                        // A failed first page hides the list behind the retry panel. A failed
                        // later page keeps the list and steps pageNum back. Example: page 3 fails,
                        // pageNum drops to 2, so the next load-more asks for page 3 again.
                        if (pageNum == 1) {
                            orders.clear();
                            showRetryView();
                        } else {
                            pageNum -= 1;
                            ToastUtils.show(ResourceUtil.getString2(2131886459));
                        }
                    }
                });
    }

    /**
     * Swaps the refresh layout for the shared no-data panel and fills it with the empty-state
     * image and texts.
     */
    private void showEmptyView() {
        refreshLayout.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(2131689559);
        tvNoData.setText(ResourceUtil.getString2(2131886452));
        btnNoData.setText(ResourceUtil.getString2(2131886453));
        btnNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Uses the same panel as showEmptyView but with retry texts. Its button reruns the first load
     * with the loading dialog, which resets pageNum to 1.
     */
    private void showRetryView() {
        refreshLayout.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(2131689558);
        tvNoData.setText(ResourceUtil.getString2(2131886529));
        btnNoData.setText(ResourceUtil.getString2(2131886528));
        btnNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadOrders(true, false);
            }
        });
    }
}
