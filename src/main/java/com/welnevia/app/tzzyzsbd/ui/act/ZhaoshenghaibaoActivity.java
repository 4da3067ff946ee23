/*
 * Shows a server-paged list of posters in a two-column grid, with pull-to-refresh and pull-up
 * load-more. Every load goes through loadData, which sends pageNo with a page size of 10. loadMode
 * decides whether the response replaces the list (1 initial, 2 refresh) or is appended (3), and
 * which indicator is closed. requestSeq numbers the requests, so a late answer to an older one
 * only ends its own indicator and leaves the list alone. An empty first page or a failed replace
 * swaps the list for a placeholder panel, and tapping an item opens the detail screen for
 * logged-in users.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.GsonUtils;
import app.util.ResourceUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.adapter.ZhaoshenghaibaoAdapter;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;
import com.welnevia.app.tzzyzsbd.bean.HaibaoBean;
import com.welnevia.app.tzzyzsbd.bean.base.BaseBean;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import network.ApiClient;

import observer.BaseObserver;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 招生海报列表页
 */
public class ZhaoshenghaibaoActivity extends BaseActivity {

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.btn_no_data)
    TextView btnNoData;
    @BindView(R.id.refresh_zhaoshenghaibao)
    SmartRefreshLayout refreshZhaoshenghaibao;
    @BindView(R.id.list_zhaoshenghaibao)
    RecyclerView listZhaoshenghaibao;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * One-based page sent to the server. Load-more raises it before the request and lowers it
     * again when that page brings null data or fails.
     */
    private int pageNo = 1;
    // 1：首次加载，2：下拉刷新，3：加载更多
    private int loadMode = 1;
    /**
     * This same list object is given to the adapter at construction. The code only clears and
     * fills it in place, and then calls notifyDataSetChanged.
     */
    private ArrayList<HaibaoBean> dataList = new ArrayList<>();
    private ZhaoshenghaibaoAdapter adapter;
    // Number of the latest request; responses to older requests only end their own indicator.
    private int requestSeq = 0;

    /**
     * Closes the indicator that matches a request's mode: dismissLoading for 1, the refresh header
     * for 2, and the load-more footer for any other value.
     */
    private void finishLoading(int mode) {
        if (mode == 1) {
            dismissLoading();
        } else if (mode == 2) {
            refreshZhaoshenghaibao.finishRefresh();
        } else {
            refreshZhaoshenghaibao.finishLoadMore();
        }
    }

    /**
     * Replaces the list with the network-error panel. Its retry button restarts from page 1 in
     * mode 1, so a successful answer replaces the list and showContent brings it back.
     */
    private void showErrorView() {
        refreshZhaoshenghaibao.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(R.drawable.no_network);
        tvNoData.setText(ResourceUtil.getString2(R.string.net_error));
        btnNoData.setVisibility(View.VISIBLE);
        btnNoData.setText(ResourceUtil.getString2(R.string.retry));
        btnNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMessage(ResourceUtil.getString2(R.string.loading));
                pageNo = 1;
                loadMode = 1;
                loadData();
            }
        });
    }

    /**
     * Replaces the list with the no-data panel and hides the button. While the refresh layout is
     * gone, pull-to-refresh cannot be used from this panel.
     */
    private void showEmptyView() {
        refreshZhaoshenghaibao.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(R.drawable.no_data);
        tvNoData.setText(ResourceUtil.getString2(R.string.no_data));
        btnNoData.setVisibility(View.GONE);
    }

    /**
     * A response to an older request only closes its own indicator. The latest one reads loadMode,
     * which still holds the mode it was sent with.
     */
    private void loadData() {
        // The mode is copied for each request, so a stale response can still close the right
        // indicator after loadMode has moved on.
        final int mode = loadMode;
        // Pre-increment: the first request gets id 1, and each newer call makes every earlier id
        // stale.
        final int requestId = ++requestSeq;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", 10);
        // The request runs on the io scheduler, and its callbacks come back on the main thread,
        // where the views are changed.
        ApiClient.getInstance().getApiService().getHaibaoList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ArrayList<HaibaoBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<HaibaoBean>> baseBean) {
                        super.onNext(baseBean);
                        // Example: a refresh sends request 1 (mode 2), then a load-more sends
                        // request 2 (mode 3). When 1 answers, 1 != 2, so only finishRefresh runs
                        // and its data is dropped.
                        if (requestId != requestSeq) {
                            finishLoading(mode);
                            return;
                        }
                        if (loadMode == 1 || loadMode == 2) {
                            if (loadMode == 1) {
                                dismissLoading();
                            } else {
                                refreshZhaoshenghaibao.finishRefresh();
                            }
                            // Modes 1 and 2 replace the whole list. A null body or null data
                            // leaves it empty, which leads to the empty panel.
                            dataList.clear();
                            if (baseBean != null && baseBean.getData() != null) {
                                dataList.addAll(baseBean.getData());
                            }
                            if (dataList.size() <= 0) {
                                showEmptyView();
                            }else{
                                // showContent also restores the list after an earlier empty or
                                // error panel.
                                showContent();
                            }
                        }else{
                            // Load-more appends without switching panels, so an empty further page
                            // never hides the items already shown.
                            refreshZhaoshenghaibao.finishLoadMore();
                            if (baseBean != null && baseBean.getData() != null) {
                                dataList.addAll(baseBean.getData());
                                adapter.notifyDataSetChanged();
                            } else {
                                // Example: pageNo goes from 2 to 3 for a load-more. Null data
                                // brings it back to 2, so the next pull asks for page 3 again. A
                                // non-null empty list keeps the raised number.
                                pageNo--;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (requestId != requestSeq) {
                            finishLoading(mode);
                            return;
                        }
                        // A failed initial load or refresh shows the error panel. A failed
                        // load-more keeps the current list and only undoes the page increment.
                        if (loadMode == 1 || loadMode == 2) {
                            if (loadMode == 1) {
                                dismissLoading();
                            } else {
                                refreshZhaoshenghaibao.finishRefresh();
                            }
                            showErrorView();
                        }else{
                            refreshZhaoshenghaibao.finishLoadMore();
                            pageNo--;
                        }
                    }
                });
    }

    private void showContent() {
        refreshZhaoshenghaibao.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Reloads from page 1 in mode 1, replacing the whole list and using dismissLoading to close
     * the indicator.
     */
    @Override
    public void onUpdateHaibaoList() {
        super.onUpdateHaibaoList();
        pageNo = 1;
        loadMode = 1;
        loadData();
    }

    @Override
    protected void initViews() {
        tvTitle.setText(ResourceUtil.getString2(R.string.zhaoshenghaibao));
        refreshZhaoshenghaibao.setRefreshHeader(new ClassicsHeader(this));
        refreshZhaoshenghaibao.setRefreshFooter(new ClassicsFooter(this));
        // With auto load-more off, the footer's load-more fires only when the user pulls it, not
        // when scrolling reaches the end.
        refreshZhaoshenghaibao.setEnableAutoLoadMore(false);
        refreshZhaoshenghaibao.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1. Mode 2 makes the answer close the header instead of
                // calling dismissLoading.
                pageNo = 1;
                loadMode = 2;
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before sending. onNext and onError lower it again when the page brings
                // null data or fails.
                pageNo++;
                loadMode = 3;
                loadData();
            }
        });
        adapter = new ZhaoshenghaibaoAdapter(this, dataList);
        listZhaoshenghaibao.setLayoutManager(new GridLayoutManager(this, 2));
        listZhaoshenghaibao.setAdapter(adapter);
        adapter.setOnItemClickListener(new ZhaoshenghaibaoAdapter.OnHaibaoItemClickListener() {
            @Override
            public void onItemClick(View view, Integer position) {
                // Guests go to one-click login instead. For logged-in users, the tapped item is
                // passed as JSON under "data", which the detail screen parses back in its
                // initViews.
                if (isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", GsonUtils.toJson(dataList.get(position)));
                    openActivityWithBundle(ZhaoshenghaibaoDetailActivity.class, bundle);
                } else {
                    startOneClickLogin();
                }
            }
        });
        // First load: shows the loading message, then requests page 1 in mode 1, whose answer goes
        // through dismissLoading.
        showMessage(ResourceUtil.getString2(R.string.loading));
        pageNo = 1;
        loadMode = 1;
        loadData();
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_zhaoshenghaibao;
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
