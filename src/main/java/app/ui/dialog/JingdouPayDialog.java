/*
 * Shows a full-width dialog anchored to the bottom that offers exactly three packages from the
 * given PayJingdouDetailInfo and reports the chosen package's pid to a listener. setupView, run
 * from onCreate, loads the stored user for the school name, fills the labels from the first
 * package, and wires three CheckedTextViews into a single-choice group by setting all three states
 * on every click. The selection lives only in those checked states, which the confirm handler
 * reads to pick the pid.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.TextView;

import app.util.GsonUtils;
import app.util.MmkvUtils;

import com.welnevia.app.tzzyzsbd.bean.PayJingdouDetailInfo;
import com.welnevia.app.tzzyzsbd.bean.UserBean;

import java.util.List;
import java.util.Objects;

import toast.ToastUtils;

public class JingdouPayDialog extends Dialog {
    /**
     * Parsed from the JSON stored under user_info each time the view is set up; used only to
     * choose the school name.
     */
    private UserBean user;
    private Context context;
    private PayJingdouDetailInfo payInfo;
    /**
     * Read when confirm is tapped, so it can be set any time before then.
     */
    private JingdouPayDialog.OnPaySelectListener listener;

    public JingdouPayDialog(Context context, PayJingdouDetailInfo payInfo) {
        super(context, 2131951857);
        this.context = context;
        this.payInfo = payInfo;
    }

    private void setupView() {
        View rootView = LayoutInflater.from(context).inflate(2131558588, null);
        setContentView(rootView);
        user = GsonUtils.fromJson(MmkvUtils.getString("user_info", ""), UserBean.class);
        List<PayJingdouDetailInfo.JingdouPayInfo> infoList = payInfo.getDetailList();
        // Exactly three packages are handled; a null list or any other count shows a toast and
        // closes the dialog without building the rest of the view.
        if (infoList == null || infoList.size() != 3) {
            ToastUtils.show("数据错误");
            // Dismissal is posted to the view's queue instead of being called inside onCreate.
            rootView.post(this::dismiss);
            return;
        }
        TextView confirmText = rootView.findViewById(2131362920);
        TextView schoolName = rootView.findViewById(2131362991);
        TextView jingdouPayNumText = rootView.findViewById(2131362908);
        TextView describe = rootView.findViewById(2131362774);
        TextView payable = rootView.findViewById(2131362901);
        TextView canCopyNum = rootView.findViewById(2131362996);
        CheckedTextView oneChecked = rootView.findViewById(2131361967);
        CheckedTextView twoChecked = rootView.findViewById(2131361968);
        CheckedTextView threeChecked = rootView.findViewById(2131361969);
        PayJingdouDetailInfo.JingdouPayInfo firstPackage = infoList.get(0);
        PayJingdouDetailInfo.JingdouPayInfo twoPackage = infoList.get(1);
        PayJingdouDetailInfo.JingdouPayInfo threePackage = infoList.get(2);
        // Package one starts checked, so the labels are filled from it to match.
        jingdouPayNumText.setText(firstPackage.getBeanNum());
        oneChecked.setChecked(true);
        twoChecked.setChecked(false);
        threeChecked.setChecked(false);
        oneChecked.setText(firstPackage.getBeanNum());
        twoChecked.setText(twoPackage.getBeanNum());
        threeChecked.setText(threePackage.getBeanNum());
        payable.setText("应付金额：￥" + firstPackage.getPayable());
        canCopyNum.setText("预估可购买：" + firstPackage.getClueNum() + "条线索");
        // School accounts show the school title and others the teacher name; a null DTO leaves the
        // layout's own text in place.
        if (user.isSchoolType()) {
            UserBean.SchoolDTO school = user.getSchool();
            if (school != null) {
                schoolName.setText(school.getTitle());
            }
        } else {
            UserBean.SchoolTeacherDTO schoolTeacherDTO = user.getSchoolTeacher();
            if (schoolTeacherDTO != null) {
                schoolName.setText(schoolTeacherDTO.getName());
            }
        }
        describe.setText(payInfo.getContent());
        // Each handler sets all three checked states itself, because CheckedTextView does not
        // toggle on click, so exactly one stays checked.
        oneChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oneChecked.setChecked(true);
                twoChecked.setChecked(false);
                threeChecked.setChecked(false);
                jingdouPayNumText.setText(firstPackage.getBeanNum());
                payable.setText("应付金额：￥" + firstPackage.getPayable());
                canCopyNum.setText("预估可购买：" + firstPackage.getClueNum() + "条线索");
            }
        });
        twoChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oneChecked.setChecked(false);
                twoChecked.setChecked(true);
                threeChecked.setChecked(false);
                jingdouPayNumText.setText(twoPackage.getBeanNum());
                payable.setText("应付金额：￥" + twoPackage.getPayable());
                canCopyNum.setText("预估可购买：" + twoPackage.getClueNum() + "条线索");
            }
        });
        threeChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oneChecked.setChecked(false);
                twoChecked.setChecked(false);
                threeChecked.setChecked(true);
                jingdouPayNumText.setText(threePackage.getBeanNum());
                payable.setText("应付金额：￥" + threePackage.getPayable());
                canCopyNum.setText("预估可购买：" + threePackage.getClueNum() + "条线索");
            }
        });
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The first checked box wins; since the handlers keep one checked, one pid is
                    // reported.
                    if (oneChecked.isChecked()) {
                        listener.onSelect(firstPackage.getPid());
                    } else if (twoChecked.isChecked()) {
                        listener.onSelect(twoPackage.getPid());
                    } else if (threeChecked.isChecked()) {
                        listener.onSelect(threePackage.getPid());
                    }
                    // Dismiss sits inside the listener check, so with no listener set the dialog
                    // stays open on confirm.
                    dismiss();
                }
            }
        });
        // Fails with NullPointerException if the dialog has no window, before any attribute is
        // changed.
        Objects.requireNonNull(getWindow());
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Full screen width, height sized to the content, anchored to the bottom edge.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is rebuilt on each onCreate, which also reloads the user from storage.
        setupView();
    }

    public void setListener(OnPaySelectListener listener) {
        this.listener = listener;
    }

    public interface OnPaySelectListener {
        void onSelect(String pid);
    }
}
