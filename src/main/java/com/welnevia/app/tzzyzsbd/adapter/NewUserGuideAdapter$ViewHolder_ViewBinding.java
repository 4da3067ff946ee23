/*
 * Looks up the four views of a guide card inside the given item view and stores them in the
 * holder's public fields, then clears those fields again on unbind. The adapter reads these fields
 * without null checks, so the constructor must run before any bind and the fields must not be used
 * after unbind.
 */
package com.welnevia.app.tzzyzsbd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.welnevia.app.tzzyzsbd.R;

public class NewUserGuideAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewUserGuideAdapter.ViewHolder target;

  @UiThread
  public NewUserGuideAdapter$ViewHolder_ViewBinding(NewUserGuideAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the item layout or the view has
    // another type; the quoted string names the field in that error.
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.ivVideoImg = Utils.findRequiredViewAsType(source, R.id.iv_video_img, "field 'ivVideoImg'", ImageView.class);
    target.tvStudyNum = Utils.findRequiredViewAsType(source, R.id.tv_study_num, "field 'tvStudyNum'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserGuideAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContent = null;
    target.ivVideoImg = null;
    target.tvStudyNum = null;
    target.tvContent = null;
  }
}
