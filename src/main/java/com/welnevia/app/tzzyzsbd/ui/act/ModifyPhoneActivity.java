/*
 * Lets the user move their account to a new phone number through two separate SMS verifications,
 * one for the current number and one for the new one. Each code button first checks the number
 * with AppUtils.isPhoneNumber and opens a shared image-code dialog. Its confirm callback records
 * which phone is being verified in phoneType, then calls sendVerifyCode. A successful send stores
 * the returned key for that phone and starts a 60-second lockout on that phone's button. The
 * submit button sends both keys, both numbers and both typed codes to modifyPhone. On success it
 * broadcasts the new number over EventBus and closes the screen.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.util.ResourceUtil;
import app.util.AppUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;
import com.welnevia.app.tzzyzsbd.bean.base.BaseBean;
import com.welnevia.app.tzzyzsbd.view.dialog.InputImgCodeDialog;

import java.util.HashMap;
import java.util.Map;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import event.EventType;

import network.ApiClient;

import observer.BaseObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import event.EventMessage;

/**
 * The views are injected by ModifyPhoneActivity_ViewBinding, so the bound fields are only usable
 * between binding and unbind.
 */
public class ModifyPhoneActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.etModifyPhoneOldPhone)
    EditText etModifyPhoneOldPhone;
    @BindView(R.id.etModifyPhoneOldPhoneVcode)
    EditText etModifyPhoneOldPhoneVcode;
    @BindView(R.id.tvModifyPhoneOldPhoneVcode)
    TextView tvModifyPhoneOldPhoneVcode;
    @BindView(R.id.etModifyPhoneNewPhone)
    EditText etModifyPhoneNewPhone;
    @BindView(R.id.etModifyPhoneNewPhoneVcode)
    EditText etModifyPhoneNewPhoneVcode;
    @BindView(R.id.tvModifyPhoneNewPhoneVcode)
    TextView tvModifyPhoneNewPhoneVcode;

    /**
     * Created on the first code request and then reused for both phones. Each request replaces its
     * listener, so only the most recently opened request's callback runs.
     */
    private InputImgCodeDialog imgCodeDialog;
    /**
     * 1 means the current phone and 2 the new one, set in the dialog's confirm callback.
     * sendVerifyCode treats any value other than 1, including the initial 0, as the new phone. It
     * is read again when the response arrives, not when the request is sent.
     */
    private int phoneType = 0;

    /**
     * Keys returned by the SMS send for each phone, later passed to modifyPhone next to the typed
     * codes. A failed send resets the matching key to an empty string.
     */
    private String oldKey;
    private String newKey;

    /**
     * Image code and its timestamp from the last dialog confirmation, forwarded unchanged as
     * verCode and time in the SMS request.
     */
    private String verifyCode;
    private long timeStamp;

    /**
     * Each timer is non-null only while its countdown runs; onFinish and onDestroy set it back to
     * null.
     */
    private CountDownTimer oldPhoneTimer;
    private CountDownTimer newPhoneTimer;



    @Override
    protected int getLayoutId() {
        return 2131558453;
    }

    @Override
    protected void initViews() {
        viewLine.setVisibility(View.GONE);
        tvTitle.setText(ResourceUtil.getString2(2131886399));
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the dialog and cancelling both timers stops onTick or onFinish from writing to
        // views after the activity is gone.
        if (null != imgCodeDialog) {
            imgCodeDialog.release();
        }
        if (null != oldPhoneTimer) {
            oldPhoneTimer.cancel();
            oldPhoneTimer = null;
        }
        if (null != newPhoneTimer) {
            newPhoneTimer.cancel();
            newPhoneTimer = null;
        }
    }

    /**
     * 发送短信验证码
     */
    private void sendVerifyCode() {
        // The callbacks below call dismissLoading to close what is opened here. Both the success
        // path and the error path do so.
        showMessage(ResourceUtil.getString2(2131886341));
        Map<String, Object> map = new HashMap<>();
        map.put("templateCode", 4);
        // The same method serves both phones. phoneType picks which input supplies the number, so
        // the caller must set phoneType before calling.
        map.put("phone", (phoneType == 1 ? etModifyPhoneOldPhone : etModifyPhoneNewPhone).getText().toString());
        map.put("time", String.valueOf(timeStamp));
        map.put("verCode", verifyCode);
        ApiClient.getInstance().getApiService().sendSmsCode(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseBean<String>>() {
                        @Override
                        public void onNext(BaseBean<String> stringBaseBean) {
                            // The returned info string is kept as the key that submitModify must
                            // send back. The countdown starts only after the server has accepted
                            // the send, so a failed request leaves the button enabled.
                            super.onNext(stringBaseBean);
                            dismissLoading();
                            if (phoneType == 1) {
                                oldKey = stringBaseBean.getInfo();
                                startOldPhoneCountdown();
                            } else {
                                newKey = stringBaseBean.getInfo();
                                startNewPhoneCountdown();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Clearing the key on failure means a later submit sends an empty key
                            // instead of one left over from an earlier successful send.
                            if (phoneType == 1) {
                                oldKey = "";
                            } else {
                                newKey = "";
                            }
                            dismissLoading();
                        }
                    });
    }

    /**
     * 修改绑定的手机号
     */
    private void submitModify() {
        // Builds the request from both phones' current inputs and the stored keys. The submit
        // click handler only calls this after its phone-format and code-length checks pass.
        showMessage(ResourceUtil.getString2(2131886341));
        Map<String, Object> map = new HashMap<>();
        map.put("newKey", newKey);
        map.put("newPhone", etModifyPhoneNewPhone.getText().toString());
        map.put("oldKey", oldKey);
        map.put("oldPhone", etModifyPhoneOldPhone.getText().toString());
        map.put("verifyCodeNew", etModifyPhoneNewPhoneVcode.getText().toString());
        map.put("verifyCodeOld", etModifyPhoneOldPhoneVcode.getText().toString());
        ApiClient.getInstance().getApiService().modifyPhone(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        super.onNext(stringBaseBean);
                        dismissLoading();
                        // On success the change is confirmed with a toast. The new number is then
                        // posted as a MODIFY_PHONE_SUCCESS event so other screens can update, and
                        // the activity is closed.
                        ToastUtils.show(ResourceUtil.getString2(2131886400));
                        EventBus.getDefault().post(new EventMessage(EventType.MODIFY_PHONE_SUCCESS, etModifyPhoneNewPhone.getText().toString()));
                        onBackPressed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the screen stays open with all input kept, so the user can
                        // correct a code and submit again.
                        dismissLoading();
                        ToastUtils.show(ResourceUtil.getString2(2131886394));
                    }
                });
    }

    @OnClick({R.id.ivTitleBack, R.id.tvModifyPhoneOldPhoneVcode, R.id.tvModifyPhoneNewPhoneVcode, R.id.btnShopDetail})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ivTitleBack:
                onBackPressed();
                break;
            case R.id.tvModifyPhoneOldPhoneVcode:
                // The number is checked before the dialog opens. An invalid number shows a toast
                // and sends nothing.
                if (AppUtils.isPhoneNumber(etModifyPhoneOldPhone.getText().toString())) {
                    // The dialog is built lazily on first use and reused after that.
                    if (null == imgCodeDialog) {
                        imgCodeDialog = new InputImgCodeDialog(this);
                    }
                    // The listener is replaced on every tap so that confirming binds phoneType to
                    // 1 for this button.
                    imgCodeDialog.setOnInputListener(new InputImgCodeDialog.OnInputListener() {
                        @Override
                        public void onConfirm(String verifyCode, long timeStamp) {
                            phoneType = 1;
                            ModifyPhoneActivity.this.verifyCode = verifyCode;
                            ModifyPhoneActivity.this.timeStamp = timeStamp;
                            sendVerifyCode();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    // Clearing the previous entry and loading a fresh image means each request
                    // needs a new image code. show is skipped if the dialog is already open.
                    imgCodeDialog.clearInput();
                    imgCodeDialog.refreshImgCode();
                    if (!imgCodeDialog.isShowing()) {
                        imgCodeDialog.show();
                    }
                } else {
                    ToastUtils.show(ResourceUtil.getString2(2131886506));
                }
                break;
            case R.id.tvModifyPhoneNewPhoneVcode:
                if (AppUtils.isPhoneNumber(etModifyPhoneNewPhone.getText().toString())) {
                    if (null == imgCodeDialog) {
                        imgCodeDialog = new InputImgCodeDialog(this);
                    }
                    // Same flow as the current-phone button, except a confirmation sets phoneType
                    // to 2.
                    imgCodeDialog.setOnInputListener(new InputImgCodeDialog.OnInputListener() {
                        @Override
                        public void onConfirm(String verifyCode, long timeStamp) {
                            phoneType = 2;
                            ModifyPhoneActivity.this.verifyCode = verifyCode;
                            ModifyPhoneActivity.this.timeStamp = timeStamp;
                            sendVerifyCode();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    imgCodeDialog.clearInput();
                    imgCodeDialog.refreshImgCode();
                    if (!imgCodeDialog.isShowing()) {
                        imgCodeDialog.show();
                    }
                } else {
                    ToastUtils.show(ResourceUtil.getString2(2131886506));
                }
                break;
            case R.id.btnShopDetail:
                // Both numbers must pass the phone check and both codes must be at least 4
                // characters. For example, codes "1234" and "567" fail the length check and show a
                // toast without any request being sent.
                if (AppUtils.isPhoneNumber(etModifyPhoneOldPhone.getText().toString())
                        && AppUtils.isPhoneNumber(etModifyPhoneNewPhone.getText().toString())) {
                    if (etModifyPhoneOldPhoneVcode.getText().toString().length() >= 4
                            && etModifyPhoneNewPhoneVcode.getText().toString().length() >= 4) {
                        submitModify();
                    } else {
                        ToastUtils.show(ResourceUtil.getString2(2131886505));
                    }
                } else {
                    ToastUtils.show(ResourceUtil.getString2(2131886506));
                }
                break;
        }
    }

    /**
     * 开始原手机号的验证码倒计时
     */
    private void startOldPhoneCountdown() {
        // Disabling the button blocks repeat sends for 60 seconds. Text, background, size and
        // colour switch to the countdown style, and "60s" is shown before the first tick.
        tvModifyPhoneOldPhoneVcode.setEnabled(false);
        tvModifyPhoneOldPhoneVcode.setBackgroundResource(2131230909);
        tvModifyPhoneOldPhoneVcode.setText("60s");
        tvModifyPhoneOldPhoneVcode.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        tvModifyPhoneOldPhoneVcode.setTextColor(ResourceUtil.getColor2(2131099729));
        // The timer runs for 60000 ms and ticks every 1000 ms. Each tick shows whole seconds by
        // integer division, so 59400 ms left displays "59s".
        oldPhoneTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvModifyPhoneOldPhoneVcode.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // When the timer ends, the field is cleared so the next successful send starts a
                // fresh timer. The button is then re-enabled and returned to its idle style.
                if (null != oldPhoneTimer) {
                    oldPhoneTimer.cancel();
                    oldPhoneTimer = null;
                }
                tvModifyPhoneOldPhoneVcode.setEnabled(true);
                tvModifyPhoneOldPhoneVcode.setText(ResourceUtil.getContext().getString(2131886299));
                tvModifyPhoneOldPhoneVcode.setBackgroundResource(2131230898);
                tvModifyPhoneOldPhoneVcode.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tvModifyPhoneOldPhoneVcode.setTextColor(ResourceUtil.getColor2(2131099988));
            }
        };
        oldPhoneTimer.start();
    }

    /**
     * 开始新手机号的验证码倒计时
     */
    private void startNewPhoneCountdown() {
        // Same 60-second lockout as the current-phone button, applied to the new-phone button and
        // newPhoneTimer.
        tvModifyPhoneNewPhoneVcode.setEnabled(false);
        tvModifyPhoneNewPhoneVcode.setBackgroundResource(2131230909);
        tvModifyPhoneNewPhoneVcode.setText("60s");
        tvModifyPhoneNewPhoneVcode.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        tvModifyPhoneNewPhoneVcode.setTextColor(ResourceUtil.getColor2(2131099729));
        newPhoneTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvModifyPhoneNewPhoneVcode.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                if (null != newPhoneTimer) {
                    newPhoneTimer.cancel();
                    newPhoneTimer = null;
                }
                tvModifyPhoneNewPhoneVcode.setEnabled(true);
                tvModifyPhoneNewPhoneVcode.setText(ResourceUtil.getContext().getString(2131886299));
                tvModifyPhoneNewPhoneVcode.setBackgroundResource(2131230898);
                tvModifyPhoneNewPhoneVcode.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tvModifyPhoneNewPhoneVcode.setTextColor(ResourceUtil.getColor2(2131099988));
            }
        };
        newPhoneTimer.start();
    }
}
