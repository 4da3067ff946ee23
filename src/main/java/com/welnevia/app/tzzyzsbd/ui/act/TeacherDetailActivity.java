/*
 * Lists teachers with pull-to-refresh and lets each one be edited or deleted. loadTeachers fetches
 * up to 1000 teachers in one page and refills the shared teachers list. It then shows the list, an
 * empty view or a retry view; the last two share llNoData and its button. Editing opens
 * AddTeacherActivity with the teacher as JSON. Deleting asks for confirmation, calls the delete
 * API and, on success, posts REFRESH_SCHOOL_DETAIL instead of changing the list here.
 * onRefreshSchoolDetail reloads the whole list.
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
import com.welnevia.app.tzzyzsbd.adapter.TeacherDetailAdapter;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;
import com.welnevia.app.tzzyzsbd.bean.SchoolDetailBean;
import com.welnevia.app.tzzyzsbd.bean.base.BaseBean;
import com.welnevia.app.tzzyzsbd.view.dialog.CustomDialog;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import network.ApiClient;

import event.EventMessage;
import event.EventType;

import observer.BaseObserver;

public class TeacherDetailActivity extends BaseActivity {

    private TeacherDetailAdapter adapter;
    /**
     * Backing list for the adapter. It is cleared and refilled in place, so the adapter keeps the
     * same instance.
     */
    private ArrayList<SchoolDetailBean.TeachersDTO> teachers = new ArrayList<>();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshTeacherDetail)
    SmartRefreshLayout refreshTeacherDetail;
    @BindView(R.id.listTeacherDetail)
    RecyclerView listTeacherDetail;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.btnNoData)
    TextView btnNoData;
    /**
     * Position of the teacher whose delete was tapped. deleteTeacher reads it after the dialog is
     * confirmed, so it must still index the same row then.
     */
    private int selectedPosition;
    /**
     * Created on the first delete tap and reused for later ones.
     */
    private CustomDialog deleteDialog;

    /**
     * showEmptyState hides the shared button, so this method must make it visible again.
     */
    private void showRetry() {
        refreshTeacherDetail.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(R.mipmap.network_issue);
        tvNoData.setText(ResourceUtil.getString2(R.string.tanalazi));
        btnNoData.setText(ResourceUtil.getString2(R.string.refresh));
        btnNoData.setVisibility(View.VISIBLE);

        // Retry shows the loading message itself, because loadTeachers does not.
        btnNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessage(ResourceUtil.getString2(R.string.sc20));
                loadTeachers();
            }
        });
    }

    private void showEmptyState(){
        refreshTeacherDetail.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(R.mipmap.icon_no_teacher);
        tvNoData.setText(ResourceUtil.getString2(R.string.teacher_empty));
        // An empty result offers no retry button, and the refresh layout is hidden too. This view
        // stays until onRefreshSchoolDetail runs or the screen is opened again.
        btnNoData.setVisibility(View.GONE);
    }

    private void deleteTeacher() {
        showMessage(ResourceUtil.getString2(R.string.sc20));
        Map<String, Object> param = new HashMap<>();
        // Uses the teacher at selectedPosition at the moment of confirmation.
        param.put("teacherId", teachers.get(selectedPosition).getId());
        ApiClient.getInstance().getApiService().deleteTeacher(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        super.onNext(stringBaseBean);
                        ToastUtils.show(ResourceUtil.getString2(R.string.tech_delete_success));
                        dismissLoading();
                        // The list is not edited here; on success only this event is posted.
                        EventBus.getDefault().post(new EventMessage(EventType.REFRESH_SCHOOL_DETAIL));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                        // A failure leaves the current list unchanged and only shows a toast.
                        ToastUtils.show(ResourceUtil.getString2(R.string.tech_delete_fail));
                    }
                });
    }

    private void loadTeachers() {
        Map<String, Object> params = new HashMap<>();
        // One fixed page of up to 1000 rows. No second page is requested, and load-more does
        // nothing.
        params.put("pageNo",1);
        params.put("pageSize", 1000);
        ApiClient.getInstance().getApiService().getTeacherList(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ArrayList<SchoolDetailBean.TeachersDTO>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<SchoolDetailBean.TeachersDTO>> entity) {
                        super.onNext(entity);
                        dismissLoading();
                        // finishRefresh runs on both outcomes, so the pull-to-refresh header
                        // always stops.
                        refreshTeacherDetail.finishRefresh();
                        // Clearing first makes a reload replace the rows rather than append them.
                        // A null body or null data leaves the list empty, which leads to the empty
                        // view.
                        teachers.clear();
                        if (entity != null && entity.getData() != null) {
                            teachers.addAll(entity.getData());
                        }
                        if (teachers.size() <= 0){
                            showEmptyState();
                        } else {
                            showList();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        refreshTeacherDetail.finishRefresh();
                        // An error shows the retry view even when rows from an earlier load exist;
                        // the list is hidden but not cleared.
                        showRetry();
                    }
                });
    }

    private void showList(){
        // Restores the refresh layout that the empty and retry views hide, then refreshes the
        // adapter from teachers.
        refreshTeacherDetail.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshSchoolDetail() {
        // Reloads the whole list with the loading message.
        super.onRefreshSchoolDetail();
        showMessage(ResourceUtil.getString2(R.string.sc20));
        loadTeachers();
    }

    @Override
    protected void initViews() {
        tvTitle.setText(ResourceUtil.getString2(R.string.tech_list));
        refreshTeacherDetail.setRefreshHeader(new ClassicsHeader(this));
        // Load-more stays off while the list does not fill the screen, and onLoadMore does nothing
        // either way.
        refreshTeacherDetail.setEnableLoadMoreWhenContentNotFull(false);
        refreshTeacherDetail.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadTeachers();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }
        });
        adapter = new TeacherDetailAdapter(this, teachers);
        listTeacherDetail.setLayoutManager(new LinearLayoutManager(this));
        listTeacherDetail.setAdapter(adapter);
        adapter.setOnEventClickListener(new TeacherDetailAdapter.OnEventClickListener() {
            @Override
            public void onModifyClick(View v, Integer position) {
                SchoolDetailBean.TeachersDTO teachersDTO = teachers.get(position);
                Bundle bundle = new Bundle();
                // The whole teacher goes to AddTeacherActivity as JSON under "data".
                bundle.putString("data", GsonUtils.toJson(teachersDTO));
                openActivityWithBundle(AddTeacherActivity.class, bundle);
            }

            @Override
            public void onDeleteClick(View v, Integer position) {
                selectedPosition = position;
                // Confirmation dialog with cancel and delete buttons. Cancel does nothing, so
                // selectedPosition simply waits for the next tap.
                if (deleteDialog == null) {
                    deleteDialog = new CustomDialog(TeacherDetailActivity.this, "删除老师后，该老师不在是机构老师，确定是否删除？","取消", true,
                            "删除", true, "温馨提示", new CustomDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            deleteTeacher();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                // Avoids calling show() again while the dialog is already up.
                if (!deleteDialog.isShowing()) {
                    deleteDialog.show();
                }
            }
        });
        // The first load shows the loading message here. Pull-to-refresh calls loadTeachers
        // without it, since the header shows progress.
        showMessage(ResourceUtil.getString2(R.string.sc20));
        loadTeachers();
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog so it is not left on a destroyed activity.
        if (deleteDialog != null) {
            deleteDialog.dismissDialog();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_detail;
    }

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
