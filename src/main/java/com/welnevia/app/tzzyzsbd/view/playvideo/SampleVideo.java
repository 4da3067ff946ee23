package com.welnevia.app.tzzyzsbd.view.playvideo;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The player view of PlayVideoActivity's layout; everything it uses is inherited.
 */
public class SampleVideo extends StandardGSYVideoPlayer {

    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
