/*
 * Shows a paged, two-column grid of HaibaoBean items fetched from the server, with pull-to-refresh
 * and pull-up to load more. pageNo and loadMode are shared state: every trigger (initViews,
 * refreshData, the retry button, the refresh header and footer) sets both, and all but initViews
 * then call loadData. The response handlers read loadMode to decide whether to replace or append
 * to haibaoList and which indicator to stop. Tapping an item opens the detail screen with that
 * item as JSON, or the phone login screen when not logged in.
 */
package com.welnevia.app.tzzyzsbd.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.adapter.ZhaoshenghaibaoAdapter;
import com.welnevia.app.tzzyzsbd.base.BaseFragment;
import com.welnevia.app.tzzyzsbd.bean.HaibaoBean;
import com.welnevia.app.tzzyzsbd.bean.base.BaseBean;
import com.welnevia.app.tzzyzsbd.ui.act.LoginPhoneActivity;
import com.welnevia.app.tzzyzsbd.ui.act.ZhaoshenghaibaoDetailActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import network.ApiClient;

import observer.BaseObserver;

import app.util.GsonUtils;
import utils.PathUtils;

public class ZhaoshenghaibaoFragment extends BaseFragment {

    @BindView(2131362574)
    SmartRefreshLayout refreshZhaoshenghaibao;
    @BindView(2131362357)
    RecyclerView listZhaoshenghaibao;
    @BindView(2131362405)
    LinearLayout llNoData;
    @BindView(2131362245)
    ImageView ivNoData;
    @BindView(2131362928)
    TextView tvNoData;
    @BindView(2131361947)
    TextView btnNoData;
    /**
     * Page index sent to the server, starting at 1. Every reload path resets it to 1; only
     * onLoadMore advances it, and a failed load-more steps it back.
     */
    private int pageNo = 1;
    private int loadMode = 1; // 1 首次加载   2 下拉刷新  3 上拉加载更多
    /**
     * Handed to the adapter in initViews and only ever changed in place here with clear and
     * addAll; onItemClick indexes it with the adapter position.
     */
    private ArrayList<HaibaoBean> haibaoList = new ArrayList<>();
    private ZhaoshenghaibaoAdapter adapter;

    @Override
    protected void loadData() {
        // Asks for page pageNo with a fixed page size of 10. The request runs on the io scheduler
        // and results arrive on the main thread, so the callbacks below can touch views.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        ApiClient.getInstance().getApiService().getHaibaoList(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean<ArrayList<HaibaoBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<HaibaoBean>> response) {
                        super.onNext(response);
                        // First load and pull-to-refresh both replace the whole list. They differ
                        // only in what is stopped: mode 1 dismisses the loading message opened by
                        // showMessage, and mode 2 finishes the refresh header.
                        if (loadMode == 1 || loadMode == 2) {
                            if (loadMode == 1) {
                                dismissLoading();
                            } else {
                                refreshZhaoshenghaibao.finishRefresh();
                            }
                            haibaoList.clear();
                            // A null response or null data counts as an empty page, so the no-data
                            // view is shown.
                            if (response != null && response.getData() != null) {
                                haibaoList.addAll(response.getData());
                            }
                            if (haibaoList.size() <= 0) {
                                showNoData();
                            } else {
                                showList();
                            }
                        } else {
                            // Load-more appends. Only a null response or null data steps pageNo
                            // back, so the next pull-up asks for the same page again: pageNo 3
                            // fails and becomes 2, and the next onLoadMore requests 3 again.
                            refreshZhaoshenghaibao.finishLoadMore();
                            if (response != null && response.getData() != null) {
                                haibaoList.addAll(response.getData());
                                adapter.notifyDataSetChanged();
                            } else {
                                pageNo--;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Mirrors onNext. A failed first load or refresh replaces the content with
                        // the error view, while a failed load-more keeps the current list and only
                        // undoes the page increment.
                        if (loadMode == 1 || loadMode == 2) {
                            if (loadMode == 1) {
                                dismissLoading();
                            } else {
                                refreshZhaoshenghaibao.finishRefresh();
                            }
                            showLoadError();
                        } else {
                            refreshZhaoshenghaibao.finishLoadMore();
                            pageNo--;
                        }

                    }
                });
    }

    private void showList() {
        // Shows the grid and hides the empty/error panel; the adapter is notified here to pick up
        // the list that onNext has just replaced.
        refreshZhaoshenghaibao.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    private void showLoadError() {
        refreshZhaoshenghaibao.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(R.mipmap.load_error);
        tvNoData.setText(PathUtils.getString(R.string.load_error));
        btnNoData.setText(PathUtils.getString(R.string.retry));
        // Retry goes through the first-load path (mode 1, page 1), so the loading message it shows
        // is dismissed by whichever of onNext or onError follows.
        btnNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMessage(PathUtils.getString(R.string.dialog_loading_msg));
                pageNo = 1;
                loadMode = 1;
                loadData();
            }
        });
    }

    private void showNoData() {
        // Unlike the error state, this state hides the button, so it offers no retry.
        refreshZhaoshenghaibao.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(R.mipmap.no_data);
        tvNoData.setText(PathUtils.getString(R.string.no_data));
        btnNoData.setVisibility(View.GONE);
    }

    /**
     * Public reload: restarts at page 1 in first-load mode, so the response replaces the list and
     * calls dismissLoading. This method shows no loading message itself.
     */
    public void refreshData() {
        pageNo = 1;
        loadMode = 1;
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zhaoshenghaibao;
    }

    protected void initData() {

    }

    @Override
    protected void initViews() {
        refreshZhaoshenghaibao.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshZhaoshenghaibao.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Load-more then runs only on an explicit pull-up, not automatically when the grid is
        // scrolled to its end.
        refreshZhaoshenghaibao.setEnableAutoLoadMore(false);
        // onRefresh restarts at page 1. onLoadMore advances one page.
        refreshZhaoshenghaibao.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                loadMode = 2;
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNo++;
                loadMode = 3;
                loadData();
            }
        });
        // The adapter must exist before any response arrives, because the response handlers call
        // adapter.notifyDataSetChanged.
        adapter = new ZhaoshenghaibaoAdapter(getActivity(), haibaoList);
        listZhaoshenghaibao.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        listZhaoshenghaibao.setAdapter(adapter);
        adapter.setOnItemClickListener(new ZhaoshenghaibaoAdapter.OnHaibaoItemClickListener() {
            @Override
            public void onItemClick(View view, Integer position) {
                if (isLogin()) {
                    Bundle bundle = new Bundle();
                    // The tapped item goes to the detail screen as a JSON string under the key
                    // "data".
                    bundle.putString("data", GsonUtils.toJson(haibaoList.get(position)));
                    openActivityWithBundle(ZhaoshenghaibaoDetailActivity.class, bundle);
                } else {
                    openActivity(LoginPhoneActivity.class);
                }
            }
        });

        // No request is made here. This only shows the loading message and sets first-load mode,
        // so the next loadData response replaces the list and dismisses that message.
        showMessage(PathUtils.getString(R.string.dialog_loading_msg));
        pageNo = 1;
        loadMode = 1;
    }

}
