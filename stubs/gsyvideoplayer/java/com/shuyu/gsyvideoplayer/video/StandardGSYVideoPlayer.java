// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer (library not served here):
// plays a URL in an android.widget.VideoView, with a thumb over it until prepared, a top bar (back, title) and a
// fullscreen button, all built in code.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private final FrameLayout thumb;
    private final TextView title;
    private final ImageView back, fullscreen;
    private String url;
    private float speed = 1f;
    private boolean startAfterPrepared = true, wasPlaying;
    private VideoAllCallBack callBack;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        addView(videoView = new VideoView(context), new LayoutParams(-1, -1, Gravity.CENTER));
        addView(thumb = new FrameLayout(context), -1, -1);
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.addView(back = icon(android.R.drawable.ic_media_previous));
        top.addView(title = new TextView(context));
        title.setTextColor(Color.WHITE);
        addView(top, new LayoutParams(-1, -2, Gravity.TOP));
        addView(fullscreen = icon(android.R.drawable.ic_menu_crop), new LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        videoView.setOnPreparedListener(mp -> {
            if (speed != 1f) mp.setPlaybackParams(mp.getPlaybackParams().setSpeed(speed));
            thumb.setVisibility(GONE);
            if (callBack != null) callBack.onPrepared(url);
        });
        videoView.setOnCompletionListener(mp -> {
            if (callBack != null) callBack.onAutoComplete(url);
        });
    }

    private ImageView icon(int resId) {
        ImageView view = new ImageView(getContext());
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setImageResource(resId);
        return view;
    }

    /**
     * cacheWithPlay is ignored and the URL plays straight from its source, whereas GSYVideoPlayer,
     * given true, plays it through its local proxy cache.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title.setText(title);
        return true;
    }

    public void setThumbImageView(View view) {
        thumb.removeAllViews();
        thumb.addView(view, -1, -1);
    }

    public TextView getTitleTextView() {
        return title;
    }

    public ImageView getBackButton() {
        return back;
    }

    public ImageView getFullscreenButton() {
        return fullscreen;
    }

    /**
     * Attaches a MediaController here, whereas in GSYVideoPlayer this flag turns on its own swipe
     * gestures for seeking, volume and brightness.
     */
    public void setIsTouchWiget(boolean isTouchWiget) {
        videoView.setMediaController(isTouchWiget ? new MediaController(getContext()) : null);
    }

    /**
     * The speed takes effect only at the next prepare, whereas GSYVideoPlayer applies it to a
     * playing video at once.
     */
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setStartAfterPrepared(boolean startAfterPrepared) {
        this.startAfterPrepared = startAfterPrepared;
    }

    public void startPlayLogic() {
        GSYVideoManager.PLAYERS.add(this);
        videoView.setVideoURI(Uri.parse(url));
        if (startAfterPrepared) videoView.start();
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public void onVideoPause() {
        wasPlaying = videoView.isPlaying();
        videoView.pause();
    }

    public void onVideoResume() {
        if (wasPlaying) videoView.start();
    }

    public void release() {
        videoView.stopPlayback();
    }
}
