/*
 * Shows a paged two-column grid of new-user guides fetched from the server, with pull-to-refresh
 * and pull-up load-more. pageNo and loadMode are shared state: each trigger (first load, refresh,
 * load-more, retry) sets them and then calls loadGuides. The response handler reads loadMode to
 * decide whether to replace or append the list and which progress indicator to stop. Tapping an
 * item sends a study record to the server and opens PlayVideoActivity with the item's title and
 * URL.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.adapter.NewUserGuideAdapter;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;
import com.welnevia.app.tzzyzsbd.bean.NewUserGuide;
import com.welnevia.app.tzzyzsbd.bean.base.BaseBean;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import toast.ToastUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import network.ApiClient;

import observer.BaseObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import utils.PathUtils;

public class NewUserGuideActivity extends BaseActivity {

    @BindView(R.id.head_title)
    TextView tvTitle;
    @BindView(R.id.list_zhaoshenghaibao)
    RecyclerView listZhaoshenghaibao;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.btn_no_data)
    TextView btnNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.refresh_zhaoshenghaibao)
    SmartRefreshLayout refreshZhaoshenghaibao;

    /**
     * The adapter shares this list, so every change is made in place and followed by a notify
     * call.
     */
    private ArrayList<NewUserGuide> guides = new ArrayList<>();

    /**
     * The page number starts at 1. Load-more raises it before the request and lowers it again if
     * the request gets no data or fails.
     */
    private int pageNo = 1;
    /**
     * loadMode 1 is the first load or a retry (it ends with dismissLoading), 2 is pull-to-refresh,
     * and 3 is load-more.
     */
    private int loadMode = 1;

    private NewUserGuideAdapter adapter;

    @Override
    protected int getLayoutId() {
        return 2131558456;
    }

    @Override
    protected void initViews() {
        tvTitle.setText("新手指导");

        refreshZhaoshenghaibao.setRefreshHeader(new ClassicsHeader(this));
        refreshZhaoshenghaibao.setRefreshFooter(new ClassicsFooter(this));
        // With auto load-more off, the next page loads only when the user pulls up.
        refreshZhaoshenghaibao.setEnableAutoLoadMore(false);
        refreshZhaoshenghaibao.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with page 2 shown, load-more asks for page 3. If that fails, pageNo
                // goes back to 2, so the next pull asks for page 3 again.
                pageNo = pageNo + 1;
                loadMode = 3;
                loadGuides();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh goes back to page 1, and mode 2 makes the response replace the list.
                pageNo = 1;
                loadMode = 2;
                loadGuides();
            }
        });

        adapter = new NewUserGuideAdapter(this, guides);
        GridLayoutManager layout = new GridLayoutManager(this, 2);
        listZhaoshenghaibao.setLayoutManager(layout);
        listZhaoshenghaibao.setAdapter(adapter);
        adapter.setOnItemClickListener(new NewUserGuideAdapter.OnItemClickListener() {//设置监听，跳转到播放页面
            @Override
            public void onItemClick(View view, Integer postion) {
                // postion is the tag set at bind time, an index into this same list. recordStudy
                // runs on its own, and the new screen opens without waiting for it.
                NewUserGuide guide = guides.get(postion);
                recordStudy(guide.getId());
                Bundle bundle = new Bundle();
                bundle.putString("title", guide.getContent());
                bundle.putString("url", guide.getUrl());
                openActivityWithBundle(PlayVideoActivity.class, bundle);
            }
        });
        loadGuides();
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }


    private void showList() {
        refreshZhaoshenghaibao.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        // Rebinds all cards, which also brings back the list after an empty or error state.
        adapter.notifyDataSetChanged();
    }

    private void showErrorState() {
        refreshZhaoshenghaibao.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(2131689562);
        tvNoData.setText(PathUtils.getString(2131886536));
        btnNoData.setText(PathUtils.getString(2131886535));
        // Retry resets to page 1 and mode 1, so a successful response replaces the list and
        // dismisses the loading indicator.
        btnNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessage(PathUtils.getString(2131886343));
                pageNo = 1;
                loadMode = 1;
                loadGuides();
            }
        });
    }

    private void showEmptyState() {
        refreshZhaoshenghaibao.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(2131689563);
        tvNoData.setText(PathUtils.getString(2131886471));
        // The empty state has no retry action, so its button is hidden.
        btnNoData.setVisibility(View.GONE);
    }

    private void recordStudy(int id) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        // The server's info message is shown as a toast. Errors are ignored, so a failed record
        // does not affect opening the video.
        ApiClient.getInstance().getApiService()
                .recordGuideStudy(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> bean) {
                        super.onNext(bean);
                        ToastUtils.show(bean.getInfo());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    private void loadGuides() {
        Map<String, Object> param = new HashMap<>();
        param.put("pageNo", pageNo);
        // Each page holds 10 items.
        param.put("pageSize", 10);
        ApiClient.getInstance().getApiService()
                .getNewUserGuideList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ArrayList<NewUserGuide>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<NewUserGuide>> bean) {
                        super.onNext(bean);
                        // First load, retry and refresh all clear the list before adding the
                        // response, so old items never mix with page 1.
                        if (loadMode == 1 || loadMode == 2) {
                            if (loadMode == 1) dismissLoading();
                            else refreshZhaoshenghaibao.finishRefresh();
                            guides.clear();
                            if (bean != null && bean.getData() != null) guides.addAll(bean.getData());
                            // If the response has no items (null data or an empty list), the empty
                            // state replaces the grid.
                            if (guides.size() <= 0) showEmptyState();
                            else showList();
                        } else {
                            // Load-more appends to the list. If the data is null, the page is
                            // rolled back; an empty non-null list adds nothing and keeps the
                            // higher pageNo.
                            refreshZhaoshenghaibao.finishLoadMore();
                            if (bean != null && bean.getData() != null) {
                                guides.addAll(bean.getData());
                                adapter.notifyDataSetChanged();
                            } else pageNo = pageNo - 1;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error on first load or refresh swaps the grid for the error state. An
                        // error on load-more keeps the current items and only rolls back the page.
                        if (loadMode == 1 || loadMode == 2) {
                            if (loadMode == 1) dismissLoading();
                            else refreshZhaoshenghaibao.finishRefresh();
                            showErrorState();
                        } else {
                            refreshZhaoshenghaibao.finishLoadMore();
                            pageNo = pageNo - 1;
                        }
                    }
                });
    }
}
