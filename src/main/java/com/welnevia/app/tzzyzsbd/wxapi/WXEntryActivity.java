/*
 * Receives the WeChat SDK's responses and turns successful ones into EventBus messages. A granted
 * login authorisation posts WECHAT_BIND_SUCCESS with its code, and any other successful response
 * posts SHARE_WECHAT_SUCCESS. The activity finishes after every response.
 */
package com.welnevia.app.tzzyzsbd.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.welnevia.app.tzzyzsbd.base.MyApp;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;
import event.EventType;

/**
 * WeChat callback for login authorisation and shares: a granted SendAuth posts its code, any other
 * successful response posts a share success.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent reads the SDK's data from the launching intent and calls back onReq or
        // onResp on this activity.
        MyApp.getAppInstance().getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the intent being handled.
        setIntent(intent);
        MyApp.getAppInstance().getWxApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Non-OK results, such as cancel or denial, post nothing; subscribers see only successes.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(resp instanceof SendAuth.Resp
                    ? new EventMessage(EventType.WECHAT_BIND_SUCCESS, ((SendAuth.Resp) resp).code)
                    : new EventMessage(EventType.SHARE_WECHAT_SUCCESS));
        }
        finish();
    }
}
