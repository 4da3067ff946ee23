/*
 * Connects ZhaoshenghaibaoAdapter.ViewHolder to its item layout by finding the poster container,
 * image and count text by id and storing them in the holder. unbind sets those three fields to
 * null and also clears the stored holder, so it can run only once.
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

public class ZhaoshenghaibaoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ZhaoshenghaibaoAdapter.ViewHolder target;

  @UiThread
  public ZhaoshenghaibaoAdapter$ViewHolder_ViewBinding(ZhaoshenghaibaoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Required lookups: a missing id or a wrong view type makes Utils.findRequiredViewAsType
    // throw.
    target.rlZhaoshenghaibao = Utils.findRequiredViewAsType(source, R.id.rlZhaoshenghaibao, "field 'rlZhaoshenghaibao'", RelativeLayout.class);
    target.ivZhaoshenghaibaoImg = Utils.findRequiredViewAsType(source, R.id.ivZhaoshenghaibaoImg, "field 'ivZhaoshenghaibaoImg'", ImageView.class);
    target.tvZhaoshenghaibaoPersonNum = Utils.findRequiredViewAsType(source, R.id.tvZhaoshenghaibaoPersonNum, "field 'tvZhaoshenghaibaoPersonNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhaoshenghaibaoAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first means a repeat unbind throws at the check above.
    this.target = null;

    target.rlZhaoshenghaibao = null;
    target.ivZhaoshenghaibaoImg = null;
    target.tvZhaoshenghaibaoPersonNum = null;
  }
}
