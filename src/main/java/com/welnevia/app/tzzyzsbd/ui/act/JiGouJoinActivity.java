/*
 * Runs an institution sign-up screen: one RecyclerView on a six-column grid shows a name and
 * location header, seven photo slots two per row, and an agreement and submit footer. Picked image
 * paths live in photoPaths by slot index, and the adapter position of a slot is its index plus one
 * because the header sits at position 0. Submitting validates the inputs, fetches an upload token
 * unless one is cached, then compresses and uploads every photo, collecting the returned keys in
 * uploadedPaths in slot order. Once all seven results are in, it posts the form and opens the
 * waiting screen, and any failure marked "0" stops the post so the user can submit again.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import upload.QiniuUploader;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.util.LogUtils;
import app.util.Md5Utils;
import app.util.ResourceUtil;
import app.util.UriUtils;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;
import com.welnevia.app.tzzyzsbd.base.MyApp;
import com.welnevia.app.tzzyzsbd.bean.QiNiuTokenBean;
import com.welnevia.app.tzzyzsbd.bean.SelectCityBean;
import com.welnevia.app.tzzyzsbd.bean.base.BaseBean;
import com.welnevia.app.tzzyzsbd.bean.base.ListMultipleBean;
import com.welnevia.app.tzzyzsbd.view.dialog.CustomDialog;
import com.welnevia.app.tzzyzsbd.view.picker.address.CustomAddressPicker;
import com.qiniu.android.http.ResponseInfo;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import toast.ToastUtils;

import network.ApiClient;

import observer.BaseObserver;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import pub.devrel.easypermissions.EasyPermissions;

public class JiGouJoinActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list_jigou_join)
    RecyclerView listJigouJoin;
    /**
     * One header item, seven photo items and one footer item, built in initViews; each bean's span
     * size sets its width on the grid.
     */
    private ArrayList<ListMultipleBean> items = new ArrayList<>();
    private JiGouJoinAdapter adapter;
    /**
     * Seven slots, where "" marks an empty slot. The list size fixes the number of photo items and
     * the number of upload results expected, so slots are cleared by replacing them, never by
     * removing them.
     */
    private ArrayList<String> photoPaths = new ArrayList<>(Arrays.asList("", "", "", "", "", "", ""));//图片本地路径
    /**
     * Sample images shown from the hint view of an empty slot, indexed by the same slot number as
     * photoPaths.
     */
    private ArrayList<String> defaultPhotoUrls = new ArrayList<>(Arrays.asList(
            "http://cdn.training-app.example/person_hold_card.png",
            "http://cdn.training-app.example/back_of_card.png",
            "http://cdn.training-app.example/front_of_card.png",
            "http://cdn.training-app.example/business_license.png",
            "http://cdn.training-app.example/school_permit.png",
            "http://cdn.training-app.example/school_auth.png",
            "http://cdn.training-app.example/door_head.png"));
    /**
     * Slot labels in slot order; the label at index 5 must contain the download-template phrase
     * that bindPhotoItem turns into a link.
     */
    private List<String> photoHints = Arrays.asList("1.管理员手持身份证照片", "2.管理员身份证国徽面", "3.管理员身份证人像面", "4.机构营业执照", "5.办学许可证", "6.管理员授权证明下载模板", "7.机构大门照片");

    /**
     * Upload results in slot order, cleared at the start of each upload run; "0" marks a failed
     * slot.
     */
    private ArrayList<String> uploadedPaths = new ArrayList<>();

    /**
     * Cached after the first successful token request, so later submissions in this activity skip
     * the token call.
     */
    private String uploadToken;

    /**
     * Set only when the header item is bound; validateAndSubmit and submitJoinRequest read them.
     */
    private EditText editName;
    private TextView tvAddress;

    //选择的城市和id
    private SelectCityBean selectedCity;

    /**
     * Flipped by the footer checkbox; submission is refused while false.
     */
    private boolean agreedPolicy = false;

    //城市选择器
    private CustomAddressPicker addressPicker;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jigou_join_layout;
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }

    @Override
    protected void initViews() {
        tvTitle.setText("机构入驻");
        //标题
        ListMultipleBean titleBean = new ListMultipleBean(1, 6);
        items.add(titleBean);
        //图片
        for (int i = 0; i < photoPaths.size(); i++) {
            // Type 2 with span 3 is half a row, so the photos pair up two per row; the index ties
            // the item to its slot in photoPaths.
            ListMultipleBean bigPhotoBean = new ListMultipleBean(2, 3);
            bigPhotoBean.setIndex(i);
            bigPhotoBean.setObject(photoHints.get(i));
            items.add(bigPhotoBean);
        }
        //协议和提交按钮
        ListMultipleBean agreementSubmitBtnBean = new ListMultipleBean(3, 6);
        items.add(agreementSubmitBtnBean);
        //加载数据
        adapter = new JiGouJoinAdapter(items);
        GridLayoutManager manager = new GridLayoutManager(this, 6);
        listJigouJoin.setLayoutManager(manager);
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // Widths come from each bean, so the 6 and 3 spans above map to full and half
                // rows.
                return items.get(position).getSpanSize();
            }
        });
        listJigouJoin.setAdapter(adapter);
    }

    @OnClick({R.id.back_icon_iv})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.back_icon_iv:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 161 is the request code used by openGallery; a cancelled pick returns no data and leaves
        // the slot unchanged.
        if (requestCode == 161 && data != null) {
            Uri uri = data.getData();
            //获取选择的图片的绝对路径
            String newImgPath = UriUtils.getFilePath(this, uri);
            // pendingPhotoIndex was set when the slot was tapped; an unresolved path stores "" so
            // the slot stays empty.
            photoPaths.remove(pendingPhotoIndex);
            photoPaths.add(pendingPhotoIndex, TextUtils.isEmpty(newImgPath) ? "" : newImgPath);
            // The header shifts positions by one, so slot 3 is refreshed at adapter position 4.
            adapter.notifyItemChanged(pendingPhotoIndex + 1);
        }
    }

    /**
     * Fills one photo slot: label, preview or hint depending on whether a path is stored, column
     * margins, and tap handlers for picking, previewing, viewing the sample and clearing.
     */
    private void bindPhotoItem(BaseViewHolder holder, ListMultipleBean item) {
        ConstraintLayout photoLl = (ConstraintLayout) holder.getView(R.id.photo_ll);
        ConstraintLayout choosePhotoLl = holder.getView(R.id.choose_photo_ll);
        ImageView photoIv = holder.getView(R.id.photo_iv);
        holder.getView(R.id.photo_hint_tv);
        final int index = item.getIndex();
        ImageView deletePhotoIv = holder.getView(R.id.delete_photo_iv);
        TextView photoTv = holder.getView(R.id.photo_tv);
        String photoText = (String) item.getObject();
        // Slot 5 gets a colored, underlined, tappable span over the download-template phrase that
        // opens the template document in a browser.
        if (index == 5) {
            //文字中间高亮
            int clickStart = photoText.indexOf("下载模板");
            SpannableStringBuilder styledText = new SpannableStringBuilder(photoText);
            styledText.setSpan(new ForegroundColorSpan(ResourceUtil.getColor2(R.color.theme_shade_color)), clickStart, clickStart + "下载模板".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            styledText.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    AppUtils.openBrowser(JiGouJoinActivity.this, "https://docs.training-app.example/%E7%AE%A1%E7%90%86%E5%91%98%E6%8E%88%E6%9D%83%E8%AF%81%E6%98%8E%E6%A8%A1%E6%9D%BF.doc");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.theme_shade_color));
                    // 是否显示下划线
                    ds.setUnderlineText(true);
                }
            }, clickStart, clickStart + "下载模板".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            photoTv.setText(styledText);
            // Without a LinkMovementMethod the ClickableSpan would never receive taps.
            photoTv.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            photoTv.setText(photoText);
        }
        // An empty slot hides the preview and delete icon and shows the hint, whose tap opens the
        // sample image instead.
        if (TextUtils.isEmpty(photoPaths.get(index))) {
            photoIv.setVisibility(View.GONE);
            deletePhotoIv.setVisibility(View.GONE);
            holder.getView(R.id.photo_hint_tv).setVisibility(View.VISIBLE);
        } else {
            photoIv.setVisibility(View.VISIBLE);
            deletePhotoIv.setVisibility(View.VISIBLE);
            holder.getView(R.id.photo_hint_tv).setVisibility(View.GONE);
            Glide.with(this).load(photoPaths.get(index)).into(photoIv);
        }
        RecyclerView.LayoutParams itemParams = (RecyclerView.LayoutParams) photoLl.getLayoutParams();
        // Even slots are the left column and odd slots the right: slot 0 gets 27dp left and 28dp
        // top, slot 1 gets 23dp left, 28dp top and 27dp right.
        if (index % 2 == 0) {
            itemParams.setMargins(ResourceUtil.dpToPx(27), ResourceUtil.dpToPx(28), 0, 0);
        } else {
            itemParams.setMargins(ResourceUtil.dpToPx(23), ResourceUtil.dpToPx(28), ResourceUtil.dpToPx(27), 0);
        }
        photoLl.setLayoutParams(itemParams);
        choosePhotoLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records the slot before the asynchronous gallery pick so onActivityResult knows
                // where to store the result.
                pendingPhotoIndex = index;
                requestStoragePermission();
            }
        });
        photoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(JiGouJoinActivity.this);
                builder.previewPhoto(photoPaths.get(index));
                startActivity(builder.build());
            }
        });
        holder.getView(R.id.photo_hint_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(JiGouJoinActivity.this);
                builder.previewPhoto(defaultPhotoUrls.get(index));//用户不选择也可以观察范图
                startActivity(builder.build());
            }
        });
        deletePhotoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replacing with "" rather than removing keeps the list at seven entries so every
                // index stays aligned.
                photoPaths.remove(index);
                photoPaths.add(index, "");
                adapter.notifyItemChanged(index+1);
            }
        });
    }

    /**
     * Slot index awaiting a gallery result; defaults to 0 until a slot is tapped.
     */
    private int pendingPhotoIndex;

    /**
     * Opens the gallery at once when the storage permission is already held; otherwise shows an
     * explanation dialog whose confirm button requests it with request code 1.
     */
    private void requestStoragePermission() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            openGallery();
        } else {
            // Do not have permissions, request them now
            if (permissionDialog == null) {//自定义意见弹窗
                // The dialog is created on first need and reused on later taps.
                permissionDialog = new CustomDialog(this, ResourceUtil.getString2(R.string.need_storage_permission), "", false, ResourceUtil.getString2(R.string.contact_permission_confirm), new CustomDialog.ConfirmListener() {

                    @Override
                    public void onConfirm() {
                        //确认后申请存储权限
                        EasyPermissions.requestPermissions(JiGouJoinActivity.this, getResources().getString(R.string.storage_permission_request_again), 1, perms);
                    }

                    @Override
                    public void onCancel() {
                        //do nothing
                    }
                });
            }
            // Prevents stacking a second copy when the dialog is already on screen.
            if (!permissionDialog.isShowing()) permissionDialog.show();
        }
    }

    private CustomDialog permissionDialog;

    /**
     * 机构名称和位置
     */
    private void bindAddressItem(BaseViewHolder holder, ListMultipleBean item) {
        editName = holder.getView(R.id.edit_name);
        tvAddress = holder.getView(R.id.tv_address);

        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (addressPicker == null) {
                    addressPicker = new CustomAddressPicker(JiGouJoinActivity.this, MyApp.getAppInstance().getCityJson(), R.style.WheelPickerTheme);
                    addressPicker.setOnAddressPickedListener(new OnAddressPickedListener() {
                        @Override
                        public void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
                            // Created on the first pick and updated in place afterwards, so it is
                            // non-null whenever the address text is set.
                            if (selectedCity == null) {
                                selectedCity = new SelectCityBean();
                            }
                            selectedCity.setProvinceId(province.getCode());
                            selectedCity.setProvinceName(province.getName());
                            selectedCity.setCityId(city.getCode());
                            selectedCity.setCityName(city.getName());
                            selectedCity.setCountyId(county.getCode());
                            selectedCity.setCountyName(county.getName());
                            // Shows city plus county; this non-empty text is what
                            // validateAndSubmit checks for a chosen location.
                            tvAddress.setText(selectedCity.getCityName() + selectedCity.getCountyName());
                        }
                    });
                }
                // On a reopen the wheels start at the previous choice instead of their default.
                if (selectedCity != null) {
                    addressPicker.setSelectedAddress(selectedCity.getProvinceName(), selectedCity.getCityName(), selectedCity.getCountyName());
                }
                addressPicker.show();//显示弹窗
            }
        });
    }

    //底部协议和提交
    private void bindAgreementItem(final BaseViewHolder holder, ListMultipleBean item) {
        TextView submitBtnTv = holder.getView(R.id.submit_btn_tv);
        FrameLayout checkBoxFl = holder.getView(R.id.check_box_fl);
        ImageView checkIcon = holder.getView(R.id.check_icon);
        TextView readAgreeTv = holder.getView(R.id.read_agree_tv);
        SpannableStringBuilder styledText = new SpannableStringBuilder("我已阅读同意《隐私政策》《机构用户协议》");
        // Range 6 to 12 covers the six characters of the first bracketed title; the empty
        // updateDrawState leaves the paint as is, so the title keeps the plain text style.
        styledText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
            }
        }, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Range 12 to 20 covers the eight characters of the second bracketed title, ending at the
        // string length of 20.
        styledText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
            }
        }, 12, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        readAgreeTv.setText(styledText);
        readAgreeTv.setMovementMethod(LinkMovementMethod.getInstance());
        submitBtnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validateAndSubmit();//校验并提交
            }
        });
        checkBoxFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleAgreement(checkIcon);
            }
        });
    }

    /**
     * Checks in order the name, the location, all seven photos and the agreement; the first gap
     * shows a toast and stops before any network work.
     */
    private void validateAndSubmit() {
        //判断是否填写
        if (TextUtils.isEmpty(editName.getText().toString())) {
            ToastUtils.show("请输入机构全名");
            return;
        }
        if (TextUtils.isEmpty(tvAddress.getText().toString())) {
            ToastUtils.show("请选择机构位置");
            return;
        }
        // "" marks an empty slot, so one unfilled photo blocks submission.
        if (photoPaths.contains("")) {
            ToastUtils.show("请完善图片选择");
            return;
        }
        if (!agreedPolicy) {
            ToastUtils.show("请同意《隐私政策》《机构用户协议》");
            return;
        }
        startUpload();//开始上传
    }

    // 打开图片相册
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");//这里的 type 比较特别，意思是过滤图片类型
        startActivityForResult(intent, 161);
    }

    /**
     * Flips the agreement flag and swaps the checkbox icon to match.
     */
    private void toggleAgreement(ImageView checkIcon) {
        agreedPolicy = !agreedPolicy;
        if (agreedPolicy) {
            checkIcon.setImageResource(R.drawable.ic_checked_icon);
        } else {
            checkIcon.setImageResource(R.drawable.ic_unchecked_icon);
        }
    }

    /**
     * Shows the submitting indicator, then fetches a token only when none is cached; a token error
     * hides the indicator and nothing is uploaded.
     */
    public void startUpload() {
        showMessage(ResourceUtil.getString2(R.string.submitting));//提交中
        if (TextUtils.isEmpty(uploadToken)) {
            //获取token
            ApiClient.getInstance().getApiService().getQiNiuToken()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseBean<QiNiuTokenBean>>() {
                        @Override
                        public void onNext(BaseBean<QiNiuTokenBean> qiNiuTokenBeanBaseBean) {
                            super.onNext(qiNiuTokenBeanBaseBean);
                            // The token is stored before uploading so a resubmission after a
                            // failed upload reuses it.
                            uploadToken = qiNiuTokenBeanBaseBean.getData().getToken();
                            uploadPhotos();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dismissLoading();
                        }
                    });
        } else {
            //执行上传
            uploadPhotos();
        }
    }

    /**
     * Uploads the seven slots into uploadedPaths. concatMapEager subscribes to every slot's flow
     * at once, each on the io scheduler, yet emits results in source order, so uploadedPaths index
     * n always belongs to slot n.
     */
    private void uploadPhotos() {
        uploadedPaths.clear();
        //上传图片,压缩后上传
        //利用RxJava 上传
        Flowable.fromIterable(photoPaths).concatMapEager(new Function<String, Flowable<String>>() {
            @Override
            public Flowable<String> apply(String inputPath) throws Exception {
                // Each inner flow emits exactly one value and completes: the path itself, the
                // uploaded key, or "0" on failure.
                return Flowable.create(new FlowableOnSubscribe<String>() {
                    @Override
                    public void subscribe(FlowableEmitter<String> emitter) throws Exception {
                        // Paths containing "http" count as already remote and are passed through
                        // without compressing or uploading.
                        if (inputPath.contains("http")) {
                            emitter.onNext(inputPath);
                            emitter.onComplete();
                        } else {
                            Luban.with(ResourceUtil.getContext())
                                    .load(inputPath)
                                    .filter(path -> isCompressible(path))
                                    .setCompressListener(new OnCompressListener() {
                                        @Override
                                        public void onStart() {

                                        }

                                        @Override
                                        public void onSuccess(File file) {
                                            QiniuUploader uploader = new QiniuUploader();
                                            // 相对路径和key
                                            String key = String.format("%s/%s.jpg", "picDynamic", Md5Utils.md5(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS", Locale.CHINA).format(new Date()) + UUID.randomUUID()));
                                            uploader.upload(file.getAbsolutePath(), key, uploadToken, new QiniuUploader.UploadCallback() {
                                                @Override
                                                public void onFailure(ResponseInfo info) {
                                                    //上传失败,则返回0
                                                    emitter.onNext("0");
                                                    emitter.onComplete();
                                                }

                                                @Override
                                                public void onSuccess(String imgKey) {
                                                    LogUtils.logDebug("postPhoto", imgKey);
                                                    emitter.onNext(imgKey);
                                                    emitter.onComplete();
                                                }
                                            });
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            //上传失败,则返回0
                                            emitter.onNext("0");
                                            emitter.onComplete();
                                        }
                                    }).launch();
                        }
                    }

                    // gif 图片不压缩
                    private boolean isCompressible(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                }, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io());
            }
        }).observeOn(AndroidSchedulers.mainThread())//主线程中
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) {
                        LogUtils.logDebug("::::", "path:::::::::" + path);
                        // Each result is appended in slot order, and onUploadFinished checks
                        // whether the run is complete.
                        uploadedPaths.add(path);
                        onUploadFinished();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtils.logDebug("::::", "path:::::::::" + "Throwable");
                        //上拽失败则添加失败标识，最终走失败流程
                        uploadedPaths.add("0");
                        onUploadFinished();
                    }
                });
    }

    private void onUploadFinished() {
        //上传完成
        if (photoPaths.size() == uploadedPaths.size()) {
            if (uploadedPaths.contains("0")) {//上传失败就return等待用户重新提交图
                //隐藏加载中标识
                dismissLoading();
                ToastUtils.show(ResourceUtil.getString2(R.string.other_error));
                return;
            }
            //执行发布
            submitJoinRequest();
        }
    }

    /**
     * Posts the form. The upload keys are read by slot index following photoHints, so index 1 is
     * the back of the card and index 2 the front; selectedCity is set here because validation
     * required a picked address.
     */
    private void submitJoinRequest() {
        Map<String, String> param = new HashMap<>();
        param.put("name", editName.getText().toString());
        param.put("city", selectedCity.getCityName());
        param.put("cityId", selectedCity.getCityId());
        param.put("zone", selectedCity.getCountyName());
        param.put("zoneId", selectedCity.getCountyId());
        param.put("province", selectedCity.getProvinceName());
        param.put("provinceId", selectedCity.getProvinceId());
        param.put("personHoldCard", uploadedPaths.get(0));
        param.put("frontOfCard", uploadedPaths.get(2));
        param.put("backOfCard", uploadedPaths.get(1));
        param.put("businessLicense", uploadedPaths.get(3));
        param.put("schoolRunningLicense", uploadedPaths.get(4));
        param.put("certOfAuth", uploadedPaths.get(5));
        param.put("doorHeadPhoto", uploadedPaths.get(6));
        ApiClient.getInstance().getApiService().submitJiGouJoin(param)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        super.onNext(stringBaseBean);
                        dismissLoading();//关闭正在提交的弹出框
                        Bundle bundle = new Bundle();
                        // Passes type 2 and status 0 to WaitJoinActivity and finishes this screen
                        // so back does not return to the filled form.
                        bundle.putInt("type", 2);
                        bundle.putInt("status", 0);
                        openActivityAndFinishWithBundle(WaitJoinActivity.class, bundle);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed post only hides the indicator and shows an error; the cached
                        // token and photo paths stay, so the user can submit again.
                        dismissLoading();//关闭正在提交的弹出框
                        ToastUtils.show(ResourceUtil.getString2(R.string.other_error));
                    }
                });
    }

    /**
     * Maps item types 1, 2 and 3 to the header, photo and footer layouts and their bind methods in
     * the activity.
     */
    private class JiGouJoinAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder> {

        public JiGouJoinAdapter(List<ListMultipleBean> data) {
            super(data);
            addItemType(1, R.layout.item_jigou_join_title_layout);
            addItemType(2, R.layout.item_jigou_join_photo_layout);
            addItemType(3, R.layout.item_jigou_join_protocol_layout);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ListMultipleBean item) {
            // Dispatches on view type, so the type given in each ListMultipleBean picks the
            // binder.
            switch (holder.getItemViewType()) {
                case 1:
                    bindAddressItem(holder, item);
                    break;
                case 2:
                    bindPhotoItem(holder, item);
                    break;
                case 3:
                    bindAgreementItem(holder, item);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }

}
