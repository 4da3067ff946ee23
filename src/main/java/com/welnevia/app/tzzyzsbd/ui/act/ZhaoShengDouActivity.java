/*
 * Shows a paged list of 招生豆 records: a balance row followed by recharge rows, fetched from the API
 * and laid out in a six-column grid where each row's span comes from its ListMultipleBean.
 * onResume, pull-to-refresh and load-more each set loadMode and pageNo, then call loadData. The
 * response callbacks read loadMode to decide which progress indicator to close and whether to
 * rebuild listData or append to it. The pay button fetches pay options and shows a
 * JingdouPayDialog. Choosing an option creates an order whose prepay id goes to WxPayUtils, and
 * onPayStatus then reloads.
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

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

import app.ui.dialog.JingdouPayDialog;
import app.util.ResourceUtil;
import app.util.WxPayUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;
import com.welnevia.app.tzzyzsbd.bean.OrderIdInfo;
import com.welnevia.app.tzzyzsbd.bean.PayJingdouDetailInfo;
import com.welnevia.app.tzzyzsbd.bean.ZhaoshengdouInfo;
import com.welnevia.app.tzzyzsbd.bean.base.BaseBean;
import com.welnevia.app.tzzyzsbd.bean.base.ListMultipleBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import network.ApiClient;

import observer.BaseObserver;

import event.EventMessage;
import event.EventType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ZhaoShengDouActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.ll_zhaoshengdou_bottom)
    LinearLayout llZhaoshengdouDetailBottom;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.iv_empty)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data_tips)
    TextView tvNoData;
    @BindView(R.id.tv_empty_btn)
    TextView btnNoData;

    /**
     * Backing rows for the adapter; the span lookup indexes this list by adapter position, so its
     * order must match what the adapter shows.
     */
    private ArrayList<ListMultipleBean> listData = new ArrayList<>();
    private ZhaoShengDouAdapter adapter;

    /**
     * Body of the latest response; the balance row reads it when bound, so it is set before
     * notifyDataSetChanged runs.
     */
    private ZhaoshengdouInfo zhaoshengdouInfo;
    /**
     * 1-based page sent to the API; load-more raises it before the request, and the callbacks
     * lower it again when that page fails or comes back without a list.
     */
    private int pageNo = 1;
    /**
     * 1 is a first load or retry with a loading message, 2 is pull-to-refresh, 3 is load-more; the
     * callbacks use it to pick how to finish and whether to replace or append rows.
     */
    private int loadMode = 1;
    private JingdouPayDialog payDialog;

    @Override
    protected int getLayoutId() {
        return 2131558474;
    }


    @Override
    protected void initViews() {
        tvTitle.setText("招生豆明细");
        tvRightTitle.setText("招生豆说明");
        tvRightTitle.setVisibility(View.VISIBLE);

        adapter = new ZhaoShengDouAdapter(listData);
        // Every ListMultipleBean made here has span 6, so with six columns each item fills a whole
        // row.
        GridLayoutManager manager = new GridLayoutManager(this,6);
        recycleView.setLayoutManager(manager);
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // Reads the span straight from listData at the adapter position, for example 6 for
                // every row built in this class.
                ListMultipleBean bean = listData.get(position);
                return bean.getSpanSize();
            }
        });
        recycleView.setAdapter(adapter);


        refreshLayout.setRefreshHeader(createClassicsHeader());
        refreshLayout.setRefreshFooter(createClassicsFooter());
        // Load-more stays off while the rows don't fill the screen, so a short first page cannot
        // trigger page 2.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新
                loadMode = 2;
                // Refresh restarts from page 1, and the response then rebuilds the list instead of
                // appending.
                pageNo = 1;
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //上拉加载
                loadMode = 3;
                // The page is advanced before the request; if it yields no list, onNext or onError
                // steps it back so the next load-more asks for the same page.
                pageNo++;
                loadData();
            }
        });
    }

    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        // Each request asks for a fixed page of 10 records.
        map.put("pageSize", 10);
        ApiClient.getInstance().getApiService().getZhaoshengdouInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ZhaoshengdouInfo>>() {
                    @Override
                    public void onNext(BaseBean<ZhaoshengdouInfo> baseBean) {
                        super.onNext(baseBean);
                        // Closes whatever this request opened: the loading message in mode 1, the
                        // refresh header in mode 2, the footer in mode 3.
                        if (loadMode == 1) {
                            dismissLoading();
                        } else if (loadMode == 2) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        // First load and refresh replace the content. Null data shows the no-data
                        // panel, and a null or empty recharge list shows the balance row plus a
                        // placeholder. Otherwise showContent rebuilds the rows.
                        if (loadMode == 1 || loadMode == 2) {
                            zhaoshengdouInfo = baseBean.getData();
                            if (zhaoshengdouInfo == null) {
                                //无数据
                                showNoData();
                            } else {
                                List<ZhaoshengdouInfo.RechargeInfo> list = zhaoshengdouInfo.getRechargeList();
                                if (list == null || list.size() <= 0) {
                                    showDefaultContent();
                                } else {
                                    showContent();
                                }
                            }
                        } else {
                            // Load-more also overwrites zhaoshengdouInfo, so a later rebind of the
                            // balance row shows this page's balance and nickname.
                            zhaoshengdouInfo = baseBean.getData();
                            // Only a null body or null list undoes the increment; an empty list
                            // appends nothing and leaves pageNo advanced, e.g. page 3 stays 3.
                            if (zhaoshengdouInfo == null || zhaoshengdouInfo.getRechargeList() == null) {
                                //回退页数
                                pageNo--;
                            } else {
                                List<ZhaoshengdouInfo.RechargeInfo> list = zhaoshengdouInfo.getRechargeList();
                                for (ZhaoshengdouInfo.RechargeInfo rechargeInfo : list) {
                                    // Type 2 rows are filled by bindRechargeItem through the
                                    // adapter's convert.
                                    ListMultipleBean<ZhaoshengdouInfo.RechargeInfo> bean = new ListMultipleBean<>(2, 6);
                                    bean.setObject(rechargeInfo);
                                    listData.add(bean);
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure, first load and refresh both switch to the no-data panel.
                        // Load-more only undoes the page increment and keeps the rows already
                        // shown.
                        if (loadMode == 1) {
                            dismissLoading();
                            showNoData();
                        } else if (loadMode == 2) {
                            refreshLayout.finishRefresh();
                            showNoData();
                        } else {
                            //加载更多失败时页数回退
                            pageNo--;
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }


    /**
     * 展示有内容的招生豆详情
     */
    private void showContent() {
        refreshLayout.setVisibility(View.VISIBLE);
        llZhaoshengdouDetailBottom.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        this.listData.clear();
        // The type 1 balance row always comes first; it renders from zhaoshengdouInfo, not from
        // the bean.
        this.listData.add(new ListMultipleBean(1, 6));
        List<ZhaoshengdouInfo.RechargeInfo> rechargeList = this.zhaoshengdouInfo.getRechargeList();
        if (null == rechargeList || rechargeList.size() == 0) {
            //没有充值记录
        } else {
            for (ZhaoshengdouInfo.RechargeInfo rechargeInfo : rechargeList) {
                ListMultipleBean<ZhaoshengdouInfo.RechargeInfo> bean = new ListMultipleBean<>(2, 6);
                bean.setObject(rechargeInfo);
                listData.add(bean);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 展示无内容状态下
     */
    private void showNoData() {
        // Hides the list and bottom bar and shows the empty panel, whose button retries in mode 1
        // so the response dismisses the loading message it shows.
        refreshLayout.setVisibility(View.GONE);
        llZhaoshengdouDetailBottom.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(2131689558);
        tvNoData.setText(ResourceUtil.getString2(2131886529));
        btnNoData.setText(ResourceUtil.getString2(2131886528));
        btnNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMode = 1;
                showMessage(ResourceUtil.getString2(2131886341));
                loadData();
            }
        });
    }

    /**
     *显示默认无数据页面
     */
    private void showDefaultContent(){
         // Used when data arrived with no recharge records: keeps the balance row and adds a type
         // 3 placeholder instead of the no-data panel.
         refreshLayout.setVisibility(View.VISIBLE);
         llZhaoshengdouDetailBottom.setVisibility(View.VISIBLE);
         llNoData.setVisibility(View.GONE);
         listData.clear();
         listData.add(new ListMultipleBean(1, 6));
         listData.add(new ListMultipleBean(3, 6));
         adapter.notifyDataSetChanged();
    }

    /**
     * Handles the four views the generated binding forwards. Back closes the screen. Confirm posts
     * a JEEP_ZHAOSHENG event with value 1 on the default EventBus, then closes. Pay shows a
     * loading message and fetches pay options. The right title opens the explanation screen.
     */
    @OnClick({R.id.tv_right_title, R.id.back, R.id.tv_zhaoshengdou_confirm, R.id.tv_zhaoshengdou_pay})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_zhaoshengdou_confirm:
                EventBus.getDefault().post(new EventMessage(EventType.JEEP_ZHAOSHENG,1));
                finish();
                break;
            case R.id.tv_zhaoshengdou_pay:
                // The loading message shown here is dismissed by either callback in showPayDialog.
                showMessage(getString(2131886341));
                showPayDialog();
                break;
            case R.id.tv_right_title:
                openActivity(ZhaoShengDouShuomingActivity.class);
                break;
        }

    }


    private void showPayDialog(){
        // The pay-options request is sent with an empty parameter map.
        HashMap<String, Object> params = new HashMap<>();
        ApiClient.getInstance().getApiService().getPayJingdouDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<PayJingdouDetailInfo>>() {
                    @Override
                    public void onNext(BaseBean<PayJingdouDetailInfo> baseBean) {
                        super.onNext(baseBean);
                        dismissLoading();
                        // Status 1 counts as success; any other status only shows a toast and no
                        // dialog.
                        if (baseBean.getStatus() == 1) {
                            PayJingdouDetailInfo payJingdouDetailInfo = baseBean.getData();
                            payDialog = new JingdouPayDialog(ZhaoShengDouActivity.this, payJingdouDetailInfo);
                            payDialog.show();
                            // Choosing an option starts order creation and closes the dialog; the
                            // reference stays in payDialog so onDestroy can dismiss it.
                            payDialog.setListener(new JingdouPayDialog.OnPaySelectListener() {
                                @Override
                                public void onSelect(String pId) {
                                    createOrder(pId);
                                    payDialog.dismiss();
                                }
                            });
                        }else {
                            ToastUtils.show("数据异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                        ToastUtils.show("网络开小差，请稍后重试");
                    }
                });
    }

    /**
     *@param pId
     * 支付创建订单
     */
    public void createOrder(String pId) {
        // pid is the option picked in the dialog; businessType and payType are always sent as 1.
        Map<String, Object> map = new HashMap<>();
        map.put("pid",pId);
        map.put("businessType",1);
        map.put("payType",1);
        ApiClient.getInstance().getApiService().createPayOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<OrderIdInfo>>() {
                    @Override
                    public void onNext(BaseBean<OrderIdInfo> baseBean) {
                        super.onNext(baseBean);
                        if (baseBean.getStatus() == 1) {
                            OrderIdInfo orderIdInfo = baseBean.getData();
                            // On status 1 the returned prepay id is handed to WxPayUtils with this
                            // activity as context to start the payment.
                            WxPayUtils.sendPayRequest(ZhaoShengDouActivity.this, orderIdInfo.getPrepayId());
                        } else {
                            ToastUtils.show("下单失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.show("网络开小差，请稍后重试");
                    }
                });
    }

    @Override
    public void onPayStatus(int payStatus) {
        super.onPayStatus(payStatus);
        // Reloads with the last loadMode and pageNo, so the response goes through that mode's
        // branch; after onResume that is mode 1 on page 1.
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen resets to page 1 in mode 1 and shows a loading message that
        // onNext or onError dismisses. This is also the first load, since initViews starts none.
        pageNo = 1;
        loadMode = 1;
        showMessage(ResourceUtil.getString2(2131886341));
        loadData();
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the pay dialog so it isn't left attached to the destroyed activity.
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog = null;
        }
    }


    /**
     * 绑定充值记录条目
     */
    private void bindRechargeItem(BaseViewHolder helper, ListMultipleBean<ZhaoshengdouInfo.RechargeInfo> item) {
        // Fills one recharge row from the RechargeInfo in the bean; a bean without one leaves the
        // recycled views showing their earlier text.
        TextView tvContent = helper.getView(R.id.tv_zhaoshengdou_content);
        TextView tvMoney = helper.getView(R.id.tv_zhaoshengdou_money);
        TextView tvTime = helper.getView(R.id.tv_zhaoshengdou_time);
        TextView tvBalance = helper.getView(R.id.tv_zhaoshengdou_balance);


        ZhaoshengdouInfo.RechargeInfo rechargeInfo = item.getObject();
        if (rechargeInfo != null) {
            tvContent.setText(rechargeInfo.getContent());
            tvMoney.setText(rechargeInfo.getMoney());
            tvTime.setText(rechargeInfo.getCreateTime());
            tvBalance.setText("余额" + rechargeInfo.getBalance());
        }
    }

    /**
     * 绑定余额条目
     */
    private void bindBalanceItem(BaseViewHolder helper, ListMultipleBean<ZhaoshengdouInfo> item) {
        TextView tvBalance = helper.getView(R.id.tv_balance);
        TextView tvTips = helper.getView(R.id.tv_nick_name);

        // Uses the activity's latest zhaoshengdouInfo rather than the item, so the header tracks
        // the most recent response.
        if (this.zhaoshengdouInfo != null) {
            tvBalance.setText(zhaoshengdouInfo.getBalance());
            tvTips.setText(zhaoshengdouInfo.getNickname() + "的招生豆余额");
        }
    }

    /**
     * 绑定空白条目
     */
    private void bindEmptyItem(BaseViewHolder helper, ListMultipleBean<ZhaoshengdouInfo> item) {
        ImageView ivEmpty = helper.getView(R.id.iv_empty);
        TextView tvApply =  helper.getView(R.id.tv_empty_btn);
        // The placeholder row reuses the empty layout but hides its button.
        ivEmpty.setImageResource(2131689559);
        tvApply.setVisibility(View.GONE);
    }

    /**
     * Maps item types to row layouts: 1 is the balance row, 2 a recharge record, 3 the empty
     * placeholder. convert then sends each row to the matching bind method by view type.
     */
    private class ZhaoShengDouAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder> {
        public ZhaoShengDouAdapter(List<ListMultipleBean> data) {
            super(data);
            addItemType(1, 2131558586);
            addItemType(2, 2131558587);
            addItemType(3, 2131558566);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ListMultipleBean item) {
            // View types other than 1, 2 and 3 are left unbound.
            switch (helper.getItemViewType()) {
                case 1:
                    bindBalanceItem(helper, item);
                    break;
                case 2:
                    bindRechargeItem(helper, item);
                    break;
                case 3:
                    bindEmptyItem(helper, item);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }
}
