/*
 * Shows the ways to get in touch online: a WeChat mini program, QQ, and a list of teachers to
 * phone, all fetched from the server. initViews builds a six-column grid and starts
 * loadContactWays. A non-empty reply goes into contactWays, and fillItems flattens it into
 * listItems; an empty reply or an error replaces the list with the no-data panel. Both the adapter
 * and the span lookup read listItems, so it is rebuilt before notifyDataSetChanged. Tapping a row
 * dials a number, opens a QQ chat or launches the mini program.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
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
import com.welnevia.app.tzzyzsbd.bean.ContactTeacherBean;
import com.welnevia.app.tzzyzsbd.bean.ContactWayBean;
import com.welnevia.app.tzzyzsbd.bean.base.BaseBean;
import com.welnevia.app.tzzyzsbd.bean.base.ListMultipleBean;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

import network.ApiClient;

import observer.BaseObserver;

import io.reactivex.schedulers.Schedulers;

import toast.ToastUtils;

import utils.AppIntentUtils;
import app.util.AppUtils;
import app.util.GsonUtils;
import app.util.ResourceUtil;

public class OnlineConsultActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list_online_consult)
    RecyclerView listOnlineConsult;
    /**
     * Rows in display order, rebuilt from scratch by fillItems. ItemSpanSizeLookup reads it by
     * position, so its contents must match what the adapter shows.
     */
    private ArrayList<ListMultipleBean> listItems = new ArrayList<>();
    private ConsultItemAdapter adapter;
    /**
     * Replaced only by a non-empty reply, so an empty reply leaves the previous ways here even
     * though the list is hidden.
     */
    private ArrayList<ContactWayBean> contactWays = new ArrayList<>();
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.btn_no_data)
    TextView btnNoData;
    /**
     * Sent unchanged as the "type" request parameter on every load, retries included.
     */
    private int requestType = 5;
    /**
     * Teachers from every contact type 2 way, joined in order. Its size decides which teacher row
     * is drawn as the last one.
     */
    private ArrayList<ContactTeacherBean> teacherList = new ArrayList<>();
    /**
     * Maps each row type to a layout and hands binding to the activity's helpers. Types 1 to 4 are
     * the only ones registered, and convert does nothing for any other type.
     */
    private class ConsultItemAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder> {

        public ConsultItemAdapter(List<ListMultipleBean> data) {
            super(data);
            // 1: mini program, 2: QQ, 3: teacher header, 4: teacher
            addItemType(1, R.layout.item_online_consult_1);
            addItemType(2, R.layout.item_online_consult_2);
            addItemType(3, R.layout.item_online_consult_3);
            addItemType(4, R.layout.item_online_consult_4);

        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ListMultipleBean item) {
            int itemViewType = helper.getItemViewType();
            switch (itemViewType) {
                case 1:
                    bindMiniProgramItem(helper, item);
                    break;
                case 2:
                    bindQqItem(helper, item);
                    break;
                case 3:
                    bindTeacherHeader(helper, item);
                    break;
                case 4:
                    bindTeacherItem(helper, item);
                    break;

            }
        }
        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }

    private void bindTeacherHeader(BaseViewHolder helper, ListMultipleBean item) {
        TextView tv_name_header = helper.getView(R.id.tv_name_header);
        TextView tv_phone = helper.getView(R.id.tv_phone_header);

    }

    /**
     * Draws one teacher row and sends a tap to the dialer. Only the row whose index equals
     * teacherList.size() - 1 gets the closing background and the 34dp bottom padding; with three
     * teachers, that is index 2. Every other row gets a white background with zero bottom padding.
     * Both branches set background and padding explicitly because view holders are recycled and
     * could keep the last-row styling.
     */
    private void bindTeacherItem(BaseViewHolder helper, ListMultipleBean item) {
        FrameLayout flAll = helper.getView(R.id.fl_all);
        LinearLayout llTeacher = helper.getView(R.id.ll_teacher);
        TextView tv_name_header = helper.getView(R.id.tv_name_item);
        TextView tv_phone = helper.getView(R.id.tv_phone_item);
        if (item.getIndex() == teacherList.size() - 1) {
            llTeacher.setBackgroundResource(R.drawable.shape_teacher_last);
            llTeacher.setPadding(0, ResourceUtil.dpToPx(24), 0, ResourceUtil.dpToPx(34));
        } else {

            llTeacher.setBackgroundColor(ResourceUtil.getColor2(R.color.colorWhite));
            llTeacher.setPadding(0, ResourceUtil.dpToPx(24), 0, 0);
        }
        ContactTeacherBean contactTeacherBean = (ContactTeacherBean) item.getObject();
        tv_name_header.setText(contactTeacherBean.getName());
        // The text shows a masked number, but the tap below dials the full number taken from the
        // bean.
        tv_phone.setText(AppUtils.maskPhone(contactTeacherBean.getPhone()));
        flAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(contactTeacherBean.getPhone());
            }
        });
    }

    /**
     * Shows the loading message, sends the request on an io thread and handles the reply on the
     * main thread, where views may be touched. Success and error both dismiss the loading state
     * before switching the screen.
     */
    private void loadContactWays() {
        showMessage(ResourceUtil.getString2(R.string.loading));
        Map<String, Object> params = new HashMap<>();
        params.put("type", requestType);
        ApiClient.getInstance().getApiService().getContactWays(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ArrayList<ContactWayBean>>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<ArrayList<ContactWayBean>> baseBean) {
                        super.onNext(baseBean);
                        dismissLoading();
                        ArrayList<ContactWayBean> data = baseBean.getData();
                        // A null or empty list counts as no data, not as an error, so no retry
                        // button is offered.
                        if (data != null && data.size() > 0) {
                            contactWays.clear();
                            contactWays.addAll(data);
                            fillItems();
                        } else {
                            showNoData();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        showLoadError();
                    }
                });

    }

    /**
     * Rebuilds the rows from contactWays in server order. Contact type 1 becomes a mini-program
     * row (item type 1) and type 3 a QQ row (item type 2). Type 2 becomes a header (3) followed by
     * one row (4) per teacher parsed from its url; a url that parses to nothing adds no header.
     * Both lists are cleared first so that a reload does not duplicate rows.
     */
    private void fillItems() {
        listOnlineConsult.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        teacherList.clear();
        listItems.clear();
        for (ContactWayBean contactWay : contactWays) {
            if (contactWay.getContactType() == 1) {
                ListMultipleBean listMultipleBean = new ListMultipleBean(1, 6);
                listMultipleBean.setObject(contactWay);
                listItems.add(listMultipleBean);
            }
            if (contactWay.getContactType() == 3) {
                ListMultipleBean listMultipleBean = new ListMultipleBean(2, 6);
                listMultipleBean.setObject(contactWay);
                listItems.add(listMultipleBean);
            }
            if (contactWay.getContactType() == 2) {
                // the url holds a JSON array of teachers
                List<ContactTeacherBean> contactTeacherBeans = GsonUtils.fromJsonArray(contactWay.getUrl(), ContactTeacherBean.class);
                if (contactTeacherBeans != null && contactTeacherBeans.size() > 0) {
                    teacherList.addAll(contactTeacherBeans);
                    //招生老师 标题
                    ListMultipleBean headItem = new ListMultipleBean(3, 6);
                    listItems.add(headItem);
                    //具体老师
                    for (int i = 0; i < contactTeacherBeans.size(); i++) {
                        ContactTeacherBean contactTeacherBean = contactTeacherBeans.get(i);
                        // Example: two teachers came from an earlier way and this way adds three.
                        // teacherList now holds 5, so these rows get indices 5 - 3 + 0 = 2, then 3
                        // and 4. Only the last one matches teacherList.size() - 1 in
                        // bindTeacherItem.
                        ListMultipleBean listMultipleBean = new ListMultipleBean(4, 6);
                        // The index is the teacher's position within the combined teacherList.
                        listMultipleBean.setIndex(teacherList.size() - contactTeacherBeans.size() + i);
                        listMultipleBean.setObject(contactTeacherBean);
                        listItems.add(listMultipleBean);
                    }
                }
            }
        }
        // A full refresh, because the row list was replaced as a whole.
        adapter.notifyDataSetChanged();
    }

    /**
     * Error state: hides the list and shows a reload button that runs loadContactWays again with
     * the same requestType.
     */
    private void showLoadError() {
        listOnlineConsult.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(R.mipmap.no_data_error);
        tvNoData.setText(ResourceUtil.getString2(R.string.btn_serve_error));
        btnNoData.setVisibility(View.VISIBLE);
        btnNoData.setText(ResourceUtil.getString2(R.string.btn_reload));
        btnNoData.setOnClickListener(this::retryLoad);
    }

    private void showNoData() {
        listOnlineConsult.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(R.mipmap.no_data);
        tvNoData.setText(ResourceUtil.getString2(R.string.no_contact_way));
        btnNoData.setVisibility(View.GONE);
    }

    private void bindMiniProgramItem(BaseViewHolder helper, ListMultipleBean item) {
        FrameLayout flAll = helper.getView(R.id.fl_mini);
        TextView tv_name = helper.getView(R.id.tv_name_mini);
        TextView tv_number = helper.getView(R.id.tv_number_mini);
        ContactWayBean contactWayBeanMiniProgram = (ContactWayBean) item.getObject();
        flAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMiniProgram(contactWayBeanMiniProgram.getUrl());
            }
        });
    }

    private void bindQqItem(BaseViewHolder helper, ListMultipleBean item) {
        FrameLayout flAll = helper.getView(R.id.fl_qq);
        TextView tv_name = helper.getView(R.id.tv_name_qq);
        TextView tv_number = helper.getView(R.id.tv_number_qq);
        ContactWayBean contactWayBeanQq = (ContactWayBean) item.getObject();
        // The QQ label comes from a string resource in which the "##" marker is replaced by the
        // number held in url.
        tv_number.setText(ResourceUtil.getString2(R.string.qq).replace("##", contactWayBeanQq.getUrl()));
        flAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openQqChat(contactWayBeanQq.getUrl());
            }
        });

    }


    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * A toast appears only when QQ is missing. If QQ is installed but no activity resolves the
     * chat link, nothing happens.
     */
    public void openQqChat(String qqNumber) {
        if (AppIntentUtils.isQqInstalled(this)) {
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNumber;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (AppIntentUtils.canResolve(this, intent)) {
                startActivity(intent);
            }
        } else {
            ToastUtils.showToast("安装qq后才能联系客服！");
        }

    }

    /**
     * Builds a launch request through the WeChat open SDK for the release build of the mini
     * program. The page path comes from the contact way's url.
     */
    public void openMiniProgram(String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
        req.path = path;// 拉起小程序页面的可带参路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_consult;
    }

    @Override
    protected void initViews() {
        tvTitle.setText(ResourceUtil.getString2(R.string.contact_online));
        adapter = new ConsultItemAdapter(listItems);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        listOnlineConsult.setLayoutManager(gridLayoutManager);
        adapter.setGridSpanSizeLookup(new ItemSpanSizeLookup());
        listOnlineConsult.setAdapter(adapter);

        // Loading starts only after the adapter is attached, so fillItems always has an adapter to
        // notify.
        loadContactWays();
    }

    private class ItemSpanSizeLookup implements GridSpanSizeLookup {
        @Override
        public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
            // Returns the span stored on the row itself, so fillItems decides each row's width.
            int sizeLookup = listItems.get(position).getSpanSize();
            return sizeLookup;
        }
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }
    /**
     * Handles only the back button, which is bound through the click annotation.
     */
    @OnClick({R.id.back})
    public void onViewClicked(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    private void retryLoad(View view) {
        loadContactWays();
    }
}
