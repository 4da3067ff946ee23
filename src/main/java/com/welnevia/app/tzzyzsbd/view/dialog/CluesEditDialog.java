/*
 * Collects the name, WeChat ID, area and subject of a clue in a full-width dialog pinned to the
 * bottom of the screen. The owner passes a clue with setClues, calls fillClueInfo to load its
 * fields, and reacts to area and subject taps by showing its own pickers. It then writes the
 * result back with setAddress or setSubject. On confirm it reads getInputName and getInputWechat
 * and closes the dialog itself, because only the cancel side closes it from here.
 */
package com.welnevia.app.tzzyzsbd.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.bean.CluesBean;

/**
 * Bottom dialog for editing a clue's name, WeChat, area and subject. Area and subject are picked
 * by the owner through the listener; saving is the owner's job too (onConfirm).
 */
public class CluesEditDialog extends Dialog implements View.OnClickListener {

    private final CluesEditListener listener;
    private final EditText etName;
    private final EditText etWechat;
    private final TextView tvAddress;
    private final TextView tvSubject;
    /**
     * Holds whatever setClues last received; fillClueInfo reads it, so setClues must come first.
     */
    private CluesBean clues;

    public CluesEditDialog(@NonNull Context context, CluesEditListener listener) {
        super(context, R.style.TianXuanDialog);
        this.listener = listener;
        setContentView(R.layout.dialog_clues_edit);
        // Window width is set to match the parent and height wraps the content, which together
        // with bottom gravity gives a sheet at the screen's foot.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        etName = findViewById(R.id.et_clues_edit_name);
        etWechat = findViewById(R.id.et_clues_edit_wechat);
        tvAddress = findViewById(R.id.tv_clues_edit_address);
        tvSubject = findViewById(R.id.tv_clues_edit_subject);
        tvAddress.setOnClickListener(this);
        tvSubject.setOnClickListener(this);
        findViewById(R.id.tv_dialog_left).setOnClickListener(this);
        findViewById(R.id.tv_dialog_right).setOnClickListener(this);
    }

    public void setClues(CluesBean clues) {
        this.clues = clues;
    }

    public void fillClueInfo() {
        etName.setText(clues.getName());
        etWechat.setText(clues.getWechat());
        // City and zone are joined with no separator into one display string.
        setAddress(clues.getCity() + clues.getZone());
        setSubject(clues.getSubject());
    }

    public void setAddress(String address) {
        tvAddress.setText(address);
    }

    public void setSubject(String subject) {
        tvSubject.setText(subject);
    }

    /**
     * Returns trimmed text, so a name typed as " Li " comes back as "Li" and a blank field as an
     * empty string.
     */
    public String getInputName() {
        return etName.getText().toString().trim();
    }

    public String getInputWechat() {
        return etWechat.getText().toString().trim();
    }

    /**
     * Clears only the visible fields; the clue kept by setClues is left in place for the next
     * fillClueInfo.
     */
    public void reset() {
        etName.setText("");
        etWechat.setText("");
        tvAddress.setText("");
        tvSubject.setText("");
    }

    public void dismissAndUnbind() {
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // Area and subject taps leave the dialog open so the owner's picker result can be shown in
        // it. Confirm also leaves it open, so the owner can validate and then call
        // dismissAndUnbind. Every other wired view, which here is the left button, just dismisses.
        int id = v.getId();
        if (id == R.id.tv_clues_edit_address) {
            listener.onSelectAddress();
        } else if (id == R.id.tv_clues_edit_subject) {
            listener.onSelectSubject();
        } else if (id == R.id.tv_dialog_right) {
            listener.onConfirm();
        } else {
            dismiss();
        }
    }

    public interface CluesEditListener {
        void onSelectAddress();

        void onSelectSubject();

        void onConfirm();
    }
}
