/*
 * Full-screen pager of images. The URLs arrive in the intent's "data" list, and the pager opens at
 * "currentPos" with an "n/total" counter in the title. ImageAdapter inflates one zoomable
 * PhotoView page per URL and loads it with Glide. The activity listens for page changes to keep
 * the counter in step.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;
import com.welnevia.app.tzzyzsbd.view.viewpager.HackyViewpager;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class PreImageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.viewpager2)
    HackyViewpager viewpager2;
    private ImageAdapter imageAdapter;
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Zero-based page index. The title shows it plus one, so position 0 of 4 images reads "1/4".
     */
    private int currentPos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preimage;
    }

    @Override
    protected void initViews() {
        ArrayList<String> listIntent = getIntent().getStringArrayListExtra("data");
        imageUrls.addAll(listIntent);
        currentPos = getIntent().getIntExtra("currentPos", 0);
        tvTitle.setText(currentPos + 1 + "/" + imageUrls.size());

        imageAdapter = new ImageAdapter(this);
        viewpager2.setAdapter(imageAdapter);
        // Jumps without animation. Because the listener is added afterwards, this first jump does
        // not go through onPageSelected, and the title set above covers it.
        viewpager2.setCurrentItem(currentPos, false);

        viewpager2.addOnPageChangeListener(this);
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }

    @OnClick({R.id.back})
    public void onViewClicked(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPos = position;
        tvTitle.setText(currentPos + 1 + "/" + imageUrls.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public class ImageAdapter extends PagerAdapter {

        private LayoutInflater inflater;

        public ImageAdapter(Context c) {
            inflater = LayoutInflater.from(PreImageActivity.this);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // Inflated without attaching, then added to the container explicitly; destroyItem
            // later removes this same view.
            View view = inflater.inflate(R.layout.item_image_detail, container, false);
            if (view != null) {
                PhotoView photoView = (PhotoView) view.findViewById(R.id.iv_pic);
                String url = imageUrls.get(position);
                // The placeholder shows while the image loads and stays in place if loading fails.
                Glide.with(photoView).load(url)
                        .placeholder(R.mipmap.no_image)
                        .error(R.mipmap.no_image)
                        .into(photoView);
                container.addView(view, 0);
            }
            view.setTag(position);
            // The page view itself is the key object, which isViewFromObject matches by equality.
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return imageUrls == null ? 0 : imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }
    }
}
