/*
 * Shows a swipeable carousel of certificate templates of one of three kinds, filled with values
 * passed in the launching intent, and lets the user save the visible page to the gallery or share
 * it to WeChat. initViews reads the extras, builds one CreateJiangzhuanFragment per entry of the
 * chosen template list, jumps to the requested page and draws a row of dot indicators that each
 * page change repaints. Saving and both share actions capture the current fragment's root view as
 * a bitmap. Sharing writes the bitmap to a cache file, compresses it with Luban into a shareImages
 * folder, deletes the uncompressed file and passes the compressed path to WxShareUtils.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.adapter.ViewPager2Adapter;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;
import com.welnevia.app.tzzyzsbd.ui.fragment.createjiangzhuan.CreateJiangzhuanFragment;
import com.youth.banner.transformer.ScaleInTransformer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import toast.ToastUtils;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import app.util.AppUtils;
import app.util.ResourceUtil;
import app.util.WxShareUtils;

public class CreateJiangzhuanActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.viewpager_create_jiangzhuan)
    ViewPager2 viewpagerCreateJiangzhuan;
    @BindView(R.id.ll_create_jiangzhuan_indicator)
    LinearLayout llCreateJiangzhuanIndicator;

    /**
     * In this class only the size of these lists is read: the list matching type sets pageCount,
     * so with five entries each, five pages and five dots are built.
     */
    public List<Integer> awardIds = Arrays.asList(2131689479, 2131689480, 2131689481, 2131689482, 2131689483);
    public List<Integer> graduationIds = Arrays.asList(2131689473, 2131689474, 2131689475, 2131689476, 2131689477);
    public List<Integer> admissionIds = Arrays.asList(2131689503, 2131689504, 2131689505, 2131689506, 2131689507);

    /**
     * The adapter holds this same list instance, which is filled only after the adapter is
     * attached, so the list must be populated before notifyDataSetChanged runs.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPager2Adapter pagerAdapter;
    /**
     * 0 selects the first list and title, 1 the second, and any other value falls through to the
     * third.
     */
    private int type;
    private int pageCount;
    /**
     * Page to show first; it also marks which dot starts highlighted.
     */
    private int pos;

    /**
     * These "" defaults are overwritten in initViews by getStringExtra, which yields null for any
     * extra the intent lacks.
     */
    public String name = "";
    public String subject = "";
    public String teacher = "";
    public String phone = "";
    public String institution = "";
    public String time = "";

    @Override
    protected int getLayoutId() {
        return 2131558437;
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        //透明状态栏
        setTransparentStatusBar();
    }

    @Override
    protected void initViews() {
        // Missing extras default to 0, meaning the first template kind and the first page.
        type = getIntent().getIntExtra("type", 0);
        pos = getIntent().getIntExtra("pos", 0);
        name = getIntent().getStringExtra("name");
        subject = getIntent().getStringExtra("subject");
        teacher = getIntent().getStringExtra("teacher");
        phone = getIntent().getStringExtra("phone");
        institution = getIntent().getStringExtra("jigou");
        time = getIntent().getStringExtra("time");

        pagerAdapter = new ViewPager2Adapter(this, fragments);
        viewpagerCreateJiangzhuan.setAdapter(pagerAdapter);

        // setupPageTransformer below installs an equivalent 12dp margin plus scale transformer,
        // replacing this one, and also adds the side padding.
        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        compositePageTransformer.addTransformer(new MarginPageTransformer(ResourceUtil.dpToPx(12)));
        compositePageTransformer.addTransformer(new ScaleInTransformer());
        viewpagerCreateJiangzhuan.setPageTransformer(compositePageTransformer);
        // Keeps one neighbour on each side laid out, so the pages peeking into the padding are
        // already drawn.
        viewpagerCreateJiangzhuan.setOffscreenPageLimit(1);
        // Each side gets dpToPx(12 + 12), i.e. 24dp of padding, leaving room to show part of the
        // neighbouring pages.
        setupPageTransformer(12, 12, 12);

        viewpagerCreateJiangzhuan.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateIndicator(position, false);
            }
        });

        // The title and page count must agree with the type each fragment receives in its
        // arguments below.
        if (type == 0) {
            tvTitle.setText("发奖状");
            pageCount = awardIds.size();
        } else if (type == 1) {
            tvTitle.setText("毕业证书");
            pageCount = graduationIds.size();
        } else {
            tvTitle.setText("入学通知书");
            pageCount = admissionIds.size();
        }
        // Each fragment gets its own index and the type, so page i corresponds to entry i of the
        // chosen list.
        for (int i = 0; i < pageCount; i++) {
            Fragment fragment = new CreateJiangzhuanFragment();
            Bundle args = new Bundle();
            args.putInt("pos", i);
            args.putInt("type", type);
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        pagerAdapter.notifyDataSetChanged();
        // Jumps without animation; this must come after notifyDataSetChanged so the requested page
        // exists.
        viewpagerCreateJiangzhuan.setCurrentItem(pos, false);
        // init true rebuilds the dot row from scratch with the starting page highlighted.
        updateIndicator(pos, true);
    }

    /**
     * One handler serves all four buttons and dispatches on the clicked view's id.
     */
    @OnClick({R.id.back, R.id.save, R.id.share_session, R.id.share_timeline})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.save:
                savePicture();
                break;
            case R.id.share_session:
                shareToSession();
                break;
            case R.id.share_timeline:
                shareToTimeline();
                break;
        }
    }

    /**
     * 保存图片到本地相册
     */
    private void savePicture() {
        // The current page index lines up with fragments because the adapter was built on that
        // same list; a fragment without a root view yet has nothing to capture.
        CreateJiangzhuanFragment fragment = (CreateJiangzhuanFragment) fragments.get(viewpagerCreateJiangzhuan.getCurrentItem());
        if (fragment == null || fragment.getRootView() == null) {
            return;
        }

        // 检查并请求存储权限
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Both storage permissions must be held; otherwise the request is made with code 112 and
        // nothing is saved on this tap.
        if (EasyPermissions.hasPermissions(this, perms)) {
            Bitmap bitmap = AppUtils.captureView(fragment.getRootView());
            // 生成唯一文件名
            String fileName = System.currentTimeMillis() + ".jpg";
            // 保存到相册
            String filePath = AppUtils.saveImageToGallery(bitmap, fileName, ResourceUtil.getContext());
            // An empty path means the gallery save failed, which picks the second message.
            if (!TextUtils.isEmpty(filePath)) {
                ToastUtils.show(getString(2131886538));
            } else {
                ToastUtils.show(getString(2131886532));
            }
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(2131886535), 112, perms);
        }
    }

    /**
     * 分享到微信好友
     */
    private void shareToSession() {
        CreateJiangzhuanFragment fragment = (CreateJiangzhuanFragment) fragments.get(viewpagerCreateJiangzhuan.getCurrentItem());
        if (fragment == null || fragment.getRootView() == null) {
            return;
        }

        // 生成图片
        Bitmap bitmap = AppUtils.captureView(fragment.getRootView());
        // 生成唯一临时文件名
        String fileName = System.currentTimeMillis() + ".jpg";
        // The capture goes to cache first so Luban has a file path to read from.
        String filePath = AppUtils.saveImageToCache(bitmap, fileName, ResourceUtil.getContext());
        if (!TextUtils.isEmpty(filePath)) {
            // 压缩图片
            Luban.with(this)
                    .load(filePath)
                    .setTargetDir(new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "shareImages").getAbsolutePath())
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File compressedFile) {
                            // 压缩完成后删除原始图片
                            AppUtils.deleteFile(filePath);
                            // 分享压缩后的图片
                            WxShareUtils.shareImageToWx(CreateJiangzhuanActivity.this, compressedFile.getAbsolutePath());
                        }

                        @Override
                        public void onError(Throwable e) {
                            AppUtils.deleteFile(filePath);
                            ToastUtils.show(getString(2131886557));
                        }
                    }).launch();
        } else {
            ToastUtils.show(getString(2131886557));
        }
    }

    /**
     * 分享到朋友圈
     */
    private void shareToTimeline() {
        // Same capture, compress and cleanup path as shareToSession; only the final share call
        // differs.
        CreateJiangzhuanFragment fragment = (CreateJiangzhuanFragment) fragments.get(viewpagerCreateJiangzhuan.getCurrentItem());
        if (fragment == null || fragment.getRootView() == null) {
            return;
        }

        // 生成图片
        Bitmap bitmap = AppUtils.captureView(fragment.getRootView());
        // 生成唯一临时文件名
        String fileName = System.currentTimeMillis() + ".jpg";
        String filePath = AppUtils.saveImageToCache(bitmap, fileName, ResourceUtil.getContext());
        if (!TextUtils.isEmpty(filePath)) {
            // 压缩图片
            Luban.with(this)
                    .load(filePath)
                    .setTargetDir(new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "shareImages").getAbsolutePath())
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File compressedFile) {
                            // 压缩完成后删除原始图片
                            AppUtils.deleteFile(filePath);
                            // 分享压缩后的图片
                            WxShareUtils.shareImageToTimeline(CreateJiangzhuanActivity.this, compressedFile.getAbsolutePath());
                        }

                        @Override
                        public void onError(Throwable e) {
                            AppUtils.deleteFile(filePath);
                            ToastUtils.show(getString(2131886557));
                        }
                    }).launch();
        } else {
            ToastUtils.show(getString(2131886557));
        }
    }

    // 设置显示当前页面左右两侧即将进入的边距
    private void setPagePadding(int leftPx, int rightPx) {
        // ViewPager2's first child is its internal RecyclerView; padding it with clipping off lets
        // adjacent pages draw inside the padding.
        RecyclerView recyclerView = (RecyclerView) viewpagerCreateJiangzhuan.getChildAt(0);
        recyclerView.setPadding(leftPx, 0, rightPx, 0);
        recyclerView.setClipToPadding(false);
    }

    private void setupPageTransformer(int paddingDpLeft, int paddingDpRight, int pageMarginDp) {
        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        compositePageTransformer.addTransformer(new MarginPageTransformer(ResourceUtil.dpToPx(pageMarginDp)));
        compositePageTransformer.addTransformer(new ScaleInTransformer());
        viewpagerCreateJiangzhuan.setPageTransformer(compositePageTransformer);
        // Padding adds the page margin to the requested side padding, e.g. 12 + 12 = 24dp on each
        // side.
        setPagePadding(ResourceUtil.dpToPx(paddingDpLeft + pageMarginDp), ResourceUtil.dpToPx(paddingDpRight + pageMarginDp));
    }

    /**
     * With init true, clears the row and creates pageCount 6dp dots, each after the first offset
     * by a 6dp left margin; otherwise it only recolours existing dots, one background for the
     * selected position and another for the rest.
     */
    private void updateIndicator(int position, boolean init) {
        if (init) {
            llCreateJiangzhuanIndicator.removeAllViews();
        }

        if (init) {
            for (int i = 0; i < pageCount; i++) {
                View view = new View(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ResourceUtil.dpToPx(6), ResourceUtil.dpToPx(6));
                if (i != 0) {
                    layoutParams.setMargins(ResourceUtil.dpToPx(6), 0, 0, 0);
                }
                if (position == i) {
                    view.setBackgroundResource(2131230842);
                } else {
                    view.setBackgroundResource(2131230841);
                }
                view.setLayoutParams(layoutParams);
                llCreateJiangzhuanIndicator.addView(view);
            }
        } else {
            // Repaints every existing child, so it depends on the init pass having built one dot
            // per page.
            int childCount = llCreateJiangzhuanIndicator.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = llCreateJiangzhuanIndicator.getChildAt(i);
                if (position == i) {
                    childAt.setBackgroundResource(2131230842);
                } else {
                    childAt.setBackgroundResource(2131230841);
                }
            }
        }
    }
}
