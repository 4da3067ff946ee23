/*
 * Fills the three view fields of BuyCluesAdapter.NoDataViewHolder from child views found by ID in
 * the row view, and clears them again in unbind. The constructor runs once per holder, and unbind
 * may follow only once; a second unbind throws.
 */
package com.welnevia.app.tzzyzsbd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class BuyCluesAdapter$NoDataViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled; set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private BuyCluesAdapter.NoDataViewHolder target;

    @UiThread
    public BuyCluesAdapter$NoDataViewHolder_ViewBinding(BuyCluesAdapter.NoDataViewHolder target, View view) {
        this.target = target;
        target.ivNoData = Utils.findRequiredViewAsType(view, 2131362241, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(view, 2131362907, "field 'tvNoData'", TextView.class);
        target.btnNoData = Utils.findRequiredViewAsType(view, 2131361947, "field 'btnNoData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyCluesAdapter.NoDataViewHolder target = this.target;
        // A null target means unbind already ran, so a second call fails loudly instead of doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ivNoData = null;
            target.tvNoData = null;
            target.btnNoData = null;
        }
    }
}
