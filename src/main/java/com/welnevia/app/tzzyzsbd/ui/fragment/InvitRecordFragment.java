/*
 * Shows a paged list of invitation records from the API, filtered by a pay status read from the
 * fragment arguments under "key". initViews reads that status and sets up the footer so each
 * pull-up raises pageNo and asks for the next page, while loadData builds the adapter over the
 * shared records list. onResume asks for page 1 until a first-page answer or error has arrived.
 * loadRecords sends isPay, pageNo and a page size of 10, and its main-thread callbacks branch on
 * loadMode. Mode 1 replaces the list or shows the empty or error panel; load-more appends, and
 * rolls pageNo back on an empty page or error. The callbacks use adapter, so loadData must have
 * run before any response comes back.
 */
package com.welnevia.app.tzzyzsbd.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import butterknife.BindView;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.adapter.InvitRecordAdapter;
import com.welnevia.app.tzzyzsbd.base.BaseFragment;
import com.welnevia.app.tzzyzsbd.bean.base.BaseBean;
import com.welnevia.app.tzzyzsbd.bean.base.BuyCourseInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.ApiClient;

import observer.BaseObserver;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import io.reactivex.schedulers.Schedulers;

public class InvitRecordFragment extends BaseFragment {


    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.noDataImage)
    ImageView noDataImage;
    @BindView(R.id.noDataDesc)
    TextView noDataDesc;
    @BindView(R.id.noData)
    LinearLayout noData;
    @BindView(R.id.noDataGo1)
    TextView noDataGo1;
    @BindView(R.id.noDataGo2)
    TextView noDataGo2;
    @BindView(R.id.llNoDataContainer)
    LinearLayout llNoDataContainer;

    private InvitRecordAdapter adapter;
    /**
     * The adapter in loadData is given this same list instance, so the callbacks change it in
     * place and then notify; assigning a new list here would leave the adapter showing the old
     * one.
     */
    private ArrayList<BuyCourseInfo> records = new ArrayList<>();

    /**
     * Set true only when a mode-1 request returns or fails; until then every onResume sends the
     * page-1 request again.
     */
    private boolean dataLoaded = false;
    /**
     * One-based page index. The load-more listener raises it before the request, and an empty or
     * failed page lowers it again, so the next pull asks for the same page: at page 2, a pull
     * sends 3, and an empty reply puts it back to 2.
     */
    private int pageNo = 1;

    //加载类型
    private int loadMode = 1;//1:刷新 3:加载更多

    /**
     * Stays 0 when the fragment has no arguments; it is sent as isPay and also handed to the
     * adapter.
     */
    private int payStatus;

    private void loadRecords(int payStatus) {


        Map<String, Object> map = new HashMap<>();
        map.put("isPay", payStatus);
        map.put("pageNo", pageNo);
        // With a fixed size of 10, page n asks for the n-th block of ten records.
        map.put("pageSize", 10);


        ApiClient.getInstance().getApiService().getInvitRecordList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<List<BuyCourseInfo>>>() {
                    @Override
                    public void onNext(BaseBean<List<BuyCourseInfo>> resultBean) {
                        super.onNext(resultBean);

                        // The indicator is stopped before the data is checked, so it ends even
                        // when the reply is empty or unsuccessful: the full-screen loader for mode
                        // 1, the footer animation otherwise.
                        if (loadMode == 1) {
                            dataLoaded = true;
                            dismissLoading();
                        } else {
                            refreshLayout.finishLoadMore();
                        }

                        if (loadMode == 1) {
                            // The list is cleared before the status check, so a failed or empty
                            // first page leaves no old rows behind the empty panel.
                            records.clear();
                            // Only status 1 with at least one record counts as data; any other
                            // status is shown the same as no invitations.
                            if (resultBean.getStatus() == 1 && resultBean.getData().size() > 0) {
                                showList();

                                records.addAll(resultBean.getData());
                                adapter.notifyDataSetChanged();
                            } else {
                                showInviteEmpty();
                            }
                        } else {
                            if (resultBean.getStatus() == 1 && resultBean.getData().size() > 0) {
                                records.addAll(resultBean.getData());
                                adapter.notifyDataSetChanged();
                            } else {
                                // Undoes the increment made in the load-more listener.
                                pageNo--;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A first-page error marks loading as done so onResume does not retry on
                        // its own; the retry comes from the reload button that showLoadError sets
                        // up.
                        if (loadMode == 1) {
                            dataLoaded = true;
                            dismissLoading();
                            showLoadError();
                        } else {
                            // The failed page number is rolled back so the next pull-up asks for
                            // it again.
                            pageNo--;
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }


    /**
     * These three panel methods switch the same views. Showing the list hides both no-data
     * containers.
     */
    private void showList() {
        recycleView.setVisibility(View.VISIBLE);
        llNoDataContainer.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
    }

    private void showLoadError() {
        recycleView.setVisibility(View.GONE);
        llNoDataContainer.setVisibility(View.VISIBLE);
        noData.setVisibility(View.VISIBLE);
        noDataImage.setImageResource(R.mipmap.qs5);
        noDataDesc.setText(getString(R.string.load_data_error));
        noDataGo1.setVisibility(View.VISIBLE);
        noDataGo2.setVisibility(View.GONE);
        noDataGo1.setText(getString(R.string.reload_data));
        // Reload starts again from page 1 with the current payStatus, and shows the loading
        // message first.
        noDataGo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNo = 1;

                showMessage(getString(R.string.load_data_wait));
                loadRecords(payStatus);
            }
        });
    }

    /**
     * Same layout as the error panel, but with the invite text and the second button instead of
     * the reload button.
     */
    private void showInviteEmpty() {
        recycleView.setVisibility(View.GONE);

        llNoDataContainer.setVisibility(View.VISIBLE);
        noData.setVisibility(View.VISIBLE);
        noDataImage.setImageResource(R.mipmap.qs5);
        noDataDesc.setText(getString(R.string.invit_empty));
        noDataGo1.setVisibility(View.GONE);
        noDataGo2.setVisibility(View.VISIBLE);
        noDataGo2.setText("邀请赚现金");
        noDataGo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if(getActivity()!=null){
                    if(getActivity().isFinishing()){
                        return;
                    }

                }

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Only runs until a first-page request has finished, so coming back to the screen later
        // does not reload it.
        if (!dataLoaded) {
            pageNo = 1;
            showMessage(getString(R.string.load_data_wait));
            loadRecords(payStatus);
        }
    }


    @Override
    protected void initViews() {
        Bundle b = getArguments();
        if (b != null) {
            payStatus = b.getInt("key");
        }

        // Pull-to-refresh is off and only the load-more footer is used; because load-more is
        // blocked while the content does not fill the screen, a short first page cannot trigger a
        // request for page 2.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setRefreshFooter(createClassicsFooter());
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Mode 3 is set before pageNo is raised, so the callbacks take the append path for
                // this request.
                loadMode = 3;
                pageNo++;
                loadRecords(payStatus);
            }
        });
    }

    @Override
    protected void loadData() {

        // The adapter gets payStatus as well as the records, so the list can be shown per status.
        adapter = new InvitRecordAdapter(getActivity(), records, payStatus);

        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invit_record;
    }

}
