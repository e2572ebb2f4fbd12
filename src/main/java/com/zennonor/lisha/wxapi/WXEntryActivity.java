/*
 * Receives WeChat SDK callbacks. The SDK delivers results by launching this activity, which passes
 * the intent to IWXAPI.handleIntent so that onReq or onResp is invoked here. For a successful
 * authorization it publishes the returned code on EventBus twice: once as an EventBusModel aimed
 * at LoginActivity, and once as a WxLoginModel. Every response outcome finishes the activity.
 */
package com.zennonor.lisha.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zennonor.lisha.MainApp;
import com.zennonor.lisha.common.ConfigCommon;
import com.zennonor.lisha.common.EventBusModel;
import com.zennonor.lisha.entity.WxLoginModel;
import com.zennonor.lisha.ui.login.LoginActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";
    
    private IWXAPI wxapi;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: ");
        // Reuses the app-wide API instance when one exists. Otherwise a new one is created with
        // the configured app id, so that handleIntent still works.
        wxapi = MainApp.getInstance().getWxAPi();
        if (wxapi == null) {
            wxapi = WXAPIFactory.createWXAPI(this, ConfigCommon.WX_APP_ID);
        }
        wxapi.handleIntent(getIntent(), this);
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when the running activity is reused for another
        // callback.
        setIntent(intent);
        wxapi.handleIntent(intent, this);
    }
    
    @Override
    public void onReq(BaseReq req) {
        Log.i(TAG, "onReq: " + req.openId);
    }
    
    @Override
    public void onResp(BaseResp resp) {
        Log.i(TAG, "onResp: " + resp.errCode);
        Log.i(TAG, "onResp: " + resp.errStr);
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Toast.makeText(getApplication(), "用户取消", Toast.LENGTH_SHORT).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Toast.makeText(getApplication(), "用户拒绝授权", Toast.LENGTH_SHORT).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                // Only authorization responses carry a code. Other successful response types just
                // close the activity.
                if (resp instanceof SendAuth.Resp) {
                    SendAuth.Resp sendAuthResp = (SendAuth.Resp) resp;
                    String code = sendAuthResp.code;
                    String openId = sendAuthResp.openId;
                    String url = sendAuthResp.url;
                    String state = sendAuthResp.state;
                    // Both events go to the default bus with a plain post, so only subscribers
                    // already registered at this moment receive them.
                    EventBus.getDefault().post(new EventBusModel(LoginActivity.class, -1, code));
                    EventBus.getDefault().post(new WxLoginModel(code, state, url));
                }
                finish();
                break;
            default:
                finish();
                break;
        }
    }
}
