/*
 * Logs the user in with a phone number and an SMS code, but only after the terms checkbox is
 * ticked. Getting a code goes through an image-code dialog. Its confirm callback stores the typed
 * code and time, then requestSmsCode sends them with the phone number. A successful reply sets
 * codeKey and starts a 60-second countdown on the button. Login sends codeKey, the phone number
 * and the SMS code; on success the user data goes to MMKV, LOGIN_SUCCESS is posted on EventBus and
 * the screen goes back.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;
import com.welnevia.app.tzzyzsbd.bean.UserBean;
import com.welnevia.app.tzzyzsbd.bean.base.BaseBean;
import com.welnevia.app.tzzyzsbd.view.dialog.InputImgCodeDialog;

import event.EventMessage;
import event.EventType;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import network.ApiClient;

import observer.BaseObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import toast.ToastUtils;

import app.util.AppUtils;
import app.util.GsonUtils;
import app.util.MmkvUtils;
import app.util.ResourceUtil;

/**
 * 手机号登陆
 */
public class LoginPhoneActivity extends BaseActivity {

    @BindView(2131362149)
    ImageView ivLoginHomeSelect;
    @BindView(2131362734)
    TextView tvLoginHomeXieyi;
    @BindView(2131361914)
    EditText etBindPhonePhone;
    @BindView(2131361913)
    EditText etBindPhoneCode;
    @BindView(2131362775)
    TextView tvBindPhoneGetCode;

    /**
     * toggleAgreement flips this flag, and login is refused until it is true.
     */
    private boolean agreed = false;
    /**
     * Image code and its time from the dialog's confirm callback, sent with the SMS request.
     */
    private String imgCode;
    private long codeTime;
    /**
     * Key from the SMS request's reply, sent with login. A failed SMS request resets it.
     */
    private String codeKey = "";

    private CountDownTimer countDownTimer;
    /**
     * Created on the first code request and reused afterwards.
     */
    private InputImgCodeDialog inputCodeDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_phone;
    }

    @Override
    protected void initViews() {
        String preUrl = ResourceUtil.getString2(R.string.other);
        String privacy = ResourceUtil.getString2(R.string.other_privacy);
        String service = ResourceUtil.getString2(R.string.other_service);
        String and = ResourceUtil.getString2(R.string.other_and);
        // The terms line joins four resource strings, and both link spans are placed by searching
        // this combined text.
        String content = preUrl + privacy + service + and;
        String identifierText = ResourceUtil.getString2(R.string.other_privacy);
        // lastIndexOf finds the privacy text and the "and" text inside content. The first span
        // covers exactly the privacy text; the second runs from the "and" text to the end of
        // content.
        int identifierStartIndex = content.lastIndexOf(ResourceUtil.getString2(R.string.other_privacy));
        int identifierStartIndex2 = content.lastIndexOf(ResourceUtil.getString2(R.string.other_and));
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // A tap opens BaseWebViewActivity with a url and the user-agreement title. updateDrawState
        // colours the link with main_color.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://cdn.example/agreement.html");
                bundle.putString("title", LoginPhoneActivity.this.getString(R.string.title_user_agreement));
                LoginPhoneActivity.this.openActivityWithBundle(BaseWebViewActivity.class, bundle);

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(LoginPhoneActivity.this.getResources().getColor(R.color.main_color));
            }
        }, identifierStartIndex, identifierStartIndex + identifierText.length(),
                  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Same as the first span, but with the privacy-policy title.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://docs.example/privacy.html");
                bundle.putString("title", LoginPhoneActivity.this.getString(R.string.title_privacy_policy));
                LoginPhoneActivity.this.openActivityWithBundle(BaseWebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(LoginPhoneActivity.this.getResources().getColor(R.color.main_color));
            }
        }, identifierStartIndex2, content.length(),
                  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLoginHomeXieyi.setText(builder);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        tvLoginHomeXieyi.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }

    @OnClick({2131362154, 2131362149, 2131362775, 2131362145})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_back://返回
                onBackPressed();
                break;
            case R.id.iv_login_select://是否同意了协议
                toggleAgreement();
                break;
            case R.id.tv_bind_phone_get_code:
                // The phone number is checked before the dialog appears, so no image code is asked
                // for an invalid number.
                if (!AppUtils.isPhoneNumber(etBindPhonePhone.getText().toString())) {
                    ToastUtils.show(ResourceUtil.getString2(R.string.mobile_format));
                    return;
                }
                if (inputCodeDialog == null) {
                    inputCodeDialog = new InputImgCodeDialog(LoginPhoneActivity.this, new InputImgCodeDialog.OnCodeListener() {
                        @Override
                        public void onConfirm(String code, long time) {
                            imgCode = code;
                            codeTime = time;
                            requestSmsCode();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                // The reused dialog is cleared and given a fresh image code before each showing.
                inputCodeDialog.reset();
                inputCodeDialog.refreshCode();
                if (!inputCodeDialog.isShowing())
                    inputCodeDialog.show();
                break;
            case R.id.btn_bind_phone_ok:
                // Checks run in order: agreement, phone format, then a code of at least 4
                // characters. The first failure shows its toast and stops.
                if (!agreed) {
                    ToastUtils.show(getString(R.string.login_explain));
                    return;
                }
                if (!AppUtils.isPhoneNumber(etBindPhonePhone.getText().toString())) {
                    ToastUtils.show(ResourceUtil.getString2(R.string.mobile_format));
                    return;
                }
                if (etBindPhoneCode.getText().toString().length() < 4) {
                    ToastUtils.show(ResourceUtil.getString2(R.string.verification_code_format));
                    return;
                }
                submitLogin();
                break;
            default:
                break;
        }
    }

    //登陆
    private void submitLogin() {
        // Shows the loading dialog; both the success and the error path dismiss it.
        showMessage(ResourceUtil.getString2(R.string.is_loading));
        Map<String, Object> map = new HashMap<>();
        map.put("key", codeKey);
        map.put("phone", etBindPhonePhone.getText().toString());
        map.put("verCode", etBindPhoneCode.getText().toString());
        ApiClient.getInstance().getApiService().loginByPhone(map)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new BaseObserver<BaseBean<UserBean>>() {
                     @Override
                     public void onNext(BaseBean<UserBean> userBean) {
                         super.onNext(userBean);
                         dismissLoading();
                         // Saves the user payload as JSON under user_info and sets is_login before
                         // LOGIN_SUCCESS is posted and the screen is left.
                         MmkvUtils.putString(GsonUtils.toJson(userBean.getData()), "user_info");
                         MmkvUtils.putBoolean(true, "is_login");
                         EventBus.getDefault().post(new EventMessage(EventType.LOGIN_SUCCESS));
                         onBackPressed();
                     }

                     @Override
                     public void onError(Throwable e) {
                         super.onError(e);
                         dismissLoading();
                     }
                 });
    }

    //请求验证码
    private void requestSmsCode() {
        showMessage(ResourceUtil.getString2(R.string.is_loading));
        Map<String, Object> map = new HashMap<>();
        // Sends templateCode 2 and the image code with its time, together with the phone number.
        map.put("templateCode", 2);
        map.put("phone", etBindPhonePhone.getText().toString());
        map.put("time", String.valueOf(codeTime));
        map.put("verCode", imgCode);
        ApiClient.getInstance().getApiService().sendSmsCode(map)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new BaseObserver<BaseBean<String>>() {
                     @Override
                     public void onNext(BaseBean<String> bean) {
                         super.onNext(bean);
                         dismissLoading();
                         // The key comes from the reply's info field; submitLogin sends it later.
                         codeKey = bean.getInfo();
                         startCountDown();
                     }

                     @Override
                     public void onError(Throwable e) {
                         super.onError(e);
                         codeKey = "";
                         dismissLoading();
                     }
                 });

    }

    //开始倒计时
    private void startCountDown() {
        // Runs 60 000 ms with 1 000 ms ticks. Each tick disables the button and shows the whole
        // seconds left, for example 42 300 ms left shows 42s.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvBindPhoneGetCode.setEnabled(false);
                tvBindPhoneGetCode.setText(millisUntilFinished / 1000 + "s");
                tvBindPhoneGetCode.setBackgroundResource(R.drawable.bg_code_shap);
                tvBindPhoneGetCode.setPadding(ResourceUtil.dpToPx(18),
                                              ResourceUtil.dpToPx(2),
                                              ResourceUtil.dpToPx(18),
                                              ResourceUtil.dpToPx(2));
            }

            @Override
            public void onFinish() {
                // Clears the field so that onDestroy finds no timer to cancel.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                // Re-enables the button and restores its text, transparent background and zero
                // padding.
                tvBindPhoneGetCode.setEnabled(true);
                tvBindPhoneGetCode.setText(ResourceUtil.getContext().getString(R.string.get_code));
                tvBindPhoneGetCode.setBackgroundColor(ResourceUtil.getColor2(R.color.transparent));
                tvBindPhoneGetCode.setPadding(ResourceUtil.dpToPx(0),
                                              ResourceUtil.dpToPx(0),
                                              ResourceUtil.dpToPx(0),
                                              ResourceUtil.dpToPx(0));
            }
        };
        countDownTimer.start();
    }

    //切换是否同意协议
    private void toggleAgreement() {
        // The assignment flips agreed, and the new value picks the icon: ic_yes when now agreed,
        // ic_no otherwise.
        if (agreed = !agreed)
            ivLoginHomeSelect.setImageResource(R.mipmap.ic_yes);
        else
            ivLoginHomeSelect.setImageResource(R.mipmap.ic_no);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so onTick stops touching this screen's views. The dialog is
        // released only if it was ever created.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (inputCodeDialog != null)
            inputCodeDialog.release();
    }
}
