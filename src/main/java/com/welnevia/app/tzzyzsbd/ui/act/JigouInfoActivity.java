/*
 * Loads, edits and saves a school or institution profile card made of an avatar, a name, a WeChat
 * id, a masked phone number and exactly three tags. initViews chooses the title and label texts
 * from the "type_zhaoshengcard" extra and wires the tag grid, then loadSchoolInfo either fills the
 * form through showInfo or shows an empty state with a retry button. Tapping the avatar passes a
 * storage-permission check before the image picker opens; onActivityResult stores the picked file
 * path in avatarUrl and hands off to prepareAvatarUpload, which fetches a Qiniu token once before
 * uploadAvatar swaps avatarUrl for the uploaded result. Submit checks the fields and the tag
 * count, then submitInfo posts everything, broadcasts a refresh event and closes the screen.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.util.Md5Utils;
import app.util.ResourceUtil;
import app.util.UriUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.adapter.PersonInfoLabelAdapter;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;
import com.welnevia.app.tzzyzsbd.bean.QiNiuTokenBean;
import com.welnevia.app.tzzyzsbd.bean.SchoolUserInfoBean;
import com.welnevia.app.tzzyzsbd.bean.base.BaseBean;
import com.welnevia.app.tzzyzsbd.view.dialog.CustomDialog;
import com.qiniu.android.http.ResponseInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import event.EventMessage;
import event.EventType;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import network.ApiClient;
import observer.BaseObserver;

import pub.devrel.easypermissions.EasyPermissions;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import toast.ToastUtils;

import upload.QiniuUploader;

public class JigouInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ll_jigou_info_data)
    LinearLayout llJigouInfoData;
    @BindView(R.id.tv_jigou_info_name_tip)
    TextView tvJigouInfoNameTip;
    @BindView(R.id.et_jigou_info_name)
    EditText etJigouInfoName;
    @BindView(R.id.et_jigou_info_wechat)
    EditText etJigouInfoWechat;
    @BindView(R.id.tv_jigou_info_phone_tip)
    TextView tvJigouInfoPhoneTip;
    @BindView(R.id.list_jigou_info)
    RecyclerView listJigouInfo;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.btn_no_data)
    TextView btnNoData;
    @BindView(R.id.iv_jigou_info_header)
    CircleImageView ivJigouInfoHeader;
    @BindView(R.id.tv_jigou_info_phone)
    TextView tvJigouInfoPhone;
    /**
     * Created on the first check that lacks the permission and reused afterwards, so repeated
     * avatar taps share one dialog instead of stacking new ones.
     */
    private CustomDialog permissionDialog;
    /**
     * Holds the local file path between picking and uploading, then the string returned by a
     * successful upload; it is reset to null when the token fetch or the upload fails, so
     * submitInfo leaves the "avatar" key out.
     */
    private String avatarUrl;
    /**
     * Cached after the first successful fetch; later avatar changes in the same activity instance
     * go straight to uploadAvatar.
     */
    private String qiniuToken;
    /**
     * The same list instance is handed to labelAdapter, so status changes made here in place
     * appear after notifyDataSetChanged; a status of 1 marks a tag as selected.
     */
    private ArrayList<SchoolUserInfoBean.TagsDTO> tagList = new ArrayList<>();

    private PersonInfoLabelAdapter labelAdapter;
    /**
     * Recounted from tagList after every change; it caps new selections at three and must equal
     * three for submit to proceed.
     */
    private int selectedTagCount = 0;
    private SchoolUserInfoBean schoolUserInfo;
    /**
     * Read from the intent extra, with 1 as the default when the extra is absent.
     */
    private int infoType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jigou_info;
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }

    /**
     * Opens the picker directly when WRITE_EXTERNAL_STORAGE is already granted; otherwise it shows
     * a dialog whose confirm button asks for the permission through EasyPermissions with request
     * code 1.
     */
    private void checkStoragePermission() {
        String[] permissionStorage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, permissionStorage)) {
            pickImage();
        } else //申请权限
        {
            if (permissionDialog == null) {
                permissionDialog = new CustomDialog(this, ResourceUtil.getString2(R.string.common_permission_tips_title), "", false, ResourceUtil.getString2(R.string.common_permission_btn), new CustomDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        EasyPermissions.requestPermissions(JigouInfoActivity.this, getResources().getString(R.string.rationale_ask), 1, permissionStorage);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
            // Avoids calling show on a dialog that is already on screen.
            if (!permissionDialog.isShowing()) {
                permissionDialog.show();
            }
        }
    }

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Request code 161 must match the check in onActivityResult, or the picked image is
        // ignored.
        startActivityForResult(intent, 161);
    }

    /**
     * Builds the save request from the form, adding "avatar" and "tags" only when they have
     * values.
     */
    private void submitInfo() {
        showMessage(ResourceUtil.getString2(R.string.common_loading));
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(avatarUrl)) {
            map.put("avatar", avatarUrl);
        }
        map.put("title", etJigouInfoName.getText().toString());
        map.put("wechat", etJigouInfoWechat.getText().toString());
        if (selectedTagCount > 0) {
            // Joins the selected tag names with "#": for the selected tags A, B and C the builder
            // holds "A#B#C#", and the substring removes the trailing "#" to give "A#B#C". Because
            // selectedTagCount > 0, at least one "#" was appended, so the substring end is never
            // negative.
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < tagList.size(); i++) {
                if (tagList.get(i).getStatus() == 1) {
                    stringBuilder.append(tagList.get(i).getName());
                    stringBuilder.append("#");
                }
            }
            String labels = stringBuilder.toString();
            map.put("tags", labels.substring(0, labels.length() - 1));
        }

        ApiClient.getInstance().getApiService().saveSchoolUserInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        super.onNext(baseBean);
                        dismissLoading();
                        ToastUtils.show(ResourceUtil.getString2(R.string.submit_success));
                        // Posts REFRESH_SCHOOL_DETAIL on the EventBus so that any subscriber can
                        // reload the changed data, then leaves the screen.
                        EventBus.getDefault().post(new EventMessage(EventType.REFRESH_SCHOOL_DETAIL));
                        onBackPressed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        ToastUtils.show(ResourceUtil.getString2(R.string.submit_failed));
                    }
                });
    }

    /**
     * Sends an empty parameter map; a null data payload and a request error both end in the empty
     * state.
     */
    private void loadSchoolInfo() {
        showMessage(ResourceUtil.getString2(R.string.common_loading));
        HashMap<String, Object> map = new HashMap<>();

        ApiClient.getInstance().getApiService().getSchoolUserInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<SchoolUserInfoBean>>() {
                    @Override
                    public void onNext(BaseBean<SchoolUserInfoBean> baseBean) {
                        super.onNext(baseBean);
                        dismissLoading();
                        schoolUserInfo = baseBean.getData();
                        if (schoolUserInfo == null) {
                            showNoData();
                        } else {
                            showInfo();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        showNoData();
                    }
                });
    }

    /**
     * Shows the form and fills it, turning an empty title or WeChat id into "" and passing the
     * phone number through AppUtils.maskPhone.
     */
    private void showInfo() {
        llJigouInfoData.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        Glide.with(this).load(schoolUserInfo.getAvatar()).placeholder(R.mipmap.person_avatar).error(R.mipmap.person_avatar_error).centerCrop().into(ivJigouInfoHeader);
        etJigouInfoName.setText(TextUtils.isEmpty(schoolUserInfo.getTitle()) ? "" : schoolUserInfo.getTitle());
        etJigouInfoWechat.setText(TextUtils.isEmpty(schoolUserInfo.getWechat()) ? "" : schoolUserInfo.getWechat());
        tvJigouInfoPhone.setText(AppUtils.maskPhone(schoolUserInfo.getPhone()));
        // Appends the server tags to the list the adapter shows, then counts the ones with status
        // 1 so the three-tag limit starts from the saved selection.
        tagList.addAll(schoolUserInfo.getTags());
        selectedTagCount = 0;
        for (int i = 0; i < tagList.size(); i++) {
            if (tagList.get(i).getStatus() == 1) {
                selectedTagCount++;
            }
        }
        // Needs labelAdapter to exist, which is why initViews creates the adapter before it calls
        // loadSchoolInfo.
        labelAdapter.notifyDataSetChanged();
    }

    private void showNoData() {
        llJigouInfoData.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(R.mipmap.nodata_jigou_icon);
        tvNoData.setText(ResourceUtil.getString2(R.string.no_jigou_info));
        btnNoData.setText(ResourceUtil.getString2(R.string.get_return_data));
        // The retry button re-runs loadSchoolInfo; the listener is set again on each call and
        // replaces the previous one.
        btnNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSchoolInfo();
            }
        });
    }

    private void uploadAvatar() {
        // The object key is "picHead/<md5>.jpg", where the md5 input is the current time down to
        // milliseconds formatted as "yyyy-MM-dd HH:mm:ss SSS"; the two array entries fill the two
        // %s in order.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS", Locale.CHINA);
        String[] array = new String[]{"picHead", Md5Utils.md5(dateFormat.format(new Date()))};
        String fullPic = String.format("%s/%s.jpg", array);
        QiniuUploader uploader = new QiniuUploader();
        // Uploads the local file at avatarUrl; success replaces avatarUrl with the callback value
        // and reloads the header image, while an error clears it and shows a toast.
        uploader.upload(avatarUrl, fullPic, qiniuToken, new QiniuUploader.UploadCallback() {

            @Override
            public void onError(ResponseInfo info) {
                avatarUrl = null;
                dismissLoading();
                ToastUtils.show(ResourceUtil.getString2(R.string.avatar_upload_failed));

            }

            @Override
            public void onSuccess(String after) {
                dismissLoading();
                avatarUrl = after;
                Glide.with(JigouInfoActivity.this).load(avatarUrl).placeholder(R.mipmap.person_avatar).error(R.mipmap.person_avatar_error).centerCrop().into(ivJigouInfoHeader);
            }
        });
    }

    /**
     * Shows the loading indicator, which the upload callbacks or the token error handler later
     * dismiss. When no token is cached it fetches one first and starts the upload from onNext.
     */
    public void prepareAvatarUpload() {
        showMessage(ResourceUtil.getString2(R.string.common_loading));
        if (TextUtils.isEmpty(qiniuToken)) {
            ApiClient.getInstance().getApiService().getQiNiuToken()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseBean<QiNiuTokenBean>>() {
                        @Override
                        public void onNext(BaseBean<QiNiuTokenBean> baseBean) {
                            super.onNext(baseBean);
                            qiniuToken = baseBean.getData().getToken();
                            uploadAvatar();

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            avatarUrl = null;
                            dismissLoading();
                        }
                    });
        } else {
            uploadAvatar();

        }
    }

    @Override
    public void onPhoneBound(String bindingPhone) {
        super.onPhoneBound(bindingPhone);
        tvJigouInfoPhone.setText(AppUtils.maskPhone(bindingPhone));
    }

    @Override
    protected void initViews() {
        infoType = getIntent().getIntExtra("type_zhaoshengcard", 1);
        // A value of 1 selects one set of title, label and hint texts, and any other value selects
        // the institution texts.
        if (infoType == 1){
            tvTitle.setText(ResourceUtil.getString2(R.string.zhaosheng_title));
            tvJigouInfoNameTip.setText(ResourceUtil.getString2(R.string.title_info_name));
            etJigouInfoName.setHint(ResourceUtil.getString2(R.string.input_title_info_name));
            tvJigouInfoPhoneTip.setText(ResourceUtil.getString2(R.string.title_info_phone));
        }else {
            tvTitle.setText(ResourceUtil.getString2(R.string.jigou_mingpian_title));
            tvJigouInfoNameTip.setText(ResourceUtil.getString2(R.string.jigou_info_name));
            etJigouInfoName.setHint(ResourceUtil.getString2(R.string.input_jigou_info_name));
            tvJigouInfoPhoneTip.setText(ResourceUtil.getString2(R.string.jigou_info_phone));
        }
        viewLine.setVisibility(View.GONE);
        // Tag chips are laid out by a flexbox manager configured before the adapter is attached.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexWrap(1);
        layoutManager.setFlexDirection(0);
        layoutManager.setJustifyContent(0);
        layoutManager.setAlignItems(0);
        labelAdapter = new PersonInfoLabelAdapter(this, tagList);
        listJigouInfo.setLayoutManager(layoutManager);
        listJigouInfo.setAdapter(labelAdapter);
        labelAdapter.setOnItemClickListener(new PersonInfoLabelAdapter.OnLabelClickListener() {
            @Override
            public void onItemClick(View v, final Integer position) {
                if (tagList.get(position).getStatus() == 1) {
                    tagList.get(position).setStatus(0);
                } else {
                    if (selectedTagCount < 3) {
                        tagList.get(position).setStatus(1);
                    } else {
                        ToastUtils.show("最多选择3个标签");
                    }
                }
                labelAdapter.notifyDataSetChanged();
                selectedTagCount = 0;
                for (int i = 0; i < tagList.size(); i++) {
                    if (tagList.get(i).getStatus() == 1) {
                        selectedTagCount++;
                    }
                }
            }
        });

        // Runs last so that labelAdapter exists before showInfo refreshes it.
        loadSchoolInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent, as when the picker returns nothing, skips the upload.
        if (requestCode == 161 && data != null) {
            avatarUrl = UriUtils.getFilePath(this, data.getData());
            prepareAvatarUpload();
        }
    }

    @OnClick({R.id.btn_submit, R.id.tv_jigou_info_phone,R.id.iv_jigou_info_header, R.id.btn_back})
    public void onViewClicked(View view) {
        // Used only by the phone case, to pass the current number to BindPhoneActivity.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.iv_jigou_info_header:
                checkStoragePermission();
                break;
            case R.id.btn_submit:
                if (TextUtils.isEmpty(etJigouInfoName.getText().toString())) {
                    // The empty-name prompt depends on infoType: 0 shows a generic input prompt,
                    // and any other value shows the name prompt.
                    if (infoType == 0){
                        ToastUtils.show(ResourceUtil.getString2(R.string.input_content_tip));
                    }else {
                        ToastUtils.show(ResourceUtil.getString2(R.string.input_title_info_name));
                    }
                    return;
                }
                if (TextUtils.isEmpty(etJigouInfoWechat.getText().toString())){
                    ToastUtils.show("请输入微信");
                    return;
                }
                // Submission needs exactly three selected tags; the click handler keeps the count
                // from going above three.
                if (selectedTagCount != 3) {
                    ToastUtils.show("请选择3个标签");
                    return;
                }
                submitInfo();
                break;
            case R.id.tv_jigou_info_phone:
                bundle.putString("phone", schoolUserInfo.getPhone());
                openActivityWithBundle(BindPhoneActivity.class, bundle);
                break;
            default:
                break;
        }
    }
}
