/*
 * Screen that sets or changes the user's six-digit payment password, confirmed by an SMS code. On
 * start it reads the stored user record from MMKV to pick the phone number and the title. Tapping
 * the code button checks the two password fields, then opens an image-code dialog; its confirm
 * callback stores the image code and time and requests the SMS. That request returns a key and
 * starts a 60-second countdown on the button. Submit validates again and sends password,
 * confirmation, key, phone and SMS code; on success the cached user's payment flag becomes 1 and
 * the screen closes.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.util.GsonUtils;
import app.util.MmkvUtils;
import app.util.ResourceUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;
import com.welnevia.app.tzzyzsbd.bean.UserBean;
import com.welnevia.app.tzzyzsbd.bean.base.BaseBean;
import com.welnevia.app.tzzyzsbd.view.dialog.InputImgCodeDialog;

import java.util.HashMap;
import java.util.Map;

import toast.ToastUtils;

import network.ApiClient;

import observer.BaseObserver;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AlterPwdActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView headTitle;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_comfirm_pwd)
    EditText etComfirmPwd;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_click)
    TextView tvClick;
    /**
     * Created for each successful SMS request and cleared on finish or destroy, so a non-null
     * value means a countdown is running.
     */
    private CountDownTimer countDownTimer;

    /**
     * Parsed from the "user_info" JSON string; loadUserInfo dereferences it directly, so that
     * entry must already hold a user.
     */
    private UserBean user;
    private String phone;
    /**
     * Created lazily on the first code-button tap and reused afterwards; released in onDestroy.
     */
    private InputImgCodeDialog inputCodeDialog;

    /**
     * verCode and time come from the image-code dialog. key holds the info returned by the SMS
     * request, is reset to empty when that request fails, and is sent with the new password.
     */
    private String verCode, key;
    private long time;

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        // Must run after bind because it writes into headTitle.
        loadUserInfo();
    }

    private void loadUserInfo() {
        user = GsonUtils.fromJson(MmkvUtils.getString("user_info", ""), UserBean.class);

        // A payment value of 0 gives the title for setting a password; any other value gives the
        // title for changing it.
        int payment = user.getPayment();
        // School accounts use the school's phone, other accounts the teacher's phone; this number
        // receives the SMS and is sent with the password.
        if (user.isSchoolType()) {
            phone = user.getSchool().getPhone();
        } else {
            phone = user.getSchoolTeacher().getPhone();
        }

        if (payment == 0) {
            headTitle.setText("设置支付密码");
        } else {
            headTitle.setText("修改支付密码");
        }
    }

    @Override
    public void initPreContent() {
        super.initPreContent();

        setTransparentStatusBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alter_pwd;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling keeps onTick and onFinish from touching the button after the screen is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (inputCodeDialog != null) {
            inputCodeDialog.release();
        }
    }

    @OnClick({R.id.back, R.id.submit, R.id.tv_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // Both fields must be exactly six characters long; only the length is checked
                // here.
                if (etNewPwd.getText().toString().length() != 6 || etComfirmPwd.getText().toString().length() != 6) {
                    ToastUtils.show("请输入密码");
                    return;
                }

                if (!etNewPwd.getText().toString().equals(etComfirmPwd.getText().toString())) {
                    ToastUtils.show("两次输入密码不一致");
                    return;
                }

                // The SMS code needs at least four characters; no upper bound is checked.
                if (etCode.getText().toString().length() < 4) {
                    ToastUtils.show(ResourceUtil.getString2(R.string.input_ver_code));
                    return;
                }

                submitNewPassword();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.tv_click:
                // Repeats the submit checks, so an SMS is only requested once the two passwords
                // already match.
                if (etNewPwd.getText().toString().length() != 6 || etComfirmPwd.getText().toString().length() != 6) {
                    ToastUtils.show("请输入密码");
                    return;
                }

                if (!etNewPwd.getText().toString().equals(etComfirmPwd.getText().toString())) {
                    ToastUtils.show("两次输入密码不一致");
                    return;
                }

                if (inputCodeDialog == null) {
                    inputCodeDialog = new InputImgCodeDialog(this, new InputImgCodeDialog.OnCodeListener() {
                        @Override
                        public void onConfirm(String imgCode, long time) {
                            verCode = imgCode;
                            AlterPwdActivity.this.time = time;
                            sendVerCode();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }

                // Each tap shows a fresh image code with empty input, whether the dialog is new or
                // reused.
                inputCodeDialog.refreshCode();
                inputCodeDialog.clearInput();

                if (!inputCodeDialog.isShowing()) {
                    inputCodeDialog.show();
                }
                break;
        }
    }

    private void sendVerCode() {
        showMessage(ResourceUtil.getString2(R.string.pls_wait));

        Map<String, Object> map = new HashMap<>();
        // Sends the phone and the image code with its time along with a template code.
        map.put("templateCode", 6);
        map.put("phone", phone);
        map.put("time", String.valueOf(time));
        map.put("verCode", verCode);

        ApiClient.getInstance()
                .getApiService()
                .sendSmsCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        super.onNext(baseBean);

                        dismissLoading();
                        // submitNewPassword sends key as is, so it stays null until an SMS request
                        // succeeds.
                        key = baseBean.getInfo();

                        startCountdown();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        key = "";

                        dismissLoading();
                    }
                });
    }

    private void submitNewPassword() {
        showMessage(ResourceUtil.getString2(R.string.pls_wait));

        Map<String, Object> map = new HashMap<>();
        map.put("password", etNewPwd.getText().toString());
        map.put("confirm", etComfirmPwd.getText().toString());
        map.put("key", key);
        map.put("phone", phone);
        map.put("verCode", etCode.getText().toString());

        ApiClient.getInstance()
                .getApiService()
                .setPayPassword(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        super.onNext(baseBean);

                        dismissLoading();

                        ToastUtils.show("设置成功");

                        // Marks the password as set in the cached user, so the next visit shows
                        // the title for changing it.
                        user.setPayment(1);
                        MmkvUtils.putString(GsonUtils.toJson(user), "user_info");

                        onBackPressed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        dismissLoading();
                    }
                });
    }

    private void startCountdown() {
        // Disables the button for the countdown so no second SMS request can start from it.
        tvClick.setEnabled(false);
        tvClick.setBackgroundResource(R.drawable.stroke_mid_orange_with_10round_normal);
        tvClick.setText("60s");
        tvClick.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        tvClick.setTextColor(ResourceUtil.getColor2(R.color.point_color));

        // Runs 60 seconds with a tick each second; onTick gets the remaining milliseconds, e.g.
        // 59000 shows "59s" because integer division drops the remainder.
        countDownTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onFinish() {
                // Drops the finished timer so onDestroy has nothing left to cancel, then restores
                // the button's enabled look and label.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }

                tvClick.setEnabled(true);
                tvClick.setText(ResourceUtil.getResources2().getString(R.string.get_code));
                tvClick.setBackgroundResource(R.drawable.solid_mid_orange_with_10round_normal);
                tvClick.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tvClick.setTextColor(ResourceUtil.getColor2(R.color.white));
            }

            @Override
            public void onTick(long l) {
                tvClick.setText(l / 1000 + "s");
            }
        };

        countDownTimer.start();
    }
}
