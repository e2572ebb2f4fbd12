/*
 * Shares a WeChat mini-program card into a chat session. The constructor takes the app-wide WeChat
 * API object, and beginShare creates one if that was null. It then stops with a toast when WeChat
 * is not installed, and otherwise calls shareSm. shareSm builds the mini-program object with a
 * page path carrying photoId and sponsorId, sets title and description, and attaches a thumbnail.
 * The thumbnail comes from the given bitmap or a bundled image. Finally it sends the request to
 * the chat scene.
 */
package com.zennonor.lisha.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.zennonor.lisha.MainApp;
import com.zennonor.lisha.R;
import com.zennonor.lisha.common.ConfigCommon;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxShareUtil {
    /**
     * May be null after construction. beginShare fills it in before any use.
     */
    private IWXAPI iwxapi;
    private static final String TAG = "WxShareUtil";

    public WxShareUtil() {
        iwxapi = MainApp.getInstance().getWxAPi();
    }

    /**
     * mContext is used only for the toast. A null photoBitmap selects the bundled fallback
     * thumbnail.
     */
    public void beginShare(Context mContext,String title,String describe,String openUrl,Bitmap photoBitmap, int photoId, int sponsorId) {
        if (iwxapi == null) {
            // Created lazily from the application context and the configured app id.
            iwxapi = WXAPIFactory.createWXAPI(MainApp.getInstance(), ConfigCommon.WX_APP_ID);
        }
        if (!iwxapi.isWXAppInstalled()) {
            Toast.makeText(mContext, "您还没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        shareSm(title,describe,openUrl,photoBitmap,photoId,sponsorId);
    }

    /**
     * 小程序分享
     */
    private void shareSm(String title,String describe,String openUrl,Bitmap photoBitmap, int photoId, int sponsorId) {// 分享小程序
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();

        miniProgramObj.webpageUrl = openUrl; // 兼容低版本的网页链接

        if (!TextUtils.isEmpty("")){
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;// 体验版:2
        }else {
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0
        }

        miniProgramObj.userName = ConfigCommon.getMiniProgramId();     // 小程序原始id
        // For example, photoId 12 and sponsorId 34 give
        // "/pages/index/invitation/invitation?id=12&sponsorId=34".
        String url = "/pages/index/invitation/invitation?id=" + photoId + "&sponsorId=" + sponsorId;
        Log.i(TAG, "shareSm: " + url);
        miniProgramObj.path = url;            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        // Concatenating with "" turns a null title or description into the text "null" rather than
        // leaving the field null.
        msg.title = title + "";                    // 小程序消息title
        msg.description = describe + "";               // 小程序消息desc

        if (photoBitmap != null) {
            msg.thumbData = BitmapUtil.bitmap2Bytes2(photoBitmap);           // 小程序消息封面图片，小于128k
        } else {
            // Halving each side cuts the pixel count to a quarter. RGB_565 stores 2 bytes per
            // pixel instead of ARGB_8888's 4, so decoded memory drops to about one eighth.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 2; // 图片宽高都为原来的二分之一，即图片为原来的四分之一
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap bmp = BitmapFactory.decodeResource(MainApp.getInstance().getResources(), R.mipmap.ic_share_invitaion, options);
            msg.thumbData = BitmapUtil.bitmap2Bytes(bmp);           // 小程序消息封面图片，小于128k
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
        iwxapi.sendReq(req);
    }
}
