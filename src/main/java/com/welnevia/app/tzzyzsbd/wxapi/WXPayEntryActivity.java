package com.welnevia.app.tzzyzsbd.wxapi;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;
import event.EventType;

/**
 * WeChat Pay callback: posts the pay result code (0 paid, -1 error, -2 cancelled) as PAY_STATUS.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new EventMessage(EventType.PAY_STATUS, resp.errCode));
        }
        finish();
    }
}
