/*
 * Fills the twenty-two view fields of BuyCluesAdapter.ViewHolder, each found by resource ID in the
 * row view and cast to its declared type, and nulls all of them again in unbind.
 * Utils.findRequiredViewAsType throws if an ID is absent from the row layout or the view there has
 * a different class, so the layout must contain every ID listed here. The binding is single-use:
 * unbind may run once, and afterwards every one of the holder's view fields is null.
 */
package com.welnevia.app.tzzyzsbd.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class BuyCluesAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Bound holder; cleared in unbind before its fields, so a repeated call finds null and is
     * rejected.
     */
    private BuyCluesAdapter.ViewHolder target;

    /**
     * Must run on the UI thread with the inflated row view; the quoted field name in each lookup
     * is only used in the error message when that lookup fails.
     */
    @UiThread
    public BuyCluesAdapter$ViewHolder_ViewBinding(BuyCluesAdapter.ViewHolder target, View view) {
        this.target = target;
        // The root card layout is bound too, because BuyCluesAdapter changes its margins and
        // attaches the card click listener to it on every bind.
        target.layoutItemBuyClues = Utils.findRequiredViewAsType(view, 2131362287, "field 'layoutItemBuyClues'", ConstraintLayout.class);
        // The avatar lookup expects a CircleImageView, so the row layout must declare that class
        // at this ID or the typed cast fails.
        target.ivItemBuyCluesHeader = Utils.findRequiredViewAsType(view, 2131362215, "field 'ivItemBuyCluesHeader'", CircleImageView.class);
        target.tvItemBuyCluesName = Utils.findRequiredViewAsType(view, 2131362828, "field 'tvItemBuyCluesName'", TextView.class);
        target.tvItemBuyCluesTime = Utils.findRequiredViewAsType(view, 2131362832, "field 'tvItemBuyCluesTime'", TextView.class);
        target.tvItemBuyCluesAddressAndSubject = Utils.findRequiredViewAsType(view, 2131362825, "field 'tvItemBuyCluesAddressAndSubject'", TextView.class);
        target.tvItemBuyCluesCallPhone = Utils.findRequiredViewAsType(view, 2131362827, "field 'tvItemBuyCluesCallPhone'", TextView.class);
        target.tvItemBuyCluesAddWechat = Utils.findRequiredViewAsType(view, 2131362824, "field 'tvItemBuyCluesAddWechat'", TextView.class);
        target.tvItemBuyCluesWriteRecords = Utils.findRequiredViewAsType(view, 2131362837, "field 'tvItemBuyCluesWriteRecords'", TextView.class);
        target.tvItemBuyCluesWaitRelateTip = Utils.findRequiredViewAsType(view, 2131362836, "field 'tvItemBuyCluesWaitRelateTip'", TextView.class);
        // The detail container and each row inside it are bound separately so the adapter can show
        // or hide every row on its own, depending on mode.
        target.llItemBuyCluesDetail = Utils.findRequiredViewAsType(view, 2131362374, "field 'llItemBuyCluesDetail'", LinearLayout.class);
        target.tvItemBuyCluesWaitDesc = Utils.findRequiredViewAsType(view, 2131362835, "field 'tvItemBuyCluesWaitDesc'", TextView.class);
        target.llItemBuyCluesReason = Utils.findRequiredViewAsType(view, 2131362375, "field 'llItemBuyCluesReason'", LinearLayout.class);
        target.tvItemBuyCluesReason = Utils.findRequiredViewAsType(view, 2131362829, "field 'tvItemBuyCluesReason'", TextView.class);
        target.llItemBuyCluesAppointedTime = Utils.findRequiredViewAsType(view, 2131362372, "field 'llItemBuyCluesAppointedTime'", LinearLayout.class);
        target.tvItemBuyCluesAppointedTime = Utils.findRequiredViewAsType(view, 2131362826, "field 'tvItemBuyCluesAppointedTime'", TextView.class);
        target.llItemBuyCluesRelateTime = Utils.findRequiredViewAsType(view, 2131362377, "field 'llItemBuyCluesRelateTime'", LinearLayout.class);
        target.tvItemBuyCluesRelateTime = Utils.findRequiredViewAsType(view, 2131362831, "field 'tvItemBuyCluesRelateTime'", TextView.class);
        target.llItemBuyCluesRelatePerson = Utils.findRequiredViewAsType(view, 2131362376, "field 'llItemBuyCluesRelatePerson'", LinearLayout.class);
        target.tvItemBuyCluesRelatePerson = Utils.findRequiredViewAsType(view, 2131362830, "field 'tvItemBuyCluesRelatePerson'", TextView.class);
        target.llItemBuyCluesTradeTime = Utils.findRequiredViewAsType(view, 2131362378, "field 'llItemBuyCluesTradeTime'", LinearLayout.class);
        // Label and value of the trade-time row are separate views, letting the adapter swap the
        // label text between modes 31 and 41 while both show the same submit time.
        target.tvItemBuyCluesTradeTimeTip = Utils.findRequiredViewAsType(view, 2131362834, "field 'tvItemBuyCluesTradeTimeTip'", TextView.class);
        target.tvItemBuyCluesTradeTime = Utils.findRequiredViewAsType(view, 2131362833, "field 'tvItemBuyCluesTradeTime'", TextView.class);
    }

    /**
     * Copies the target to a local and nulls the binding's reference first, then clears all of the
     * holder's view fields through that local.
     */
    @Override
    @CallSuper
    public void unbind() {
        BuyCluesAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.layoutItemBuyClues = null;
            target.ivItemBuyCluesHeader = null;
            target.tvItemBuyCluesName = null;
            target.tvItemBuyCluesTime = null;
            target.tvItemBuyCluesAddressAndSubject = null;
            target.tvItemBuyCluesCallPhone = null;
            target.tvItemBuyCluesAddWechat = null;
            target.tvItemBuyCluesWriteRecords = null;
            target.tvItemBuyCluesWaitRelateTip = null;
            target.llItemBuyCluesDetail = null;
            target.tvItemBuyCluesWaitDesc = null;
            target.llItemBuyCluesReason = null;
            target.tvItemBuyCluesReason = null;
            target.llItemBuyCluesAppointedTime = null;
            target.tvItemBuyCluesAppointedTime = null;
            target.llItemBuyCluesRelateTime = null;
            target.tvItemBuyCluesRelateTime = null;
            target.llItemBuyCluesRelatePerson = null;
            target.tvItemBuyCluesRelatePerson = null;
            target.llItemBuyCluesTradeTime = null;
            target.tvItemBuyCluesTradeTimeTip = null;
            target.tvItemBuyCluesTradeTime = null;
        }
    }
}
