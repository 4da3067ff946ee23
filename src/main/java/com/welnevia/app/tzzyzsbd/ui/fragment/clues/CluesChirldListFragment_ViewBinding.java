/*
 * Binds the fragment's one RecyclerView field from an inflated view tree and clears it again. It
 * follows the Butter Knife Unbinder contract: the constructor binds once, and unbind may run only
 * once.
 */
package com.welnevia.app.tzzyzsbd.ui.fragment.clues;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.welnevia.app.tzzyzsbd.R;

public class CluesChirldListFragment_ViewBinding implements Unbinder {
  private CluesChirldListFragment target;

  @UiThread
  public CluesChirldListFragment_ViewBinding(CluesChirldListFragment target, View source) {
    this.target = target;

    target.listCluesChirldList = Utils.findRequiredViewAsType(source, R.id.list_clues_chirld_list, "field 'listCluesChirldList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CluesChirldListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind hits the exception above instead of nulling the
    // fields again.
    this.target = null;

    target.listCluesChirldList = null;
  }
}
