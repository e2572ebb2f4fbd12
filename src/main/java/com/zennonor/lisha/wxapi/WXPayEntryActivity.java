/*
 * Receives the WeChat SDK's callback intent, passes it to the app-wide IWXAPI, and turns a pay
 * response into an EventBus message before closing. onCreate and onNewIntent both route their
 * intent through handleIntent, which calls back onReq or onResp on this activity.
 */
package com.zennonor.lisha.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.zennonor.lisha.MainApp;
import com.zennonor.lisha.common.EventBusModel;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat Pay result: ERR_OK posts 1226 (SelectPayTypeDialog then checks the order state), any other
 * result posts 1227 with the message.
 */
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private IWXAPI wxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API instance is shared through the application object rather than created here.
        wxapi = MainApp.getInstance().getWxAPi();
        wxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback.
        setIntent(intent);
        wxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of other types post nothing but still close the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new EventBusModel(null, 1226, null));
            } else {
                EventBus.getDefault().post(new EventBusModel(null, 1227,
                        TextUtils.isEmpty(resp.errStr) ? "支付失败" : resp.errStr));
            }
        }
        // Finishes after every response, whatever its type or result.
        finish();
    }
}
