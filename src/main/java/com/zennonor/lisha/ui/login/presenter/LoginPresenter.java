/*
 * Builds request parameter maps for the login screens, sends them through mApi and observes the
 * responses under mLifecycleOwner, reporting results to the ILoginView in mView. Most requests
 * first call mView.loading(); responses pass through filterData, which yields an entity or null,
 * or filterData2, which yields a boolean, and each handler returns early on null or false.
 * Completed logins and phone binding also go through sendLoginSuccess, which stores the user and
 * broadcasts an event. It also formats the agreement links on the login screen and starts a WeChat
 * authorization request.
 */
package com.zennonor.lisha.ui.login.presenter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.ArrayMap;
import android.widget.TextView;

import com.zennonor.lisha.R;
import com.zennonor.lisha.base.BasePresenter;
import com.zennonor.lisha.common.ConfigCommon;
import com.zennonor.lisha.common.EventBusModel;
import com.zennonor.lisha.common.TextColorChange;
import com.zennonor.lisha.entity.UserInfoEntity;
import com.zennonor.lisha.ui.login.iview.ILoginView;
import com.zennonor.lisha.utils.CipherUtil;
import com.zennonor.lisha.utils.MMKVTools;
import com.zennonor.lisha.utils.StringUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter extends BasePresenter<ILoginView> {
    public void getLoginCode(String mobile){
        mView.loading();
        ArrayMap<String,Object> params = new ArrayMap<>();
        params.put("mobile",mobile);
        // Only a true filterData2 result reaches getCodeSuccess, which receives the same mobile
        // that was sent.
        mApi.getLoginCode(params).observe(mLifecycleOwner,entityApiResponse -> {
            if(!filterData2(entityApiResponse)) return;
            mView.getCodeSuccess(mobile);
        });
    }

     public void codeLogin(String mobile,String code){
         mView.loading();
         ArrayMap<String,Object> params = new ArrayMap<>();
         params.put("mobile",mobile);
         params.put("code",code);
         mApi.codeLogin(params).observe(mLifecycleOwner,entityApiResponse -> {
             // The view is notified before sendLoginSuccess stores the user and posts the event.
             UserInfoEntity infoEntity = filterData(entityApiResponse);
             if(infoEntity == null) return;
             mView.codeLoginSuccess(infoEntity);
             sendLoginSuccess(infoEntity);
         });
     }


    /*密码登录*/
    public void passwordLogin(String mobile,String password){
        mView.loading();
        ArrayMap<String,Object> params = new ArrayMap<>();
        params.put("mobile",mobile);
        // The password goes through CipherUtil.md5Encryption and is upper-cased; resetPassword
        // applies the same transform, so a reset password matches what this login sends.
        params.put("password", CipherUtil.md5Encryption(password).toUpperCase());
        mApi.passwordLogin(params).observe(mLifecycleOwner,entityApiResponse -> {
            UserInfoEntity infoEntity = filterData(entityApiResponse);
            if(infoEntity == null) return;
            mView.codeLoginSuccess(infoEntity);
            sendLoginSuccess(infoEntity);
        });
    }

    /*重置密码*/
    public void resetPassword(String mobile,String code,String password){
        mView.loading();
        ArrayMap<String,Object> params = new ArrayMap<>();
        params.put("mobile",mobile);
        params.put("password", CipherUtil.md5Encryption(password).toUpperCase());
        params.put("code",code);
        mApi.resetPassword(params).observe(mLifecycleOwner,entityApiResponse -> {
            if(!filterData2(entityApiResponse)) return;
            mView.resetPassWorSuccess();
        });
    }

    public void getSpannableString(Context mContext,TextView textView){
        String content = mContext.getResources().getString(R.string.string_login_tips);
        // The end offsets add 9 and 6, the character counts of the two bracketed titles searched
        // for, so each TextColorChange covers one whole title; a tap calls mView.openByIndex with
        // the integer StringUtils.getSpannable hands to the callback.
        int index1 = content.indexOf("《柚美集用户协议》");
        int index2 = content.indexOf("《隐私协议》");

        SpannableStringBuilder spannable = StringUtils.getSpannable(content, R.color.colorPrimary,
                integer -> mView.openByIndex(integer),
                new TextColorChange(index1,index1+9),new TextColorChange(index2,index2+6));
        // LinkMovementMethod makes the spans respond to taps, and the transparent highlight hides
        // the tap background.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setText(spannable);
    }

    public void wxLogin(Context mContext){
        mView.loading();
        // Without WeChat installed, loading is dismissed and a message shown; otherwise an auth
        // request with scope snsapi_userinfo is sent and loading shown again, and this method does
        // not wait for a reply.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, ConfigCommon.WX_APP_ID,false);
        wxapi.registerApp(ConfigCommon.WX_APP_ID);
        if(!wxapi.isWXAppInstalled()){
            mView.dismissLoading();
            mView.showMessage("您的设备未安装微信客户端");
        }else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            wxapi.sendReq(req);
            mView.loading();
        }
    }

    /*第三方登录验证  acountId：账户类型*/
    public void thirdAuthorizationLogin(String code){
        // The fixed acountId 3 is also sent by bindPhone. A returned user id that is empty or "0"
        // sends the entity to mView.bindPhone for phone binding; any other id counts as a finished
        // login.
        ArrayMap<String,Object> params = new ArrayMap<>();
        params.put("acountId",3);
        params.put("code",code);
        mApi.appCodeLogin(params).observe(mLifecycleOwner,apiResponse -> {
            UserInfoEntity infoEntity = filterData(apiResponse);
            if(infoEntity == null) return;
            String userId = infoEntity.getId();
            if(TextUtils.isEmpty(userId) || TextUtils.equals("0",userId)){//去绑定手机号
                mView.bindPhone(infoEntity);
            }else {
                sendLoginSuccess(infoEntity);
                mView.codeLoginSuccess(infoEntity);
            }
        });
    }

    /*绑定手机号
    * mobile 手机号码
    * code 验证码
    * userinfo 用户信息*/
    public void bindPhone(String mobile,String code,UserInfoEntity infoEntity){
        mView.loading();
        // Profile fields are copied from infoEntity, so it must be non-null; on success the view
        // is told first, then the entity returned by the server, not the one passed in, is stored
        // and broadcast.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("acountId",3);
        params.put("mobile",mobile);
        params.put("code",code);
        params.put("name",infoEntity.getName());
        params.put("headImg",infoEntity.getHeadImg());
        params.put("openId",infoEntity.getOpenId());
        params.put("unionId",infoEntity.getUnionId());
        params.put("sex",infoEntity.getSex());
        params.put("cityName",infoEntity.getCityName());
        mApi.thirdBindMobile(params).observe(mLifecycleOwner,apiResponse -> {
            UserInfoEntity userInfoEntity = filterData(apiResponse);
            if(userInfoEntity == null) return;
            mView.bindPhoneSuccess();
            sendLoginSuccess(userInfoEntity);
        });
    }

    /*验证验证码
    * phoneNumber 手机号
    * code 验证码*/
    public void verifyCode(String phoneNumber,String code){
        mView.loading();
        ArrayMap<String,Object> params = new ArrayMap<>();
        params.put("mobile",phoneNumber);
        params.put("code",code);
        mApi.verifyCode(params).observe(mLifecycleOwner,apiResponse -> {
            if(!filterData2(apiResponse)) return;
            mView.verifyCodeSuccess(phoneNumber,code);
        });
    }

    /**
     * The response supplies only userSig and sdkappid; they are written onto infoEntity, or onto
     * the user from MMKVTools when infoEntity is null, and that object goes to reflushSuccess.
     */
    public void reflushLoginStatus(ArrayMap<String,Object> params,UserInfoEntity infoEntity){
        mView.loading();
        mApi.reflushLoginStatus(params).observe(mLifecycleOwner,apiResponse -> {
            UserInfoEntity currentInfo = infoEntity;
            UserInfoEntity userInfo =filterData(apiResponse);
            if(userInfo == null)return;
            String userSig = userInfo.getUserSig();
            int sdkappid = userInfo.getSdkappid();
            if(currentInfo==null){
                currentInfo = MMKVTools.getInstance().getUserInfo();
            }
            currentInfo.setSdkappid(sdkappid);
            currentInfo.setUserSig(userSig);
            mView.reflushSuccess(currentInfo);
        });
    }

    /**
     * Persists the user through MMKVTools, then posts an EventBusModel with code 1001 and the user
     * on the default EventBus for its subscribers.
     */
    void sendLoginSuccess(UserInfoEntity infoEntity){
        MMKVTools.getInstance().putUserInfo(infoEntity);
        EventBus.getDefault().post(new EventBusModel(null, 1001,infoEntity));
    }
}
