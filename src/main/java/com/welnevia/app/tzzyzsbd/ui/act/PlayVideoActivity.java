/*
 * Plays one video whose URL and title come in as extras, using a SampleVideo player in a
 * fullscreen window. initViews reads the extras and calls init only if extras exist; init sets up
 * the player, attaches OrientationUtils and starts playback. The lifecycle callbacks pause, resume
 * and release the player. In landscape, back first returns to portrait by clicking the fullscreen
 * button for the user, and only a back press in portrait closes the screen.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;
import com.welnevia.app.tzzyzsbd.view.playvideo.SampleVideo;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class PlayVideoActivity extends BaseActivity {

    private String title;
    private String url;
    /**
     * Read from "isAsc", default 0. When it is 0, init calls resolveByClick once before playback
     * to switch the orientation.
     */
    private int isAscending = 0;

    /**
     * Stays null when the activity starts without extras, which is why every lifecycle method
     * checks it.
     */
    SampleVideo videoPlayer;

    private OrientationUtils orientationUtils;

    @Override
    protected int getLayoutId() {
        return 2131558459;
    }

    private void init() {
        videoPlayer = (SampleVideo) findViewById(R.id.video_player);
        boolean isUpDown = true;

        videoPlayer.setUp(url, isUpDown, title);

        //增加封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer.setThumbImageView(imageView);

        //设置返回按键功能
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);

        // Created before the fullscreen listener is attached, because onFullscreenClick uses
        // orientationUtils without a null check.
        orientationUtils = new OrientationUtils(this, videoPlayer);
        if (isAscending == 0) {
            orientationUtils.resolveByClick();
        }
        videoPlayer.getFullscreenButton().setOnClickListener(v -> onFullscreenClick(v));
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.getBackButton().setOnClickListener(v -> onBackClick(v));

        videoPlayer.setSpeed(1f);
        // Playback starts by itself once the source is prepared, after startPlayLogic begins
        // loading it.
        videoPlayer.setStartAfterPrepared(true);
        videoPlayer.startPlayLogic();

    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            url = bundle.getString("url");
            isAscending = bundle.getInt("isAsc", 0);

            init();
        }
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        // Hides the status bar for the whole window.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
    }

    @Override
    public void onBackPressed() {
        // In landscape, clicking the fullscreen button runs onFullscreenClick and turns back to
        // portrait. The early return keeps the activity open.
        if (orientationUtils != null && orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            if(videoPlayer!=null) videoPlayer.getFullscreenButton().performClick();
            return;
        }
        // Clears the player's callbacks before closing, so player events no longer reach a
        // finishing activity.
        if (videoPlayer != null) videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the videos held by GSYVideoManager and then stops listening for orientation
        // changes.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoPlayer != null) videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoPlayer != null) videoPlayer.onVideoResume();
    }

    private void onFullscreenClick(View view) {
        //直接横屏
        orientationUtils.resolveByClick();
    }

    private void onBackClick(View view) {
        //先返回正常状态
        onBackPressed();
    }
}
