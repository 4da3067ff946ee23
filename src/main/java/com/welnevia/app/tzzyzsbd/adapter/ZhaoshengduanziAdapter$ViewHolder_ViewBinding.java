/*
 * Connects ZhaoshengduanziAdapter.ViewHolder to its item layout. The constructor looks up ten
 * views by id and assigns them to the holder's fields, and unbind sets each of those fields back
 * to null. The holder reference is stored so that unbind can reach it and is cleared first, so the
 * pair works once: bind, then a single unbind.
 */
package com.welnevia.app.tzzyzsbd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.welnevia.app.tzzyzsbd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ZhaoshengduanziAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ZhaoshengduanziAdapter.ViewHolder target;

  @UiThread
  public ZhaoshengduanziAdapter$ViewHolder_ViewBinding(ZhaoshengduanziAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: Utils.findRequiredViewAsType throws if the id is absent from the
    // layout or the view has another type, and the quoted field name goes into that error.
    target.layoutMain1Data2 = Utils.findRequiredViewAsType(source, R.id.layoutMain1Data2, "field 'layoutMain1Data2'", ConstraintLayout.class);
    target.ivMain1Data2Header = Utils.findRequiredViewAsType(source, R.id.ivMain1Data2Header, "field 'ivMain1Data2Header'", CircleImageView.class);
    target.tvMain1Data2Title = Utils.findRequiredViewAsType(source, R.id.tvMain1Data2Title, "field 'tvMain1Data2Title'", TextView.class);
    target.tvMain1Data2Content = Utils.findRequiredViewAsType(source, R.id.tvMain1Data2Content, "field 'tvMain1Data2Content'", TextView.class);
    target.ivMain1Data2Img = Utils.findRequiredViewAsType(source, R.id.ivMain1Data2Img, "field 'ivMain1Data2Img'", ImageView.class);
    target.ivMain1Data2PersonNum = Utils.findRequiredViewAsType(source, R.id.ivMain1Data2PersonNum, "field 'ivMain1Data2PersonNum'", TextView.class);
    // The divider is declared as a plain View, so it is found without a type check.
    target.lineMain1Data2 = Utils.findRequiredView(source, R.id.lineMain1Data2, "field 'lineMain1Data2'");
    target.tvMain1Data2CopyText = Utils.findRequiredViewAsType(source, R.id.tvMain1Data2CopyText, "field 'tvMain1Data2CopyText'", TextView.class);
    target.tvMain1Data2SaveImage = Utils.findRequiredViewAsType(source, R.id.tvMain1Data2SaveImage, "field 'tvMain1Data2SaveImage'", TextView.class);
    target.tvMain1Data2ForwardFriendCircle = Utils.findRequiredViewAsType(source, R.id.tvMain1Data2ForwardFriendCircle, "field 'tvMain1Data2ForwardFriendCircle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhaoshengduanziAdapter.ViewHolder target = this.target;
    if (target == null) {
      // Reached on a second unbind, because target was set to null by the first.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.layoutMain1Data2 = null;
    target.ivMain1Data2Header = null;
    target.tvMain1Data2Title = null;
    target.tvMain1Data2Content = null;
    target.ivMain1Data2Img = null;
    target.ivMain1Data2PersonNum = null;
    target.lineMain1Data2 = null;
    target.tvMain1Data2CopyText = null;
    target.tvMain1Data2SaveImage = null;
    target.tvMain1Data2ForwardFriendCircle = null;
  }
}
