/*
 * Shows the user's coin balance header and a paged list of coin transactions in a six-column grid
 * inside a pull-to-refresh layout. Every time the screen resumes it reloads page 1 through
 * loadDetails. Pull-to-refresh and load-more call the same method after changing pageNo and
 * loadType. loadType (1 first load or retry, 2 refresh, 3 load more) decides which progress
 * indicator a response closes and whether the list is rebuilt or appended to. The items list is
 * shared with DetailAdapter, which binds item types 1, 2 and 3 to the header, detail and empty
 * layouts through the bind methods below.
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

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;
import com.welnevia.app.tzzyzsbd.bean.JingbiInfo;
import com.welnevia.app.tzzyzsbd.bean.base.BaseBean;
import com.welnevia.app.tzzyzsbd.bean.base.ListMultipleBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import event.EventMessage;
import event.EventType;

import org.greenrobot.eventbus.EventBus;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import network.ApiClient;

import observer.BaseObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.util.ResourceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 金币明细
 */
public class JingbiActivity extends BaseActivity {

    @BindView(2131362972)
    TextView tvTitle;
    @BindView(2131362947)
    TextView tvRightTitle;
    @BindView(2131362936)
    TextView tvPayZhaoShengDou;
    @BindView(2131362563)
    SmartRefreshLayout refreshLayout;
    @BindView(2131362561)
    RecyclerView recycleView;
    @BindView(2131362418)
    LinearLayout llZhaoshengdouDetailBottom;
    @BindView(2131362398)
    LinearLayout llNoData;
    @BindView(2131362241)
    ImageView ivNoData;
    @BindView(2131362907)
    TextView tvNoData;
    @BindView(2131361947)
    TextView btnNoData;

    /**
     * Payload of the latest response. Every successful response replaces it, load-more pages
     * included, and bindHeader reads it whenever the header row is bound.
     */
    private JingbiInfo info;
    /**
     * Backing list handed to DetailAdapter. It is changed in place and the adapter is told with
     * notifyDataSetChanged, so the field must keep pointing at the same list.
     */
    private ArrayList<ListMultipleBean> items = new ArrayList<>();
    private DetailAdapter adapter;
    /**
     * 1-based page number sent with each request, which asks for 10 rows per page.
     */
    private int pageNo = 1;
    /**
     * 1 = first load or retry with the loading dialog, 2 = pull-to-refresh, 3 = load more. It is
     * set before every loadDetails call and read again when the response arrives.
     */
    private int loadType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jingbi;
    }

    @Override
    protected void initViews() {
        tvTitle.setText("金币明细");
        tvRightTitle.setText("金币说明");
        tvPayZhaoShengDou.setText("去赚金币");
        tvRightTitle.setVisibility(View.VISIBLE);

        adapter = new DetailAdapter(items);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        recycleView.setLayoutManager(gridLayoutManager);
        // With 6 columns, each row takes the span its item reports. Every row built in this class
        // is created with 6 as its second constructor argument, so each one fills a whole line.
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                return items.get(position).getSpanSize();
            }
        });

        recycleView.setAdapter(adapter);
        refreshLayout.setRefreshHeader(createClassicsHeader());
        refreshLayout.setRefreshFooter(createClassicsFooter());
        // Load-more is not triggered while the rows don't fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 and rebuilds the whole list rather than appending.
                loadType = 2;
                pageNo = 1;
                loadDetails();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo is advanced before the request and the handlers step it back when the
                // page fails. For example, pageNo 2 becomes 3; on failure it returns to 2, so the
                // next pull asks for page 3 again.
                loadType = 3;
                pageNo += 1;
                loadDetails();
            }
        });
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }

    @OnClick({2131362154, 2131362947, 2131362936, 2131362989})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_right_title://金币说明
                openActivity(JIngBiShuomingActivity.class);
                break;
            case R.id.tv_pay_zhao_sheng_dou://去赚金币
                openActivity(GetJingBiActivity.class);
                break;
            case R.id.btn_zhao_sheng://去招生
                // Posts an EventBus message of type JEEP_ZHAOSHENG with value 1, then closes this
                // screen.
                EventBus.getDefault().post(new EventMessage(EventType.JEEP_ZHAOSHENG, 1));
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Requests page pageNo with page size 10 on the IO scheduler and handles the reply on the main
     * thread, so the handlers can touch views directly.
     */
    private void loadDetails() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", 10);
        ApiClient.getInstance().getApiService().getJingbiDetail(map)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new BaseObserver<BaseBean<JingbiInfo>>() {
                     @Override
                     public void onNext(BaseBean<JingbiInfo> bean) {
                         super.onNext(bean);
                         // Closes whichever indicator was opened for this loadType before the data
                         // is looked at, so it is closed even when the data turns out empty.
                         if (loadType == 1) dismissLoading();
                         else if (loadType == 2) refreshLayout.finishRefresh();
                         else refreshLayout.finishLoadMore();
                        //如果是正常刷新页数据 或者是下拉刷新数据
                         if (loadType == 1 || loadType == 2) {
                             // No payload on a first load or refresh shows the no-data screen. A
                             // missing or empty detail list shows the header plus the empty row.
                             // Otherwise the list is rebuilt.
                             info = bean.getData();
                             if (info == null)
                                 showNoData();
                             else {
                                 List<JingbiInfo.JinbiDetail> jinbis = info.getPointDetailVos();
                                 if (jinbis != null && jinbis.size() > 0)
                                     showDetails();
                                 else
                                     showEmptyList();
                             }
                         } else {//加载更多数据
                             info = bean.getData();
                             // A load-more reply without data rolls pageNo back and leaves the
                             // rows as they are.
                             if (info == null || info.getPointDetailVos() == null) {
                                 pageNo -= 1;
                                 return;
                             }
                             List<JingbiInfo.JinbiDetail> details = info.getPointDetailVos();
                             for (JingbiInfo.JinbiDetail detail : details) {
                                 // Appends the detail rows after the existing ones; the header row
                                 // stays first.
                                 ListMultipleBean multipleBean = new ListMultipleBean(2, 6);
                                 multipleBean.setObject(detail);
                                 items.add(multipleBean);
                             }
                             adapter.notifyDataSetChanged();
                         }
                     }

                     @Override
                     public void onError(Throwable e) {
                         // A failure on first load or refresh replaces the list with the no-data
                         // screen. A failure on load more keeps the shown rows and only rolls
                         // pageNo back.
                         if (loadType == 1) {
                             dismissLoading();
                             showNoData();
                         } else if (loadType == 2) {
                             refreshLayout.finishRefresh();
                             showNoData();
                         } else {
                             pageNo -= 1;
                             refreshLayout.finishLoadMore();
                         }
                     }
                 });
    }

    /**
     * 显示数据
     */
    private void showDetails() {
        // Rebuilds the list from scratch: one header row, then one row for each detail entry of
        // info.
        refreshLayout.setVisibility(View.VISIBLE);
        llZhaoshengdouDetailBottom.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        items.clear();
        items.add(new ListMultipleBean(1, 6));
        List<JingbiInfo.JinbiDetail> jinbiDetails = info.getPointDetailVos();
        if (jinbiDetails != null && jinbiDetails.size() != 0) {
            for (JingbiInfo.JinbiDetail detail : jinbiDetails) {
                ListMultipleBean multipleBean = new ListMultipleBean(2, 6);
                multipleBean.setObject(detail);
                items.add(multipleBean);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 没有数据 加载失败情况
     */
    private void showNoData() {
        // Hides the list and the bottom bar and shows the no-network panel. Its button repeats a
        // first load with the loading dialog.
        refreshLayout.setVisibility(View.GONE);
        llZhaoshengdouDetailBottom.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(R.mipmap.img_nonet);
        tvNoData.setText(ResourceUtil.getString2(R.string.other_noernet));
        btnNoData.setText(ResourceUtil.getString2(R.string.other_reload));
        // Each call sets the listener again, replacing the previous one.
        btnNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadType = 1;
                showMessage(ResourceUtil.getString2(R.string.is_loading));
                loadDetails();
            }
        });
    }

    /**
     * 加载完成但是没有数据情况
     */
    private void showEmptyList() {
        // Keeps the list visible with only the header and the empty placeholder row, so the
        // balance still shows when there are no entries.
        refreshLayout.setVisibility(View.VISIBLE);
        llZhaoshengdouDetailBottom.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        items.clear();
        items.add(new ListMultipleBean(1, 6));
        items.add(new ListMultipleBean(3, 6));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to this screen, so coming back from another screen reloads page 1
        // and rebuilds the list.
        pageNo = 1;
        loadType = 1;
        showMessage(ResourceUtil.getString2(R.string.is_loading));
        loadDetails();
    }

    /**
     * Fills the balance and nickname from info. When info is null, the views keep whatever text
     * they already had.
     */
    private void bindHeader(BaseViewHolder holder, ListMultipleBean multipleBean) {
        TextView tvNum = holder.getView(R.id.tv_zhaosheng_detail_num);
        TextView tvUserInfo = holder.getView(R.id.tv_user_info);
        if (info != null) {
            tvNum.setText(info.getBalance());
            tvUserInfo.setText(info.getNickname() + "的金币余额");
        }
    }

    /**
     * The placeholder row reuses the no-data layout with a different image and its button hidden.
     */
    private void bindEmptyItem(BaseViewHolder holder, ListMultipleBean multipleBean) {
        ImageView ivEmpty = holder.getView(R.id.iv_no_data);
        TextView btnEmpty = holder.getView(R.id.btn_no_data);
        ivEmpty.setImageResource(R.mipmap.img_no_withdraw_img);
        btnEmpty.setVisibility(View.GONE);
    }

    private void bindDetailItem(BaseViewHolder holder, ListMultipleBean multipleBean) {
        TextView title = holder.getView(R.id.tv_bottom_item_title);
        TextView num = holder.getView(R.id.tv_bottom_item_num);
        TextView date = holder.getView(R.id.tv_bottom_item_date);
        TextView money = holder.getView(R.id.tv_bottom_item_detail);
        // This is the object stored with setObject in showDetails or in the load-more branch. The
        // last text view shows 余额 followed by the entry's balance.
        JingbiInfo.JinbiDetail detail = (JingbiInfo.JinbiDetail) multipleBean.getObject();
        if (detail != null) {
            title.setText(detail.getContent());
            num.setText(detail.getMoney());
            date.setText(detail.getCreateTime());
            money.setText("余额" + detail.getBalance());
        }
    }

    /**
     * Maps item types 1, 2 and 3 to the header, detail and empty-list layouts. convert dispatches
     * on the holder's view type to the matching bind method, and any other type is left unbound.
     */
    private class DetailAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder> {
        public DetailAdapter(List<ListMultipleBean> data) {
            super(data);
            addItemType(1, R.layout.jingbi_detail_header);
            addItemType(2, R.layout.kind_detail_type2);
            addItemType(3, R.layout.no_data_list_item);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ListMultipleBean item) {
            switch (holder.getItemViewType()) {
                case 1:
                    bindHeader(holder, item);
                    break;
                case 3:
                    bindEmptyItem(holder, item);
                    break;
                case 2:
                    bindDetailItem(holder, item);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }
}
