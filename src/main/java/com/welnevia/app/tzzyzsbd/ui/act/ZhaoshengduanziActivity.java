/*
 * Shows a paged list of DuanziBean items fetched from the API, swapping the list for an empty or
 * error panel when needed, and can turn any item into a share card that is saved or shared.
 * loadDuanziList reads pageNo and loadMode. Its callbacks use loadMode to pick which indicator to
 * close and whether to replace or append to duanziList, which is the same list instance the
 * adapter renders. Item actions from the adapter open the detail screen with the item as JSON,
 * preview its image, copy its text, or call showShareDialog. showShareDialog builds the card
 * off-screen, captures it as a bitmap, and then saves it to the gallery or compresses and shares
 * it. After a WeChat share succeeds, loadShareInfo sends a follow-up request.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.util.GsonUtils;
import app.util.LogUtils;
import app.util.ResourceUtil;
import app.util.WxShareUtils;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.adapter.ZhaoshengduanziAdapter;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;
import com.welnevia.app.tzzyzsbd.bean.DuanziBean;
import com.welnevia.app.tzzyzsbd.bean.base.BaseBean;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import toast.ToastUtils;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import pub.devrel.easypermissions.EasyPermissions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import network.ApiClient;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import observer.BaseObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ZhaoshengduanziActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refresh_zhaoshengduanzi)
    SmartRefreshLayout refreshZhaoshengduanzi;
    @BindView(R.id.list_zhaoshengduanzi)
    RecyclerView listZhaoshengduanzi;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.btn_no_data)
    TextView btnNoData;

    /**
     * Created in initViews over duanziList, so it must exist before any load callback reaches
     * showList.
     */
    private ZhaoshengduanziAdapter adapter;

    /**
     * One-based page number sent as pageNo with a fixed pageSize of 10; it is reset to 1 before
     * the first load and before each retry.
     */
    private int pageNo = 1;


    /**
     * Selects how loadDuanziList's callbacks finish: 1 closes the loading dialog, 2 closes the
     * refresh header, and any other value is treated as load-more, which closes the footer and
     * appends.
     */
    private int loadMode = 1;

    /**
     * Owned here and handed to the adapter by reference, so the clear and addAll calls below
     * change what the list shows once the adapter is notified.
     */
    private ArrayList<DuanziBean> duanziList = new ArrayList<>();


    /**
     * 功  能：加载段子列表
     */
    private void loadDuanziList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        // The request runs on the io scheduler, and both callbacks run on the main thread, which
        // lets them update views directly.
        ApiClient.getInstance().getApiService()
                .getDuanziList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ArrayList<DuanziBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<DuanziBean>> o) {
                        super.onNext(o);
                        // Modes 1 and 2 replace the whole list. For example, with loadMode 2 and
                        // five items returned, the header closes, the old rows are cleared and the
                        // five new ones are shown.
                        switch (loadMode) {
                            case 1:
                            case 2:
                                if (loadMode == 1) {
                                    dismissLoading();
                                } else {
                                    refreshZhaoshengduanzi.finishRefresh();
                                }
                                duanziList.clear();
                                // A null response or null data leaves the list empty, so the code
                                // falls through to the empty panel.
                                if(o != null && o.getData() != null)duanziList.addAll(o.getData());
                                if (duanziList.size() > 0) {
                                    showList();
                                } else {
                                    showEmptyState();
                                }
                                break;
                            // Load-more keeps the existing rows and appends to them; a null
                            // response or null data instead lowers pageNo by one.
                            default:
                                refreshZhaoshengduanzi.finishLoadMore();
                                if(o != null && o.getData() != null){
                                    duanziList.addAll(o.getData());
                                }else
                                    pageNo--;
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors in modes 1 and 2 replace the list area with the retry panel. A
                        // load-more error only closes the footer and lowers pageNo by one, keeping
                        // the rows already shown.
                        switch (loadMode) {
                            case 1:
                            case 2:
                                if (loadMode == 1) {
                                    dismissLoading();
                                } else {
                                    refreshZhaoshengduanzi.finishRefresh();
                                }
                                showLoadError();
                                break;
                            default:
                                refreshZhaoshengduanzi.finishLoadMore();
                                pageNo--;
                                break;
                        }
                    }
                });
    }


    /**
     * Makes the refresh layout visible again, which matters after an empty or error panel had
     * hidden it, then redraws every row from duanziList.
     */
    private void showList() {
        refreshZhaoshengduanzi.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);

        adapter.notifyDataSetChanged();
    }

    /**
     * Hides the list and shows the error image and retry text; the button's listener repeats the
     * initial load from page 1 behind the loading dialog.
     */
    private void showLoadError() {
        refreshZhaoshengduanzi.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(R.mipmap.adonpage_load_error);
        tvNoData.setText(ResourceUtil.getString2(R.string.response_empty_retry_hint));
        btnNoData.setText(ResourceUtil.getString2(R.string.response_empty_retry_btn));
        btnNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessage(ResourceUtil.getString2(R.string.hud_loading_content));
                // Mode 1 is needed so the response closes the loading dialog shown just above.
                pageNo = 1;
                loadMode = 1;
                loadDuanziList();
            }
        });
    }

    /**
     * Hides the list and the action button, leaving only the empty image and its message.
     */
    private void showEmptyState() {
        refreshZhaoshengduanzi.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(R.mipmap.adonpage_empty);
        tvNoData.setText(ResourceUtil.getString2(R.string.response_null_hint));
        btnNoData.setVisibility(View.GONE);
    }

    /**
     * A saveType of 0 saves the captured card to the gallery; any other value compresses it and
     * passes it to WxShareUtils.shareImageToTimeline. If the image fails to load, the save or
     * share failure message is shown to match.
     */
    private void showShareDialog(DuanziBean duziBean, int saveType) {
        // Inflated without a parent, so the card is never displayed; it exists only to be drawn
        // into a bitmap.
        View view = LayoutInflater.from(ZhaoshengduanziActivity.this).inflate(R.layout.layout_zhaoshengduanzi_share_img, null, false);
        ImageView ivImg = view.findViewById(R.id.iv_zhaosheng_duanzi_detail_img);
        ImageView imErweima = view.findViewById(R.id.iv_zhaosheng_duanzi_detail_erweima);
        CircleImageView imgLogo = view.findViewById(R.id.tv_zhaosheng_duanzi_detail_header);
        TextView tvName = view.findViewById(R.id.tv_zhaosheng_duanzi_detail_name);
        TextView tvPhone = view.findViewById(R.id.tv_zhaosheng_duanzi_detail_phone);
        try {
            BarcodeEncoder qrCodeUtils = new BarcodeEncoder();
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            //设置二维码边的空度，非负数
            hints.put(EncodeHintType.MARGIN, 0);
            // The QR code encodes the item's url at 62dp square with zero margin; any encoding
            // exception is swallowed and leaves the QR view blank.
            Bitmap qrBitmap = qrCodeUtils.encodeBitmap(duziBean.getUrl(), BarcodeFormat.QR_CODE, ResourceUtil.dpToPx(62), ResourceUtil.dpToPx(62), hints);
            imErweima.setImageBitmap(qrBitmap);
        } catch (Exception e) {

        }
        Glide.with(ZhaoshengduanziActivity.this)
                .load(duziBean.getLoginAvatar())
                .placeholder(R.mipmap.loading_default)
                .error(R.mipmap.loading_fail)
                .centerCrop()
                .into(imgLogo);
        // The card image is loaded as a Bitmap so the card can be sized and captured only after
        // the pixels arrive.
        Glide.with(ZhaoshengduanziActivity.this)
                .asBitmap()
                .load(duziBean.getImg())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                        int imgWidth = AppUtils.getScreenWidth();
                        int bitmapWidth = resource.getWidth();
                        int bitmapHeight = resource.getHeight();
                        // The 0.1 factors cancel out, so this is screenWidth / bitmapWidth. For
                        // example, a 540x800 bitmap on a 1080-pixel-wide screen gives a scale of
                        // 2.0 and a newHeight of 1600, keeping the aspect ratio at full width.
                        float widthScale = (float) (imgWidth * 0.1) / (float) (bitmapWidth * 0.1);
                        int newHeight = (int) (bitmapHeight * widthScale);

                        ViewGroup.LayoutParams layoutParams = ivImg.getLayoutParams();
                        layoutParams.width = imgWidth;

                        layoutParams.height = newHeight;
                        LogUtils.logDebug("mmmmmmmmmmmmmmmmm", imgWidth + ":::::::" + newHeight);
                        ivImg.setLayoutParams(layoutParams);
                        ivImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ivImg.setImageBitmap(resource);

                        // The capture must come after setImageBitmap so that the snapshot includes
                        // the loaded image.
                        Bitmap screenshot = AppUtils.captureView(view);
                        if(saveType == 0) {
                            // Files are named by the current time in milliseconds, and an empty
                            // returned path is treated as a failed save.
                            String imgPath = AppUtils.saveImageToGallery(screenshot, System.currentTimeMillis() + ".jpg", ResourceUtil.getContext());
                            if (!TextUtils.isEmpty(imgPath)) {
                                ToastUtils.show(getString(R.string.zhaoshengduanzi_save_suc));
                            } else {
                                ToastUtils.show(getString(R.string.zhaoshengduanzi_save_fail));
                            }
                        }else{
                            // The card is written to cache first, then compressed into the app's
                            // external Pictures/shareImages folder. The cache copy is deleted once
                            // compression ends, and the compressed file is what gets shared. A
                            // compression error shows the share failure message.
                            String imgPath = AppUtils.saveImageToCache(screenshot, System.currentTimeMillis() + ".jpg", ResourceUtil.getContext());
                            if (!TextUtils.isEmpty(imgPath)) {
                                Luban.with(ZhaoshengduanziActivity.this)
                                        .load(imgPath)
                                        .setTargetDir(new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "shareImages").getAbsolutePath())
                                        .setCompressListener(new OnCompressListener() {
                                            @Override public void onStart() {}

                                            @Override
                                            public void onSuccess(File file) {
                                                AppUtils.deleteFile(imgPath);
                                                WxShareUtils.shareImageToTimeline(ZhaoshengduanziActivity.this, file.getAbsolutePath());
                                            }

                                            @Override public void onError(Throwable e) {
                                                AppUtils.deleteFile(imgPath);
                                                ToastUtils.show(getString(R.string.zhaoshengduanzi_share_fail));
                                            }
                                        })
                                        .launch();
                            } else {
                                ToastUtils.show(getString(R.string.zhaoshengduanzi_share_fail));
                            }
                        }

                    }

                    // Reports failure for whichever action was requested; no card is captured in
                    // this case.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if(saveType == 0)
                            ToastUtils.show(getString(R.string.zhaoshengduanzi_save_fail));
                        else
                            ToastUtils.show(getString(R.string.zhaoshengduanzi_share_fail));
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
        tvName.setText(duziBean.getLoginName());
        tvPhone.setText(duziBean.getLoginPhone());
    }

    /**
     * Each successful WeChat share reported through this override triggers loadShareInfo.
     */
    @Override
    public void onShareWechatSuccess() {
        super.onShareWechatSuccess();
        loadShareInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhaoshengduanzi;
    }

    /**
     * Sets up the refresh layout and the adapter's item actions, then starts the first load in
     * mode 1 behind the loading dialog.
     */
    @Override
    protected void initViews() {
        tvTitle.setText(ResourceUtil.getString2(R.string.zhaoshengduanzi_title));
        refreshZhaoshengduanzi.setRefreshHeader(new ClassicsHeader(this));
        refreshZhaoshengduanzi.setRefreshFooter(new ClassicsFooter(this));
        // With auto load-more off, load-more starts only when the user pulls up.
        refreshZhaoshengduanzi.setEnableAutoLoadMore(false);
        // Each gesture only schedules its indicator to close, after 3000 ms for refresh and 2000
        // ms for load-more; neither one calls loadDuanziList.
        refreshZhaoshengduanzi.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(3000);
            }

            @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
            }
        });
        adapter = new ZhaoshengduanziAdapter(this, duanziList);
        listZhaoshengduanzi.setLayoutManager(new LinearLayoutManager(this));
        listZhaoshengduanzi.setAdapter(adapter);
        adapter.setOnItemClickListener(new ZhaoshengduanziAdapter.OnDuanziItemActionListener() {
            // Logged-in users open ZhaoshengduanziDetailActivity with the item serialized to JSON
            // under the key data; other users get a full-screen preview of the item image only.
            @Override public void onLayoutClick(View view, Integer pos) {
                if(isLogin()){
                    Bundle bundle = new Bundle();
                    bundle.putString("data", GsonUtils.toJson(duanziList.get(pos)));
                    openActivityWithBundle(ZhaoshengduanziDetailActivity.class, bundle);
                }else{
                    DuanziBean duziBean = duanziList.get(pos);
                    BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(ZhaoshengduanziActivity.this);
                    builder.previewPhoto(duziBean.getImg());
                    startActivity(builder.build());
                }
            }

            // Sharing requires a login; without one, the one-click login flow starts instead of
            // building the card.
            @Override public void onForwardFriendCircleClick(View view, Integer pos) {
                if(isLogin()){
                    showShareDialog(duanziList.get(pos), 1);
                }else{
                    startOneClickLogin();
                }
            }

            @Override public void onCopyTextClick(View view, Integer pos) {
                // The replace turns each literal backslash-n pair in the content into a real line
                // break; for example, stored text a\nb (a backslash followed by n) is copied as
                // two lines.
                AppUtils.copyToClipboard(duanziList.get(pos).getContent().replace("\\n", "\n"));
                ToastUtils.show("复制成功");
            }

            @Override public void onSaveImageClick(View view, Integer pos) {
                // Saving needs both storage permissions. Without them, only the permission request
                // with code 112 is made and this tap saves nothing.
                String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(ZhaoshengduanziActivity.this, perms)) {
                    showShareDialog(duanziList.get(pos), 0);
                }else{
                    EasyPermissions.requestPermissions(ZhaoshengduanziActivity.this, getResources().getString(R.string.permission_storage), 112, perms);
                }
            }
        });
        // Starts at page 1 in mode 1 so the first response replaces the list and closes this
        // loading dialog.
        showMessage(ResourceUtil.getString2(R.string.hud_loading_content));
        pageNo = 1;
        loadMode = 1;
        loadDuanziList();
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }

    /*
     * 功  能：控制点击事件
     */
    @OnClick({R.id.back_button})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        // Only back_button is wired to this method, through the binding's debounced listener.
        switch (view.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Only the loading dialog reacts to the result; the returned string is not read here.
     */
    public void loadShareInfo() {
        // Sends the fixed id 9. Both onNext and onError dismiss the dialog shown here.
        showMessage(ResourceUtil.getString2(R.string.hud_loading_content));
        Map<String, Object> params = new HashMap<>();
        params.put("id", 9);
        ApiClient.getInstance().getApiService()
                .getShareInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> o) {
                        super.onNext(o);
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }
                });
    }
}
