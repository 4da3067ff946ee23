/*
 * Screen that edits an existing subject entry or adds a new one; an existing entry arrives as JSON
 * under "data". It fills name, price and level from that entry and loads its tag list. The user
 * may add a tag only while fewer than two are selected, and selectedCount is recounted from tag
 * statuses after every change. The name field opens SelectSubjectActivity, and onSubjectSelected
 * writes back level, isRecheck and name. Commit needs a level of at least 1, a price and a
 * selected tag, then saves, posts REFRESH_SCHOOL_DETAIL and closes.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.GsonUtils;
import app.util.ResourceUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.adapter.BanxingLabelAdapter;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;
import com.welnevia.app.tzzyzsbd.bean.BanxingDetailBean;
import com.welnevia.app.tzzyzsbd.bean.SchoolDetailBean;
import com.welnevia.app.tzzyzsbd.bean.base.BaseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;
import event.EventType;

import network.ApiClient;

import observer.BaseObserver;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class BanxinInfoActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_banxing_info_name)
    TextView tvBanxinInfoName;
    @BindView(R.id.et_banxing_info_money)
    EditText etBanxinInfoMoney;
    @BindView(R.id.list_banxing_info)
    RecyclerView listBanxinInfo;
    @BindView(R.id.ll_banxing_info_data)
    LinearLayout llBanxingInfoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.btn_no_data)
    TextView btnNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * The adapter is built on this same list, so changes here show after notifyDataSetChanged; a
     * status of 1 marks a tag as selected.
     */
    private ArrayList<BanxingDetailBean.TagsDTO> tags = new ArrayList<>();

    /**
     * Number of tags with status 1; rebuilt by a full scan after loading and after each tap
     * instead of being adjusted in place.
     */
    private int selectedCount = 0;
    /**
     * Null when adding. In that case no id is sent when loading tags, and the save sends isRecheck
     * and level instead of id and pid.
     */
    private SchoolDetailBean.SubjectListDTO subject;
    private BanxingLabelAdapter tagAdapter;
    /**
     * Set only by onSubjectSelected; stays 0 if no subject is chosen there.
     */
    private int isRecheck;
    /**
     * Starts at 0, which fails the commit check (level < 1) until an existing subject or a
     * selection supplies a level.
     */
    private int level = 0;

    @Override
    protected void initViews() {
        String json = getIntent().getStringExtra("data");
        subject = GsonUtils.fromJson(json, SchoolDetailBean.SubjectListDTO.class);
        if (subject != null) {
            tvBanxinInfoName.setText(subject.getTitle());
            etBanxinInfoMoney.setText(subject.getPrice());
            level = subject.getLevel();
        }

        viewLine.setVisibility(View.GONE);

        if (subject != null) {
            tvTitle.setText(ResourceUtil.getString2(R.string.update_banxing_info));
        } else {
            tvTitle.setText(ResourceUtil.getString2(R.string.add_banxing_zhuanye));
        }

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexWrap(1);
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setJustifyContent(0);
        flexboxLayoutManager.setAlignItems(0);

        tagAdapter = new BanxingLabelAdapter(this, tags);
        listBanxinInfo.setLayoutManager(flexboxLayoutManager);
        listBanxinInfo.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(new BanxingLabelAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer position) {
                // Tapping a selected tag always deselects it. Tapping an unselected one selects it
                // only when fewer than two are selected, e.g. with two selected a third tap just
                // shows a toast.
                if(tags.get(position).getStatus() == 1) {
                    tags.get(position).setStatus(0);
                } else {
                    if(selectedCount < 2) {
                        tags.get(position).setStatus(1);
                    } else {
                        ToastUtils.show("最多选择2个标签");
                    }
                }

                tagAdapter.notifyDataSetChanged();

                // The recount also includes tags that arrived already selected from the server.
                selectedCount = 0;
                for (int i = 0; i < tags.size(); i++) {
                    if (tags.get(i).getStatus() == 1) {
                        selectedCount++;
                    }
                }
            }
        });

        loadTags();
    }

    private void loadTags() {
        showMessage(ResourceUtil.getString2(R.string.pls_wait));

        Map<String, Object> map = new HashMap<>();
        // With no subject the tag request is sent without an id.
        if (subject != null) {
            map.put("id", subject.getId());
        }


        ApiClient.getInstance()
                .getApiService()
                .getBanxingDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<BanxingDetailBean>>() {
                    @Override
                    public void onNext(BaseBean<BanxingDetailBean> baseBean) {
                        super.onNext(baseBean);

                        dismissLoading();

                        BanxingDetailBean detail = baseBean.getData();
                        // A missing body or tag list shows the empty view, whose button retries
                        // this load.
                        if (detail == null || detail.getTags() == null) {
                            showNoData();
                            return;
                        }

                        tags.clear();
                        tags.addAll(detail.getTags());

                        // Shows the list and counts the selections carried in the loaded statuses.
                        updateSelectedCount();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure shows the empty view with its retry button.
                        dismissLoading();

                        showNoData();
                    }
                });
    }

    private void submitBanxinInfo() {
        showMessage(ResourceUtil.getString2(R.string.pls_wait));

        Map<String, Object> map = new HashMap<>();
        if (subject != null) {
            map.put("id", subject.getId());
            map.put("pid", subject.getPid());
        } else {
            map.put("isRecheck", isRecheck);
            map.put("level", level);
        }

        map.put("price", etBanxinInfoMoney.getText().toString());

        if (selectedCount > 0) {
            // selected tag names joined by '#'
            StringBuilder tagBuilder = new StringBuilder();
            for(int i = 0; i < tags.size(); i++) {
                if(tags.get(i).getStatus() == 1) {
                    tagBuilder.append(tags.get(i).getName());
                    tagBuilder.append("#");
                }
            }
            String tagInfo = tagBuilder.toString();
            // Cuts the trailing '#': selected "A" and "B" build "A#B#" and send "A#B". The
            // selectedCount check above means at least one name was appended.
            map.put("tags", tagInfo.substring(0, tagInfo.length() - 1));
        }

        ApiClient.getInstance()
                .getApiService()
                .saveBanxing(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        super.onNext(baseBean);

                        dismissLoading();

                        ToastUtils.show(ResourceUtil.getString2(R.string.school_will_confirm));

                        // Broadcasts REFRESH_SCHOOL_DETAIL on the default EventBus to any
                        // subscriber before the screen closes.
                        EventBus.getDefault().post(new EventMessage(EventType.REFRESH_SCHOOL_DETAIL));

                        onBackPressed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        dismissLoading();
                    }
                });
    }

    private void updateSelectedCount() {
        llBanxingInfoData.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);

        tagAdapter.notifyDataSetChanged();

        selectedCount = 0;

        for(int i = 0; i < tags.size(); i++) {
            if(tags.get(i).getStatus() == 1) {
                selectedCount ++;
            }
        }
    }

    /**
     * Swaps the data layout for the empty view. The retry listener is replaced on each call, so
     * repeated failures don't stack handlers.
     */
    private void showNoData() {
        llBanxingInfoData.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);

        ivNoData.setImageResource(R.mipmap.scuess_list_default_icon);
        tvNoData.setText(ResourceUtil.getString2(R.string.is_null_banxing_des));
        btnNoData.setText(ResourceUtil.getString2(R.string.refresh_list));

        btnNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadTags();
            }
        });
    }

    @Override
    public void initPreContent() {
        super.initPreContent();

        setTransparentStatusBar();
    }

    @Override
    public void onSubjectSelected(int level, int isRecheck, String subjectName) {
        super.onSubjectSelected(level, isRecheck, subjectName);

        // Stores the chosen level and recheck flag; a level of at least 1 then passes the commit
        // check.
        this.level = level;
        this.isRecheck = isRecheck;

        tvBanxinInfoName.setText(subjectName);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_banxin_info;
    }

    @OnClick({R.id.back, R.id.tv_banxing_info_name, R.id.btn_commit})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_commit:
                // Validation order is name (level), price, then tags, so only the first failing
                // check shows its toast.
                if(level < 1) {
                    ToastUtils.show(ResourceUtil.getString2(R.string.input_banxing_name));
                    return;
                }

                if(TextUtils.isEmpty(etBanxinInfoMoney.getText().toString())) {
                    ToastUtils.show(ResourceUtil.getString2(R.string.input_banxing_money));
                    return;
                }

                // At least one selected tag is required before saving.
                if(selectedCount > 0) {
                    submitBanxinInfo();
                } else {
                    ToastUtils.show("请选择至少一个标签");
                }
                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.tv_banxing_info_name:
                // Passes the current level to SelectSubjectActivity.
                bundle.putInt("level", level);
                openActivityWithBundle(SelectSubjectActivity.class, bundle);
                break;
        }
    }
}
