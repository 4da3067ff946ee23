/*
 * Shows a list of subject items fetched from the API service and lets the user open one for
 * editing or delete one after confirming in a dialog. initViews wires the refresh layout and
 * adapter and starts the first loadSubjects call; later loads come from pull-to-refresh, the
 * error-state retry button or onRefreshSchoolDetail. Each load result picks one of three views by
 * toggling the refresh layout and the no-data block: the list, an empty state, or an error state
 * with a retry button. subjectList is the one list shared by the adapter and the click handlers,
 * and selectedPosition carries the chosen row from the delete click to deleteClass.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.GsonUtils;
import app.util.ResourceUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.adapter.BanxingDetailAdapter;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;
import com.welnevia.app.tzzyzsbd.bean.SchoolDetailBean;
import com.welnevia.app.tzzyzsbd.bean.base.BaseBean;
import com.welnevia.app.tzzyzsbd.view.dialog.CustomDialog;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import event.EventMessage;
import event.EventType;

import network.ApiClient;

import observer.BaseObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BanxingDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refresh_banxing_detail)
    SmartRefreshLayout refreshBanxingDetail;
    @BindView(R.id.list_banxing_detail)
    RecyclerView listBanxingDetail;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.btn_no_data)
    TextView btnNoData;

    /**
     * Created in initViews before the first loadSubjects call; showSubjectList dereferences it.
     */
    private BanxingDetailAdapter adapter;
    /**
     * Filled in place by loadSubjects and handed to the adapter once; positions reported by the
     * adapter index into this list.
     */
    private ArrayList<SchoolDetailBean.SubjectListDTO> subjectList = new ArrayList<>();
    /**
     * Row chosen in onDeleteClick, read later by deleteClass when the dialog is confirmed.
     */
    private int selectedPosition;
    /**
     * Built on the first delete click and reused after that; onDestroy dismisses it.
     */
    private CustomDialog confirmDialog;

    @Override
    protected int getLayoutId() {
        return 2131558433;
    }

    /**
     * Replaces the list with the no-data block plus a retry button; loadSubjects uses it on any
     * failure.
     */
    private void showErrorState() {
        refreshBanxingDetail.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(2131689558);
        tvNoData.setText(ResourceUtil.getString2(2131886529));
        btnNoData.setText(ResourceUtil.getString2(2131886528));
        btnNoData.setVisibility(View.VISIBLE);

        // Setting the listener on each call replaces the earlier one, so repeated errors still
        // leave a single retry action that shows the message and reloads.
        btnNoData.setOnClickListener(view -> {
            showMessage(ResourceUtil.getString2(2131886341));
            loadSubjects();
        });
    }
    /**
     * Uses the same block as the error state but hides the button; loadSubjects uses it when the
     * request succeeds with zero rows.
     */
    private void showEmptyState() {
        refreshBanxingDetail.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(2131689559);
        tvNoData.setText(ResourceUtil.getString2(2131886464));
        btnNoData.setVisibility(View.GONE);

    }

    /**
     * Sends the id of the row at selectedPosition to deleteSubjects; the local list is not changed
     * here.
     */
    private void deleteClass(){
        showMessage(ResourceUtil.getString2(2131886341));
        Map<String, Object> map = new HashMap<>();
        // Reads subjectList when the user confirms, so the id is that of whatever row sits at
        // selectedPosition at that moment.
        map.put("ids", subjectList.get(selectedPosition).getId());
        ApiClient.getInstance().getApiService().deleteSubjects(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> bean) {
                        super.onNext(bean);
                        ToastUtils.show(ResourceUtil.getString2(2131886210));
                        dismissLoading();
                        // Instead of reloading directly, this posts a REFRESH_SCHOOL_DETAIL event
                        // on the EventBus for its subscribers.
                        EventBus.getDefault().post(new EventMessage(EventType.REFRESH_SCHOOL_DETAIL));

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                        // A failed delete only hides the loading and shows a toast; the list stays
                        // as it was.
                        ToastUtils.show(ResourceUtil.getString2(2131886209));
                    }
                });
    }

    /**
     * Fetches all subjects in one request and rebuilds the screen from the result.
     */
    private void loadSubjects() {
        Map<String, Object> map = new HashMap<>();
        // Always page 1 with pageSize 1000; no later page is ever requested.
        map.put("pageNo", 1);
        map.put("pageSize", 1000);
        ApiClient.getInstance().getApiService().getSubjectList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ArrayList<SchoolDetailBean.SubjectListDTO>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<SchoolDetailBean.SubjectListDTO>> bean) {
                        super.onNext(bean);
                        dismissLoading();
                        // finishRefresh ends the pull-to-refresh animation in both callbacks,
                        // whichever path started the load.
                        refreshBanxingDetail.finishRefresh();
                        // Cleared before the null check, so a null body or null data ends as an
                        // empty list: data of 3 items gives size 3 and the list view, while null
                        // data gives size 0 and the empty state. Clearing in place keeps the same
                        // object the adapter was given.
                        subjectList.clear();
                        if (bean != null && bean.getData() != null) {
                            subjectList.addAll(bean.getData());
                        }
                        if (subjectList.size() <= 0) {
                            showEmptyState();
                        } else {
                            showSubjectList();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        refreshBanxingDetail.finishRefresh();
                        // Any failure switches to the error state, whose retry button calls
                        // loadSubjects again.
                        showErrorState();
                    }
                });
    }

    /**
     * Undoes either no-data state and reports the whole dataset as changed, since subjectList was
     * cleared and refilled rather than edited row by row.
     */
    private void showSubjectList() {
        refreshBanxingDetail.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshSchoolDetail() {
        super.onRefreshSchoolDetail();
        // Reloads with the same message-then-load sequence as initViews and the retry button.
        showMessage(ResourceUtil.getString2(2131886341));
        loadSubjects();
    }

    @Override
    protected void initViews() {
        tvTitle.setText(ResourceUtil.getString2(2131886151));
        refreshBanxingDetail.setRefreshHeader(new ClassicsHeader(this));
        // Load-more is turned off while the content does not fill the screen; onLoadMore does
        // nothing.
        refreshBanxingDetail.setEnableLoadMoreWhenContentNotFull(false);
        refreshBanxingDetail.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadSubjects();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }
        });

        // The adapter gets subjectList itself, which is why loadSubjects refills that list instead
        // of assigning a new one.
        adapter = new BanxingDetailAdapter(this, subjectList);
        listBanxingDetail.setLayoutManager(new LinearLayoutManager(this));
        listBanxingDetail.setAdapter(adapter);

        adapter.setOnEventClickListener(new BanxingDetailAdapter.OnEventClickListener() {
            @Override
            public void onModifyClick(View v, Integer position) {
                SchoolDetailBean.SubjectListDTO bean = subjectList.get(position);
                Bundle bundle = new Bundle();
                // The row goes to BanxinInfoActivity as a JSON string under the key data.
                bundle.putString("data", GsonUtils.toJson(bean));
                openActivityWithBundle(BanxinInfoActivity.class, bundle);

            }

            @Override
            public void onDeleteClick(View v, Integer position) {
                // Kept in a field because the reused dialog's confirm callback calls deleteClass
                // without a position.
                selectedPosition = position;
                // The confirm listener is captured once but reads selectedPosition only when
                // pressed, so the reused dialog still deletes the row chosen most recently.
                if (confirmDialog == null) {
                    confirmDialog = new CustomDialog(BanxingDetailActivity.this, "删除班级后，班级数据将清空，是否删除。", "取消", true, "删除", true, "温馨提示", new CustomDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            deleteClass();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                // Keeps a second tap from showing the dialog again while it is already visible.
                if (!confirmDialog.isShowing()) {
                    confirmDialog.show();
                }

            }
        });
        // First load, started only after the adapter exists so that showSubjectList can notify it.
        showMessage(ResourceUtil.getString2(2131886341));
        loadSubjects();
    }


    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that may still be on screen when the activity is destroyed.
        if (confirmDialog != null) {
            confirmDialog.dismissDialog();
        }
    }
    /**
     * Reached through the ViewBinding's debounced listener on back_view.
     */
    @OnClick({R.id.back_view})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        int viewId = view.getId();
        if (viewId == R.id.back_view) {
            onBackPressed();
        }
    }
}
