/*
 * initViews parses the "data" extra and, when it yields a teacher, fills the form and switches the
 * title to edit mode. Tapping the avatar opens the gallery with request code 161, onActivityResult
 * turns the picked uri into a file path, and uploadAvatar fetches an upload token and then pushes
 * the file. The avatar field is the shared state: prefill or a successful upload writes it and
 * submit reads it. submit validates name and phone before building the request map.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.content.Intent;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.AppUtils;
import app.util.GsonUtils;
import app.util.Md5Utils;
import app.util.UriUtils;

import com.bumptech.glide.Glide;
import com.qiniu.android.http.ResponseInfo;
import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;
import com.welnevia.app.tzzyzsbd.bean.QiNiuTokenBean;
import com.welnevia.app.tzzyzsbd.bean.SchoolDetailBean;
import com.welnevia.app.tzzyzsbd.bean.base.BaseBean;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import event.EventMessage;
import event.EventType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import network.ApiClient;
import observer.BaseObserver;
import toast.ToastUtils;
import upload.QiniuUploader;

/**
 * Adds a teacher to the school, or edits the one passed as JSON in the "data" extra. A successful
 * save posts REFRESH_SCHOOL_DETAIL and closes the screen.
 */
public class AddTeacherActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Null in add mode; when set, submit adds its id to the request.
     */
    private SchoolDetailBean.TeachersDTO teacher;
    /**
     * URL sent as "avatar"; it starts as the edited teacher's avatar, is replaced only by a
     * successful upload, and stays null when adding without an upload, so the map then holds null
     * for that key.
     */
    private String avatar;
    private ImageView ivAvatar;
    private EditText etName;
    private EditText etPhone;
    private EditText etWechat;
    private EditText etAge;
    private EditText etTeaching;
    private EditText etStudent;
    private RadioGroup rgSex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_teacher;
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }

    @Override
    protected void initViews() {
        ivAvatar = findViewById(R.id.iv_add_teacher_avatar);
        etName = findViewById(R.id.et_add_teacher_name);
        etPhone = findViewById(R.id.et_add_teacher_phone);
        etWechat = findViewById(R.id.et_add_teacher_wechat);
        etAge = findViewById(R.id.et_add_teacher_age);
        etTeaching = findViewById(R.id.et_add_teacher_teaching);
        etStudent = findViewById(R.id.et_add_teacher_student);
        rgSex = findViewById(R.id.rg_add_teacher_sex);
        // All three views share one listener; onClick treats any id other than back and avatar as
        // submit.
        for (int id : new int[]{R.id.iv_back, R.id.iv_add_teacher_avatar, R.id.btn_add_teacher_submit}) {
            findViewById(id).setOnClickListener(this);
        }
        // A null result leaves the screen in add mode with an empty form and the default title.
        teacher = GsonUtils.fromJson(getIntent().getStringExtra("data"), SchoolDetailBean.TeachersDTO.class);
        if (teacher != null) {
            ((TextView) findViewById(R.id.tv_title)).setText("编辑老师");
            avatar = teacher.getAvatar();
            Glide.with(this).load(avatar).placeholder(R.mipmap.icon_person_header_default).into(ivAvatar);
            etName.setText(teacher.getName());
            etPhone.setText(teacher.getPhone());
            etWechat.setText(teacher.getWechat());
            // Sex 2 checks the female button and any other value checks male; submit maps female
            // back to 2 and everything else to 1, so a stored 0 is saved as 1.
            rgSex.check(teacher.getSex() == 2 ? R.id.rb_add_teacher_female : R.id.rb_add_teacher_male);
            // Numbers are shown as text, so a stored 0 appears as "0" rather than an empty field.
            etAge.setText(String.valueOf(teacher.getAge()));
            etTeaching.setText(String.valueOf(teacher.getTeachingLength()));
            etStudent.setText(String.valueOf(teacher.getStudentNum()));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_add_teacher_avatar) {
            // The request code 161 is the one onActivityResult matches.
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 161);
        } else {
            submit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null data intent are checked; resultCode is not read.
        if (requestCode == 161 && data != null) {
            uploadAvatar(UriUtils.getFilePath(this, data.getData()));
        }
    }

    private void uploadAvatar(String path) {
        // The loading dialog opened here is closed on each of the three outcomes below: upload
        // success, upload error and token failure.
        showMessage(getString(R.string.common_loading));
        ApiClient.getInstance().getApiService().getQiNiuToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<QiNiuTokenBean>>() {
                    @Override
                    public void onNext(BaseBean<QiNiuTokenBean> baseBean) {
                        // The key is the MD5 of the current time in milliseconds, under the
                        // picHead/ prefix with a .jpg suffix.
                        String key = "picHead/" + Md5Utils.md5(String.valueOf(System.currentTimeMillis())) + ".jpg";
                        new QiniuUploader().upload(path, key, baseBean.getData().getToken(), new QiniuUploader.UploadCallback() {
                            @Override
                            public void onSuccess(String url) {
                                dismissLoading();
                                // Stored only on success, so after a failed upload submit still
                                // sends the earlier avatar.
                                avatar = url;
                                Glide.with(AddTeacherActivity.this).load(url).into(ivAvatar);
                            }

                            @Override
                            public void onError(ResponseInfo info) {
                                dismissLoading();
                                ToastUtils.show(getString(R.string.avatar_upload_failed));
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                });
    }

    /**
     * Empty text gives 0; otherwise the text is parsed as an int, so "12" gives 12.
     */
    private int number(EditText editText) {
        String text = editText.getText().toString();
        return TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
    }

    /**
     * Checks run name first, then phone; the first failure toasts and returns before any request
     * is made.
     */
    private void submit() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入老师姓名");
            return;
        }
        // Wechat is optional and never validated; only the trimmed phone must pass
        // AppUtils.isPhoneNumber.
        if (!AppUtils.isPhoneNumber(phone)) {
            ToastUtils.show(getString(R.string.mobile_format));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Without an id key the payload carries no reference to an existing teacher.
        if (teacher != null) {
            map.put("id", teacher.getId());
        }
        map.put("avatar", avatar);
        map.put("name", name);
        map.put("phone", phone);
        map.put("wechat", etWechat.getText().toString().trim());
        map.put("sex", rgSex.getCheckedRadioButtonId() == R.id.rb_add_teacher_female ? 2 : 1);
        map.put("age", number(etAge));
        map.put("teachingLength", number(etTeaching));
        map.put("studentNum", number(etStudent));
        showMessage(getString(R.string.common_loading));
        ApiClient.getInstance().getApiService().saveTeacher(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        // The event is posted before finish, so screens listening for
                        // REFRESH_SCHOOL_DETAIL reload while this one closes.
                        dismissLoading();
                        ToastUtils.show(getString(R.string.save_success));
                        EventBus.getDefault().post(new EventMessage(EventType.REFRESH_SCHOOL_DETAIL));
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                });
    }
}
