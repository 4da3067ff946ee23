/*
 * Builds one page of a certificate-style layout from state held by the hosting JiangzhuanActivity.
 * The page has a background image and bottom strip chosen by page type and position, a QR code
 * image loaded for the stored user, a styled tappable description naming the selected subject, the
 * selected time, and four text fields. Each field copies its text into an activity field through a
 * TextWatcher, which then posts a JIANGZHUAN_UPDATE_INFO event, and the activity-driven update
 * callbacks redraw the page from those shared fields. Watchers are attached only after the inputs
 * are filled and are detached around each refill, so programmatic setText never posts another
 * update event.
 */
package com.welnevia.app.tzzyzsbd.ui.fragment.jiangzhuan;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.GlideUtils;
import app.util.GsonUtils;
import app.util.MmkvUtils;
import app.util.ResourceUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welnevia.app.tzzyzsbd.base.BaseFragment;
import com.welnevia.app.tzzyzsbd.bean.SelectSubjectBean;
import com.welnevia.app.tzzyzsbd.bean.SelectTimeBean;
import com.welnevia.app.tzzyzsbd.bean.UserBean;
import com.welnevia.app.tzzyzsbd.ui.act.JiangzhuanActivity;

import org.greenrobot.eventbus.EventBus;

import network.ApiConfig;

import event.EventMessage;
import event.EventType;

public class FaJiangFragment extends BaseFragment {

    @BindView(2131362057)
    EditText etFajiangName;
    @BindView(2131362056)
    EditText etFajiangJigou;
    @BindView(2131362059)
    EditText etFajiangTeacher;
    @BindView(2131362058)
    EditText etFajiangPhone;
    @BindView(2131362804)
    TextView tvFajiangDesc;
    @BindView(2131362810)
    TextView tvFajiangTime;
    @BindView(2131362210)
    ImageView ivFajiangBg;
    @BindView(2131362211)
    ImageView ivFajiangErweima;
    @BindView(2131363088)
    View viewFajiangBottom;

    /**
     * Position read from the "pos" argument. It indexes the activity's resource-id list for the
     * page type and picks the bottom strip background. It defaults to 1 when arguments exist but
     * lack the key, and stays 0 when there are no arguments.
     */
    private int pageIndex;
    /**
     * Page type from the "type" argument. Types 0 and 1 get the formatted subject description and
     * their own resource lists; any other value uses the admission list, a fixed description and a
     * raised bottom strip.
     */
    private int pageType;
    /**
     * Drawable id chosen in initViews and loaded into the background ImageView with Glide.
     */
    private int bgResource;
    /**
     * User parsed from the stored "user_info" JSON; only its id is used, to build the QR code URL.
     */
    private UserBean user;

    @Override
    protected int getLayoutId() {
        return 2131558545;
    }

    /**
     * Types 0 and 1 format a template with the course name and style it by character positions:
     * the course name found by indexOf, the first "|" and the last "▼". The formatted text must
     * contain the name and both markers, since a -1 index would give an invalid span range, and at
     * least one character must follow the arrow. The background and click spans both run from one
     * character before the name to one character past the arrow; for example, a name at index 5
     * and an arrow at 12 give the range [4, 14). Other types show a fixed string with no spans.
     */
    private void buildDescription(){
        SelectSubjectBean subjectBean = ((JiangzhuanActivity)getActivity()).subject;
        if(pageType == 0 || pageType == 1){
            String content = String.format(getString(pageType == 0 ? 2131886287 : 2131886289),
                    subjectBean.getCourseName());
            int index1 = content.indexOf(subjectBean.getCourseName());
            int index2 = content.indexOf("|");
            int index3 = content.lastIndexOf("▼");

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
            BackgroundColorSpan bgColorSpan = new BackgroundColorSpan(ResourceUtil.getColor2(2131099988));
            spannableStringBuilder.setSpan(bgColorSpan,index1 - 1,
                    index3 + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResourceUtil.getColor2(2131099772));
            spannableStringBuilder.setSpan(foregroundColorSpan,index1,
                    index1 + subjectBean.getCourseName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(ResourceUtil.getColor2(2131099773));
            spannableStringBuilder.setSpan(foregroundColorSpan1,index2,
                    index2 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(ResourceUtil.getColor2(2131099777));
            spannableStringBuilder.setSpan(foregroundColorSpan2,index3,
                    index3 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Shrinks only the arrow to 10, with the second argument marking the size as
            // density-independent pixels.
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(10,true);
            spannableStringBuilder.setSpan(absoluteSizeSpan,index3,
                    index3 + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);


            // Tapping anywhere in the highlighted range asks the activity to open subject
            // selection.
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    ((JiangzhuanActivity)getActivity()).openSubjectSelect();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // keeps the text's own colours, no link styling
                }
            },index1 - 1,
                    index3 + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvFajiangDesc.setText(spannableStringBuilder);
            // Without this movement method the ClickableSpan is drawn but taps never reach it.
            tvFajiangDesc.setMovementMethod(LinkMovementMethod.getInstance());
        }else{
            tvFajiangDesc.setText(getString(2131886291));
        }
    }

    /**
     * Copies the four values held by the activity into the inputs. setText moves the cursor to the
     * start, so the field that currently has focus gets its cursor put back at the end. All four
     * values must be non-null because their lengths are read.
     */
    private void restoreInputs(){
        String name = ((JiangzhuanActivity)getActivity()).studentName;
        String teacher = ((JiangzhuanActivity)getActivity()).teacherName;
        String phone = ((JiangzhuanActivity)getActivity()).teacherPhone;
        String org = ((JiangzhuanActivity)getActivity()).orgName;
        etFajiangName.setText(name);
        etFajiangTeacher.setText(teacher);
        etFajiangPhone.setText(phone);
        etFajiangJigou.setText(org);
        if(etFajiangName.hasFocus()){
            etFajiangName.setSelection(name.length());
        }else if(etFajiangTeacher.hasFocus()){
            etFajiangTeacher.setSelection(teacher.length());
        }else if(etFajiangPhone.hasFocus()){
            etFajiangPhone.setSelection(phone.length());
        }else if(etFajiangJigou.hasFocus()){
            etFajiangJigou.setSelection(org.length());
        }
    }

    /**
     * Shows the activity's selected time in its second display style.
     */
    private void showTime(){
        SelectTimeBean timeBean = ((JiangzhuanActivity)getActivity()).time;
        tvFajiangTime.setText(timeBean.getTimeStyle2());
    }

    /**
     * Called when the shared input values change. Watchers are removed first so that refilling the
     * fields does not write back to the activity and post another update event for the same
     * change. They are re-added afterwards so later user edits are still tracked.
     */
    @Override
    public void onJiangzhuanInfoUpdate() {
        super.onJiangzhuanInfoUpdate();
        etFajiangName.removeTextChangedListener(nameWatcher);
        etFajiangJigou.removeTextChangedListener(jigouWatcher);
        etFajiangTeacher.removeTextChangedListener(teacherWatcher);
        etFajiangPhone.removeTextChangedListener(phoneWatcher);
        restoreInputs();
        etFajiangName.addTextChangedListener(nameWatcher);
        etFajiangJigou.addTextChangedListener(jigouWatcher);
        etFajiangTeacher.addTextChangedListener(teacherWatcher);
        etFajiangPhone.addTextChangedListener(phoneWatcher);
    }

    /**
     * Rebuilds the description so the newly selected course name and its spans replace the old
     * text.
     */
    @Override
    public void onJiangzhuanSubjectUpdate() {
        super.onJiangzhuanSubjectUpdate();
        buildDescription();
    }

    @Override
    public void onJiangzhuanTimeUpdate() {
        super.onJiangzhuanTimeUpdate();
        showTime();
    }

    /**
     * Writes the student name into the activity on every edit and posts an update-info event; only
     * afterTextChanged does any work.
     */
    private TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            ((JiangzhuanActivity)getActivity()).studentName = s.toString();
            EventBus.getDefault().post(new EventMessage(EventType.JIANGZHUAN_UPDATE_INFO));
        }
    };

    /**
     * Same pattern for the organisation field, stored as orgName.
     */
    private TextWatcher jigouWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            ((JiangzhuanActivity)getActivity()).orgName = s.toString();
            EventBus.getDefault().post(new EventMessage(EventType.JIANGZHUAN_UPDATE_INFO));
        }
    };

    /**
     * Same pattern for the teacher name field.
     */
    private TextWatcher teacherWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            ((JiangzhuanActivity)getActivity()).teacherName = s.toString();
            EventBus.getDefault().post(new EventMessage(EventType.JIANGZHUAN_UPDATE_INFO));
        }
    };

    /**
     * Same pattern for the teacher phone field, stored as plain text with no format check.
     */
    private TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            ((JiangzhuanActivity)getActivity()).teacherPhone = s.toString();
            EventBus.getDefault().post(new EventMessage(EventType.JIANGZHUAN_UPDATE_INFO));
        }
    };

    /**
     * The only bound view asks the activity to show its date picker.
     */
    @OnClick({2131362365})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        int id = view.getId();
        if (id == 2131362365) {
            ((JiangzhuanActivity)getActivity()).showDatePicker();
        }
    }

    /**
     * Nothing is fetched here; all content comes from arguments, stored user data and activity
     * state.
     */
    @Override
    protected void loadData() {
    }

    /**
     * Reads the page arguments, loads the QR code and background, and picks the bottom strip style
     * for the page type and index. It then fills the text and attaches the watchers last, so the
     * initial fill posts no events.
     */
    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if(bundle != null){
            pageIndex = bundle.getInt("pos",1);
            pageType = bundle.getInt("type",0);
        }
        // The stored user JSON must parse to a user, since its id is read on the next line.
        user = GsonUtils.fromJson(MmkvUtils.getString("user_info",""),UserBean.class);
        String url = ApiConfig.hostUrl + "school/getSchoolPageQRCode?userId="+ user.getId();
        GlideUtils.loadImage(getActivity(),url,ivFajiangErweima);
        // Each page type maps positions 0 to 4 to a bottom strip background, and some positions
        // share one drawable. A position outside that range keeps the layout's default background,
        // but it must still be valid for the resource list lookup.
        if(pageType == 0){
            bgResource = ((JiangzhuanActivity)getActivity()).awardResIds.get(pageIndex);
            if(pageIndex == 0 || pageIndex == 1){
                viewFajiangBottom.setBackgroundResource(2131230830);
            }else if(pageIndex == 2){
                viewFajiangBottom.setBackgroundResource(2131230832);
            }else if(pageIndex == 3){
                viewFajiangBottom.setBackgroundColor(ResourceUtil.getColor2(2131099987));
            }else if(pageIndex == 4){
                viewFajiangBottom.setBackgroundResource(2131230831);
            }
        }else if(pageType == 1){
            bgResource = ((JiangzhuanActivity)getActivity()).graduationResIds.get(pageIndex);
            if(pageIndex == 0 || pageIndex == 1 || pageIndex == 3){
                viewFajiangBottom.setBackgroundResource(2131230833);
            }else if(pageIndex == 2){
                viewFajiangBottom.setBackgroundResource(2131230834);
            }else if(pageIndex == 4){
                viewFajiangBottom.setBackgroundResource(2131230835);
            }
        }else{
            bgResource = ((JiangzhuanActivity)getActivity()).admissionResIds.get(pageIndex);
            if(pageIndex == 0 || pageIndex == 4){
                viewFajiangBottom.setBackgroundResource(2131230836);
            }else if(pageIndex == 1 || pageIndex == 3){
                viewFajiangBottom.setBackgroundResource(2131230837);
            }else if(pageIndex == 2){
                viewFajiangBottom.setBackgroundResource(2131230838);
            }
            // Admission pages also lift the bottom strip by setting a 42 dp bottom margin,
            // converted to pixels. The cast requires the view to sit in a ConstraintLayout.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewFajiangBottom.getLayoutParams();
            layoutParams.bottomMargin = ResourceUtil.dpToPx(42);
            viewFajiangBottom.setLayoutParams(layoutParams);

        }
        // Glide loads the drawable asynchronously and ties the request to this fragment's
        // lifecycle.
        Glide.with(this).load(bgResource).into(ivFajiangBg);
        buildDescription();
        showTime();
        restoreInputs();
        etFajiangName.addTextChangedListener(nameWatcher);
        etFajiangJigou.addTextChangedListener(jigouWatcher);
        etFajiangTeacher.addTextChangedListener(teacherWatcher);
        etFajiangPhone.addTextChangedListener(phoneWatcher);
    }
}
