/*
 * Turns a page action into navigation: the action's integer type picks the target, and its link
 * string is passed on as whatever that target takes. Types 1 to 5 open an app screen, type 6
 * launches a WeChat mini program in release mode, and type 7 opens the invite screen. A null
 * action or any other type does nothing.
 */
package com.zennonor.lisha.provider;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zennonor.lisha.common.ConfigCommon;
import com.zennonor.lisha.ui.coupon.NewReceiveCouponActivity;
import com.zennonor.lisha.ui.function.WebActivity;
import com.zennonor.lisha.ui.goods.GoodsDetailActivity;
import com.zennonor.lisha.ui.store.ActiveDetailActivity;
import com.zennonor.lisha.ui.store.StoreDetailActivity;
import com.zennonor.lisha.ui.vip.InvitationFriendActivity;
import com.zennonor.lisha.widget.bannerview.ViewPageActionInterface;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppLinkProvider {
    public static void linkPage(Context mContext, ViewPageActionInterface action) {
        // A missing action is ignored silently rather than treated as an error.
        if (action == null) {
            return;
        }
        switch (action.getIType()) {
            case 1://商品
                GoodsDetailActivity.startAct(mContext, action.getILink());
                break;
            case 2://商户
                StoreDetailActivity.startAct(mContext, action.getILink());
                break;
            case 3
                ://活动
                ActiveDetailActivity.startAct(mContext, action.getILink());
                break;
            case 4//领券
                :
                NewReceiveCouponActivity.newInstance(action.getILink(), mContext);
                break;
            case 5
                ://h5推广页
                WebActivity.startAct(mContext, action.getILink(), "链接");
                break;
            case 6://跳转小程序
                // A WeChat API object is created with the app's configured WeChat id on each call.
                // The mini program's user name comes from getIAppId and the page path from
                // getILink.
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, ConfigCommon.WX_APP_ID);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = action.getIAppId();// 拉起的小程序的 username
                req.path = action.getILink();// 拉起小程序页面的可带参路径，不填默认拉起主页
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//0正式 1开发  2体验
                api.sendReq(req);
                break;
            case 7://邀请好友
                // Type 7 only navigates when the link is a non-empty string of digits; for example
                // "42" becomes the int extra requestId 42, and any other link is ignored.
                if (TextUtils.isEmpty(action.getILink())) {
                    return;
                } else if (TextUtils.isDigitsOnly(action.getILink())) {
                    mContext.startActivity(new Intent(mContext, InvitationFriendActivity.class).putExtra("requestId", Integer.parseInt(action.getILink())));
                }
                break;

        }
    }
}
