/*
 * Shows Zhaosheng settings as two lists, zones and tiers, and lets the user switch each item's
 * status between 1 and 0 before saving. initViews creates both adapters over the zoneList and
 * tierList fields and then calls loadSetData. Click handlers, the load callback and saveSetting
 * all read or change those same list objects, and each change is followed by a notify call so the
 * lists redraw. A load error swaps in a no-data panel with a retry button. A successful save joins
 * the ids of enabled items with '#', posts ZHAOSHENG_SET_SUCCESS on the EventBus and leaves the
 * screen.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.adapter.ZhaoshengSetAddressAdapter;
import com.welnevia.app.tzzyzsbd.adapter.ZhaoshengSetSubjectAdapter;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;
import com.welnevia.app.tzzyzsbd.bean.ZhaoshengSetBean;
import com.welnevia.app.tzzyzsbd.bean.base.BaseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import event.EventType;

import event.EventMessage;

import network.ApiClient;

import observer.BaseObserver;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ZhaoshengSetActivity extends BaseActivity {


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llZhaoshengSetData)
    LinearLayout llZhaoshengSetData;
    @BindView(R.id.listZhaoshengSetAddress)
    RecyclerView listZhaoshengSetAddress;
    @BindView(R.id.listZhaoshengSetSubject)
    RecyclerView listZhaoshengSetSubject;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.btnNoData)
    TextView btnNoData;

    private ZhaoshengSetAddressAdapter addressAdapter;
    private ZhaoshengSetSubjectAdapter subjectAdapter;

    /**
     * Both lists are handed to their adapters by reference, so they are only ever changed in place
     * and never reassigned.
     */
    private ArrayList<ZhaoshengSetBean.ZoneStatusVosDTO> zoneList = new ArrayList<>();
    private ArrayList<ZhaoshengSetBean.TierStatusVoDTO> tierList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return 2131558473;
    }


    @Override
    protected void initViews() {
        tvTitle.setText("招生设置");

        FlexboxLayoutManager addressFlexboxLayoutManager = new FlexboxLayoutManager(this);
        // In the flexbox library, wrap 1, direction 0, justify 0 and align 0 are WRAP, ROW,
        // FLEX_START and FLEX_START, so items run left to right and break onto new lines.
        addressFlexboxLayoutManager.setFlexWrap(1);
        addressFlexboxLayoutManager.setFlexDirection(0);
        addressFlexboxLayoutManager.setJustifyContent(0);
        addressFlexboxLayoutManager.setAlignItems(0);
        addressAdapter = new ZhaoshengSetAddressAdapter(this, zoneList);
        listZhaoshengSetAddress.setLayoutManager(addressFlexboxLayoutManager);
        listZhaoshengSetAddress.setAdapter(addressAdapter);
        addressAdapter.setOnItemClickListener(new ZhaoshengSetAddressAdapter.OnAddressItemClickListener() {
            @Override
            public void onItemClick(View view, Integer position) {
                // 1开启  0关闭
                if (zoneList.get(position).getStatus() == 1) {
                    zoneList.get(position).setStatus(0);
                } else {
                    zoneList.get(position).setStatus(1);
                }
                addressAdapter.notifyDataSetChanged();
            }
        });

        FlexboxLayoutManager subjectFlexboxLayoutManager = new FlexboxLayoutManager(this);
        subjectFlexboxLayoutManager.setFlexWrap(1);
        subjectFlexboxLayoutManager.setFlexDirection(0);
        subjectFlexboxLayoutManager.setJustifyContent(0);
        subjectFlexboxLayoutManager.setAlignItems(0);
        subjectAdapter = new ZhaoshengSetSubjectAdapter(this, tierList);
        listZhaoshengSetSubject.setLayoutManager(subjectFlexboxLayoutManager);
        listZhaoshengSetSubject.setAdapter(subjectAdapter);
        subjectAdapter.setOnItemClickListener(new ZhaoshengSetSubjectAdapter.OnSubjectItemClickListener() {
            @Override
            public void onItemClick(View view, Integer position) {
                // 1开启  0关闭
                if (tierList.get(position).getStatus() == 1) {
                    tierList.get(position).setStatus(0);
                } else {
                    tierList.get(position).setStatus(1);
                }
                subjectAdapter.notifyDataSetChanged();
            }
        });

        // Called last because its callback notifies both adapters, which must already exist.
        loadSetData();
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        // 透明状态栏
        setTransparentStatusBar();
    }


    /*
    加载设置数据
     */
    private void loadSetData() {
        // dismissLoading in both callbacks below ends the state started here.
        showMessage(ResourceUtil.getString2(2131886341));

        // The map is empty, so the load request carries no parameters.
        Map<String, Object> paramMap = new HashMap<>();
        // The request runs on the io scheduler and the callbacks run on the main thread, which
        // lets them touch views directly.
        ApiClient.getInstance().getApiService()
                .getZhaoshengSet(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ZhaoshengSetBean>>() {
                    @Override
                    public void onNext(BaseBean<ZhaoshengSetBean> zhaoshengSetBean) {
                        super.onNext(zhaoshengSetBean);
                        dismissLoading();
                        // When data is null, both lists stay as they are, but the data panel is
                        // still shown.
                        if (zhaoshengSetBean.getData() != null) {
                            // 层级
                            if (zhaoshengSetBean.getData().getTierStatusVo() != null) {
                                // addAll appends to whatever the list already holds.
                                tierList.addAll(zhaoshengSetBean.getData().getTierStatusVo());
                            }
                            // 区域
                            if (zhaoshengSetBean.getData().getZoneStatusVos() != null) {
                                zoneList.addAll(zhaoshengSetBean.getData().getZoneStatusVos());
                            }
                        }
                        // 展示数据
                        showDataView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        // Any load failure hides the settings panel and shows the retry panel.
                        showNoDataView();
                    }
                });
    }


    private void saveSetting() {
        showMessage(ResourceUtil.getString2(2131886341));
        Map<String, Object> paramMap = new HashMap<>();
        // 默认0
        paramMap.put("extraAll", 0);
        // With an empty tierList, get(-1) throws IndexOutOfBoundsException; the catch swallows it
        // and extraAll stays 0.
        try {
            // 最后一个层次开启时为1
            if (tierList.get(tierList.size() - 1).getStatus() == 1) {
                paramMap.put("extraAll", 1);
            }
        } catch (Exception e) {
        }
        // 层次
        StringBuilder tierBuilder = new StringBuilder();
        // Example: tier levels 2, 5 and 7 with statuses 1, 0 and 1 build "2#7#", and the substring
        // below trims the trailing '#' to give "2#7".
        for (ZhaoshengSetBean.TierStatusVoDTO tierStatusVoDTO : tierList) {
            if (tierStatusVoDTO.getStatus() == 1) {
                tierBuilder.append(tierStatusVoDTO.getLevel()).append("#");
            }
        }
        String levelStr = tierBuilder.toString();
        // If no tier is enabled the string is empty, and tierTwoIds is left out of the request
        // instead of being sent blank.
        if (!TextUtils.isEmpty(levelStr)) {
            paramMap.put("tierTwoIds", levelStr.substring(0, levelStr.length() - 1));
        }
        // 区域
        StringBuilder zoneBuilder = new StringBuilder();
        // Zone ids are joined the same way, and zoneIds is left out when no zone is enabled.
        for (ZhaoshengSetBean.ZoneStatusVosDTO zoneStatusVosDTO : zoneList) {
            if (zoneStatusVosDTO.getStatus() == 1) {
                zoneBuilder.append(zoneStatusVosDTO.getZoneId()).append("#");
            }
        }
        String zoneStr = zoneBuilder.toString();
        if (!TextUtils.isEmpty(zoneStr)) {
            paramMap.put("zoneIds", zoneStr.substring(0, zoneStr.length() - 1));
        }
        // 执行网络请求
        ApiClient.getInstance().getApiService().saveZhaoshengSet(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        super.onNext(stringBaseBean);
                        dismissLoading();
                        // The event is posted before onBackPressed, so subscribers hear of the
                        // change as this screen closes.
                        ToastUtils.show(ResourceUtil.getString2(2131886547));
                        // 交互
                        EventBus.getDefault().post(new EventMessage(EventType.ZHAOSHENG_SET_SUCCESS));
                        onBackPressed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        // On failure the screen stays open with the user's toggles intact, so the
                        // save can be tried again.
                        ToastUtils.show(ResourceUtil.getString2(2131886546));
                    }
                });
    }

    /*
    展示加载成功
     */
    private void showDataView() {
        llZhaoshengSetData.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        // Both adapters are notified because one load can fill both lists.
        addressAdapter.notifyDataSetChanged();
        subjectAdapter.notifyDataSetChanged();
    }

    /*
    展示加载失败
     */
    private void showNoDataView() {
        llZhaoshengSetData.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(2131689558);
        tvNoData.setText(ResourceUtil.getString2(2131886529));
        // 重试按钮
        btnNoData.setText(ResourceUtil.getString2(2131886528));
        // The retry listener is set again each time this panel is shown, replacing the previous
        // one.
        btnNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMessage(ResourceUtil.getString2(2131886341));
                loadSetData();
            }
        });
    }

    /*
    事件监听
     */
    @OnClick({2131362154, R.id.btnSave})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btnSave:
                saveSetting();
                break;
            case 2131362154:
                onBackPressed();
                break;
        }
    }
}
