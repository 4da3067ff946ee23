/*
 * Shows the user's withdrawable balance and bound WeChat account, links a WeChat account, and
 * submits withdrawal requests. Each time the screen resumes, it reloads the balance and the
 * binding state from the backend. Tapping the bind/change label sends a WeChat authorization
 * request. The code that comes back through onWechatBindSuccess is exchanged for an access token,
 * then for the WeChat profile, which uploadWechatUser posts to the backend. The submit button
 * checks that the typed amount is between 1 and 1000 before submitWithdraw sends it. Every request
 * runs on the io scheduler and delivers on the main thread, so the callbacks can update views
 * directly.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.GlideUtils;
import app.util.ResourceUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;
import com.welnevia.app.tzzyzsbd.base.MyApp;
import com.welnevia.app.tzzyzsbd.bean.AccessTokenBean;
import com.welnevia.app.tzzyzsbd.bean.WXUserInfoBean;
import com.welnevia.app.tzzyzsbd.bean.WechatUserInfo;
import com.welnevia.app.tzzyzsbd.bean.base.BaseBean;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import toast.ToastUtils;

import network.ApiClient;

import observer.BaseObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IncamateMoneyActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRightTitle)
    TextView tvRightTitle;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.ivMainMeHeader)
    CircleImageView ivMainMeHeader;
    @BindView(R.id.tvChange)
    TextView tvChange;
    @BindView(R.id.etMoney)
    EditText etMoney;

    /**
     * Last step of the binding chain. It posts the profile's avatar, nickname, openId and unionId
     * to the backend. Only after the backend answers does it show that avatar and nickname and
     * switch the label to "更换" (change). On error only the loading indicator is cleared, so the
     * previously shown account stays on screen.
     */
    private void uploadWechatUser(WXUserInfoBean userInfo) {

        showMessage(getString(2131886341));
        Map<String, Object> params = new HashMap<>();
        params.put("avatar", userInfo.getHeadimgurl());
        params.put("nickname", userInfo.getNickname());
        params.put("openId", userInfo.getOpenid());
        params.put("unionId", userInfo.getUnionid());
        ApiClient.getInstance().getApiService().bindWechat(
                params
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean<String>>() {
            @Override
            public void onNext(BaseBean<String> stringBaseBean) {
                super.onNext(stringBaseBean);
                dismissLoading();
                GlideUtils.loadImage(IncamateMoneyActivity.this, userInfo.getHeadimgurl(), ivMainMeHeader);
                tvUserName.setText(userInfo.getNickname());
                tvChange.setText("更换");
                ToastUtils.show(ResourceUtil.getString2(2131886211));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoading();
            }
        });
    }

    /**
     * Fetches the balance as a string and shows it formatted by AppUtils.formatMoney. It runs on
     * every resume and again after a withdrawal that returns status 1, so the figure follows the
     * latest server value.
     */
    private void loadBalance() {


        showMessage(getString(2131886341));
        HashMap<String, Object> params = new HashMap<>();

        ApiClient.getInstance().getApiService().getBalance(
                params
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean<String>>() {
            @Override
            public void onNext(BaseBean<String> baseBean) {
                super.onNext(baseBean);
                dismissLoading();
                String data = baseBean.getData();
                tvMoney.setText(AppUtils.formatMoney(data));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoading();
            }
        });
    }

    /**
     * Decides what the WeChat area shows. A null data object means no account is bound, so the
     * label offers binding ("绑定微信"). Otherwise the stored avatar and nickname are shown and the
     * label reads "更换". A failed request also falls back to the binding label.
     */
    private void loadBoundWechat() {

        HashMap<String, Object> params = new HashMap<>();

        ApiClient.getInstance().getApiService().getWechatInfo(
                params
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean<WechatUserInfo>>() {
            @Override
            public void onNext(BaseBean<WechatUserInfo> baseBean) {
                super.onNext(baseBean);
                // This method opens no loading message. In onResume, loadBalance has just opened
                // one, and whichever of the two requests answers first closes it.
                dismissLoading();
                WechatUserInfo data = baseBean.getData();

                if (data == null) {
                    tvChange.setText("绑定微信");

                } else {
                    GlideUtils.loadImage(IncamateMoneyActivity.this, data.getAvatar(), ivMainMeHeader);
                    tvUserName.setText(data.getNickname());
                    tvChange.setText("更换");

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoading();
                tvChange.setText("绑定微信");
            }
        });
    }

    /**
     * Middle step of the binding chain. It requests the WeChat profile with the token and openid
     * from requestAccessToken and hands a non-null result to uploadWechatUser. A null result or an
     * error shows the same failure toast and ends the chain there.
     */
    private void fetchWechatUserInfo(String accessToken, String openid) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("access_token", accessToken);
        maps.put("openid", openid);
        ApiClient.getInstance().getApiService().getWxUserInfo(
                maps
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<WXUserInfoBean>() {
            @Override
            public void onNext(WXUserInfoBean wxUserInfoBean) {
                super.onNext(wxUserInfoBean);
                if (wxUserInfoBean != null) {
                    uploadWechatUser(wxUserInfoBean);
                } else {

                    ToastUtils.show(ResourceUtil.getString2(2131886342));
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show(ResourceUtil.getString2(2131886342));
            }
        });
    }

    /**
     * Sends the field's text exactly as typed, not the double parsed in onViewClicked, together
     * with payType "1". Callers must run the amount checks before calling this.
     */
    private void submitWithdraw() {

        showMessage(getString(2131886341));
        Map<String, Object> params = new HashMap<>();
        params.put("money", etMoney.getText().toString());
        params.put("payType", "1");
        ApiClient.getInstance().getApiService().withdraw(
                params
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean<String>>() {
            @Override
            public void onNext(BaseBean<String> stringBaseBean) {
                super.onNext(stringBaseBean);
                dismissLoading();
                // Only status 1 counts as success here: the balance is reloaded and a toast says
                // review takes 1–3 working days. Any other status only clears the loading
                // indicator in this method.
                if (stringBaseBean.getStatus() == 1) {
                    loadBalance();
                    ToastUtils.show("提现申请成功，1-3个工作日审核完成");
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoading();
            }
        });
    }


    /**
     * Receives the authorization code produced by the request sent from the tvChange click and
     * starts the token exchange. This is the only place in the class that calls
     * requestAccessToken.
     */
    @Override
    public void onWechatBindSuccess(String code) {
        super.onWechatBindSuccess(code);
        requestAccessToken(code);
    }

    @Override
    protected void initViews() {
        tvTitle.setText("提现");
        tvRightTitle.setText("提现记录");
        tvRightTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }

    @Override
    protected int getLayoutId() {
        return 2131558440;
    }

    /**
     * Reloading here rather than only in initViews keeps the balance and binding state current
     * when the user comes back from another screen, such as the withdrawal record.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadBalance();
        loadBoundWechat();
    }

    @OnClick({R.id.ivBack, R.id.tvRightTitle, R.id.tvChange, R.id.tvInComeTxSubmit})
    public void onViewClicked(View view) {
        Bundle mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvRightTitle:
                openActivity(TixianRecordActivity.class);
                break;
            case R.id.tvChange:
                // Requests user-info scope authorization from WeChat. The result does not come
                // back here; it arrives later in onWechatBindSuccess.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                MyApp.getAppInstance().getWxApi().sendReq(req);
                break;
            case R.id.tvInComeTxSubmit:
                // Empty or unparsable text shows the enter-amount prompt, and amounts outside 1 to
                // 1000 get their own toasts. For example, "0.5" is rejected as under 1, "1000" is
                // accepted, "1000.01" is rejected as over 1000, and "abc" lands in the
                // NumberFormatException branch.
                String moneyAmount = etMoney.getText().toString();
                if (TextUtils.isEmpty(moneyAmount)) {
                    ToastUtils.show("请输入提现金额");
                    return;
                }

                double amount;
                try {
                    amount = Double.parseDouble(moneyAmount);
                } catch (NumberFormatException e) {
                    ToastUtils.show("请输入提现金额");
                    return;
                }

                if (amount < 1) {
                    ToastUtils.show("单次提现金额不能小于1元");
                } else if (amount > 1000) {
                    ToastUtils.show("单次提现金额不能大于1000元");
                } else {
                    submitWithdraw();
                }


                break;
        }
    }

    //获取access_token
    public void requestAccessToken(String code) {
        // First step after authorization: exchanges the code for an access token using the
        // authorization_code grant, then passes the token and openid to fetchWechatUserInfo. On
        // error the chain stops with the failure toast.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("appid", "YOUR_WECHAT_APP_ID");
        paramsMap.put("secret", "YOUR_WECHAT_APP_SECRET");
        paramsMap.put("code", code);
        paramsMap.put("grant_type", "authorization_code");
        ApiClient.getInstance().getApiService().getAccessToken(
                paramsMap
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<AccessTokenBean>() {
            @Override
            public void onNext(AccessTokenBean accessTokenBean) {
                super.onNext(accessTokenBean);
                fetchWechatUserInfo(accessTokenBean.getAccess_token(), accessTokenBean.getOpenid());
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                ToastUtils.show(ResourceUtil.getString2(2131886342));
            }
        });
    }
}
