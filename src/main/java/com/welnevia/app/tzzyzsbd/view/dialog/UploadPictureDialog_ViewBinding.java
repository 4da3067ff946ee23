/*
 * Binds the three TextViews of UploadPictureDialog into its fields and routes clicks on the
 * confirm view to onViewClicked through a debounced listener. unbind clears those fields, detaches
 * the listener and throws if it is called a second time.
 */
package com.welnevia.app.tzzyzsbd.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.welnevia.app.tzzyzsbd.R;

public class UploadPictureDialog_ViewBinding implements Unbinder {
  private UploadPictureDialog target;

  private View view7f0a04a8;

  @UiThread
  public UploadPictureDialog_ViewBinding(final UploadPictureDialog target, View source) {
    this.target = target;

    View view;
    target.tvUploadPictureTitle = Utils.findRequiredViewAsType(source, R.id.tv_upload_picture_title, "field 'tvUploadPictureTitle'", TextView.class);
    target.tvUploadPictureContent = Utils.findRequiredViewAsType(source, R.id.tv_upload_picture_content, "field 'tvUploadPictureContent'", TextView.class);
    // The confirm view serves both as a field and as a click source. It is fetched once as a plain
    // View and then cast, so the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_upload_picture_confirm, "field 'tvUploadPictureConfirm' and method 'onViewClicked'");
    target.tvUploadPictureConfirm = Utils.castView(view, R.id.tv_upload_picture_confirm, "field 'tvUploadPictureConfirm'", TextView.class);
    view7f0a04a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy is needed because this.target is nulled first, yet the target's fields still
    // have to be cleared.
    UploadPictureDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUploadPictureTitle = null;
    target.tvUploadPictureContent = null;
    target.tvUploadPictureConfirm = null;

    // Detaching the listener stops any later debounced click from calling a dialog whose bindings
    // are gone.
    view7f0a04a8.setOnClickListener(null);
    view7f0a04a8 = null;
  }
}
