/*
 * initViews binds the views, fills the form from the user JSON stored in MMKV under "user_info",
 * copies the inputs into the public fields, attaches one text watcher to all four inputs and shows
 * the custom templates. Each edit copies all four inputs again and posts HEADER_UPDATE_INFO. The
 * two tabs rebuild the fragment list and the pager adapter together. Saving draws the current
 * page's root view into a bitmap and writes it to the gallery as a JPEG.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.Manifest;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.util.AppUtils;
import app.util.GsonUtils;
import app.util.MmkvUtils;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.adapter.ViewPager2Adapter;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;
import com.welnevia.app.tzzyzsbd.bean.UserBean;
import com.welnevia.app.tzzyzsbd.ui.fragment.header.HeaderFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import event.EventMessage;
import event.EventType;

import pub.devrel.easypermissions.EasyPermissions;

import toast.ToastUtils;

/**
 * Avatar maker. Custom templates (type 0) overlay the name, job, phone and institution typed
 * here; standard templates (type 1) show the background only. HeaderFragment reads the public
 * fields below.
 */
public class HeaderActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    /**
     * Set only from the stored user, so it stays null when no user is stored.
     */
    public String avatarUrl;
    public String userName;
    public String jobTitle;
    public String phone;
    public String institution;
    /**
     * The list sizes set the page counts, since showTemplates makes one page per entry: six for
     * type 0, five for type 1.
     */
    public List<Integer> customAvatarResIds = Arrays.asList(R.mipmap.bg_header_zidingyi1, R.mipmap.bg_header_zidingyi2,
            R.mipmap.bg_header_zidingyi3, R.mipmap.bg_header_zidingyi4, R.mipmap.bg_header_zidingyi5, R.mipmap.bg_header_zidingyi6);
    public List<Integer> standardAvatarResIds = Arrays.asList(R.mipmap.bg_header_biaozhun1, R.mipmap.bg_header_biaozhun2,
            R.mipmap.bg_header_biaozhun3, R.mipmap.bg_header_biaozhun4, R.mipmap.bg_header_biaozhun5);

    /**
     * Replaced on each showTemplates call together with the adapter; saveHeader indexes it with
     * the pager's current item, so the two must stay in step.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPager2 vpHeader;
    private TextView tvCustom;
    private TextView tvStandard;
    private View layoutEdit;
    private EditText etName;
    private EditText etJob;
    private EditText etPhone;
    private EditText etJigou;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }

    @Override
    protected void initViews() {
        vpHeader = findViewById(R.id.vp_header);
        tvCustom = findViewById(R.id.tv_header_custom);
        tvStandard = findViewById(R.id.tv_header_standard);
        layoutEdit = findViewById(R.id.layout_header_edit);
        etName = findViewById(R.id.et_header_name);
        etJob = findViewById(R.id.et_header_job);
        etPhone = findViewById(R.id.et_header_phone);
        etJigou = findViewById(R.id.et_header_jigou);
        for (int id : new int[]{R.id.iv_back, R.id.tv_header_custom, R.id.tv_header_standard, R.id.tv_header_save}) {
            findViewById(id).setOnClickListener(this);
        }
        // A missing key falls back to an empty string; a null parse result skips all prefill.
        UserBean user = GsonUtils.fromJson(MmkvUtils.getString("user_info", ""), UserBean.class);
        if (user != null) {
            // A school account fills phone and institution and leaves the name blank; otherwise
            // the teacher's name, phone and school name are used. Job is never prefilled.
            if (user.isSchoolType()) {
                avatarUrl = user.getSchool().getAvatar();
                etPhone.setText(user.getSchool().getPhone());
                etJigou.setText(user.getSchool().getTitle());
            } else {
                avatarUrl = user.getSchoolTeacher().getAvatar();
                etName.setText(user.getSchoolTeacher().getName());
                etPhone.setText(user.getSchoolTeacher().getPhone());
                etJigou.setText(user.getSchoolTeacher().getSchoolName());
            }
        }
        // setText above ran before any watcher was attached, so this explicit copy is what puts
        // the prefilled values into the public fields.
        readInputs();
        for (EditText et : new EditText[]{etName, etJob, etPhone, etJigou}) {
            et.addTextChangedListener(this);
        }
        // The screen always opens on the custom templates with the edit panel visible.
        showTemplates(0);
    }

    private void readInputs() {
        userName = etName.getText().toString();
        jobTitle = etJob.getText().toString();
        phone = etPhone.getText().toString();
        institution = etJigou.getText().toString();
    }

    private void showTemplates(int type) {
        // A new list on each call, so no fragment from the previous tab stays in the list
        // saveHeader reads.
        fragments = new ArrayList<>();
        for (int i = 0; i < (type == 0 ? customAvatarResIds : standardAvatarResIds).size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("pos", i);
            bundle.putInt("type", type);
            HeaderFragment fragment = new HeaderFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        vpHeader.setAdapter(new ViewPager2Adapter(this, fragments));
        // The edit panel only shows for custom templates, the ones the javadoc says overlay the
        // typed text.
        layoutEdit.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        // Type 0 gives the custom tab 0xFFFF9933 and the standard tab 0xFF666666; type 1 swaps
        // them.
        tvCustom.setTextColor(type == 0 ? 0xFFFF9933 : 0xFF666666);
        tvStandard.setTextColor(type == 0 ? 0xFF666666 : 0xFFFF9933);
    }

    private void saveHeader() {
        // Both storage permissions must be held; otherwise this call requests them with code 112
        // and returns without capturing.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, getString(R.string.save_photo_permission), 112, perms);
            return;
        }
        // The cast holds because showTemplates only ever adds HeaderFragment instances.
        View root = ((HeaderFragment) fragments.get(vpHeader.getCurrentItem())).getRootView();
        // The file is named after the current time in milliseconds; an empty returned path picks
        // the failure toast.
        String path = AppUtils.saveImageToGallery(AppUtils.captureView(root), System.currentTimeMillis() + ".jpg", this);
        ToastUtils.show(getString(TextUtils.isEmpty(path) ? R.string.save_fail : R.string.save_success));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_header_custom) {
            showTemplates(0);
        } else if (id == R.id.tv_header_standard) {
            showTemplates(1);
        } else {
            saveHeader();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // One watcher serves all four inputs and the Editable does not say which one changed, so
        // all four are copied again.
        readInputs();
        // The event carries no data; receivers read the public fields refreshed just above.
        EventBus.getDefault().post(new EventMessage(EventType.HEADER_UPDATE_INFO));
    }
}
