/*
 * Bottom sheet that sends a web page, an image or plain text to WeChat through the Tencent
 * OpenSDK. Each factory stores the share type under the key TAG, plus its payload, in the
 * arguments. onActivityCreated reads the type and starts a Glide load into the shared bitmap field
 * for web or image shares, then wires two buttons: ivPYQ sends to the timeline scene and ivWX to
 * the session scene. The Glide callbacks fill bitmap asynchronously and the share methods read it.
 * shareImage defers its send through mSharePending when the image has not arrived yet. Every
 * completed send dismisses the dialog.
 */
package com.zennonor.lisha.widget.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zennonor.lisha.MainApp;
import com.zennonor.lisha.databinding.DialogWxShareBinding;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 微信分享对话框
 */
public class WxShareDialog extends BottomSheetDialogFragment {
    public static final String TAG = "WxShareDialog";

    public static final int SHARE_WEB_TYPE = 1;// 分享网页类型
    public static final int SHARE_IMAGE_TYPE = 2;// 分享图片类型
    public static final int SHARE_TEXT_TYPE = 3;// 分享文本类型

    private String openUrl;// 用户点击网页类型消息打开的url地址
    private String title;// 消息标题
    private String description;// 消息描述
    private Bitmap bitmap;// 消息缩略图

    private int shareType;// 分享类型 1，网页类型；2，图片类型；3，文本类型
    /**
     * Set while a click is waiting for the image reload, so repeated clicks do not start more
     * loads or send twice.
     */
    private boolean mSharePending;// 图片加载完成后待分享
    private DialogWxShareBinding mBinding;
    private IWXAPI mIwxapi;
    private OnShareActionListener mOnShareActionListener;


    public static WxShareDialog newInstance(String title, String description, String url, String picUrl) {

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("description", description);
        args.putString("openUrl", url);
        args.putString("imageUrl", picUrl);
        // The type is stored under the TAG string itself, and onActivityCreated reads it back with
        // the same key.
        args.putInt(TAG, SHARE_WEB_TYPE);
        WxShareDialog fragment = new WxShareDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public static WxShareDialog newInstance(String title, String logoUrl, String url) {
        // The description is left null, and logoUrl becomes the thumbnail URL.
        return WxShareDialog.newInstance(title, null, url, logoUrl);
    }

    public static WxShareDialog newTextShareInstance(String text) {
        Bundle args = new Bundle();
        args.putInt(TAG, SHARE_TEXT_TYPE);
        args.putString("text", text);
        WxShareDialog fragment = new WxShareDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public static WxShareDialog newImageShareInstance(String url) {
        Bundle args = new Bundle();
        args.putInt(TAG, SHARE_IMAGE_TYPE);
        args.putString("image", url);
        WxShareDialog fragment = new WxShareDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public static WxShareDialog newImage64ShareInstance(String imageData) {
        Bundle args = new Bundle();
        args.putInt(TAG, SHARE_IMAGE_TYPE);
        // The explicit null URL makes initShareImage's empty check take the Base64 branch.
        args.putString("image", null);
        args.putString("data", imageData);
        WxShareDialog fragment = new WxShareDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DialogWxShareBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() == null) {
            return;
        }
        // With this set, only the cancel button or a finished share closes the sheet.
        setCancelable(false);
        mIwxapi = MainApp.getInstance().getWxAPi();

        // getInt returns 0 when the key is absent, which matches no branch, so both buttons then
        // do nothing beyond the install check and the listener. Text shares need no preload
        // because shareText reads its text at click time.
        shareType = getArguments().getInt(TAG);
        Log.i(TAG, "onActivityCreated: " + shareType);
        if (shareType == SHARE_WEB_TYPE) {
            initShareWeb();
        } else if (shareType == SHARE_IMAGE_TYPE) {
            initShareImage(null);
        }

        mBinding.tvShareCancel.setOnClickListener(p -> dismiss());

        mBinding.ivPYQ.setOnClickListener(p -> {
            boolean wxAppInstalled = mIwxapi.isWXAppInstalled();
            if (!wxAppInstalled) {
                Toast.makeText(getContext(), "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
                dismiss();
                return;
            }

            // The action listener fires before the share call, even when shareImage only schedules
            // the send for later.
            if (mOnShareActionListener != null) {
                mOnShareActionListener.onShareActionListener();
            }
            if (shareType == SHARE_WEB_TYPE) {
                share(SendMessageToWX.Req.WXSceneTimeline);
            } else if (shareType == SHARE_IMAGE_TYPE) {
                shareImage(SendMessageToWX.Req.WXSceneTimeline);
            } else if (shareType == SHARE_TEXT_TYPE) {
                shareText(SendMessageToWX.Req.WXSceneTimeline);
            }

        });
        mBinding.ivWX.setOnClickListener(p -> {
            boolean wxAppInstalled = mIwxapi.isWXAppInstalled();
            if (!wxAppInstalled) {
                Toast.makeText(getContext(), "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
                dismiss();
                return;
            }

            if (mOnShareActionListener != null) {
                mOnShareActionListener.onShareActionListener();
            }
            if (shareType == SHARE_WEB_TYPE) {
                share(SendMessageToWX.Req.WXSceneSession);
            } else if (shareType == SHARE_IMAGE_TYPE) {
                shareImage(SendMessageToWX.Req.WXSceneSession);
            } else if (shareType == SHARE_TEXT_TYPE) {
                shareText(SendMessageToWX.Req.WXSceneSession);
            }
        });
    }

    /**
     * Has two sources. When "image" is null or empty, the Base64 "data" argument is decoded into
     * bitmap right away. After that a Glide load of imageUrl at original size always starts, and
     * on success it overwrites bitmap and runs the optional callback. The startup call passes
     * null, and shareImage passes a callback to resume its send. Glide is given the application
     * context, so the request follows the application lifecycle rather than this fragment's.
     */
    private void initShareImage(OnDownLoadImage onDownLoadImage) {
        String imageUrl = getArguments().getString("image");
        if (TextUtils.isEmpty(imageUrl)) {// 当url为空字符串时，使用BitmapData
            String data = getArguments().getString("data");
            byte[] decode = Base64.decode(data, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        }
        Glide.with(MainApp.getInstance().getApplicationContext())
                .asBitmap()
                .load(imageUrl)
                .override(Target.SIZE_ORIGINAL)
                .into(new CustomTarget<Bitmap>() {
                          @Override
                          public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                              bitmap = resource;
                              if (onDownLoadImage != null) {
                                  onDownLoadImage.onDownLoad();
                              }
                          }

                          @Override
                          public void onLoadCleared(@Nullable Drawable placeholder) {

                          }
                      }
                );
    }

    /**
     * Copies the page fields from the arguments. When imageUrl is empty, no load starts and bitmap
     * stays null, so share sends the page with a null thumbnail.
     */
    private void initShareWeb() {
        title = getArguments().getString("title");
        description = getArguments().getString("description");
        openUrl = getArguments().getString("openUrl");
        String imageUrl = getArguments().getString("imageUrl");
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(getContext())
                    .asBitmap()
                    .load(imageUrl)
                    .thumbnail(0.6f)
                    .override(200, 200)
                    .into(new CustomTarget<Bitmap>() {
                              @Override
                              public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                  bitmap = resource;
                              }

                              @Override
                              public void onLoadCleared(@Nullable Drawable placeholder) {

                              }
                          }
                    );
        }
    }


    private void shareText(int scene) {
        String text = getArguments().getString("text");
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        // The same text fills both the text object and the message description.
        msg.description = text;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "text";
        req.message = msg;
        req.scene = scene;// 消息发送场景 0，会话；1，朋友圈；2，收藏
        mIwxapi.sendReq(req);//这里是发送请求的意思(分享)

        dismiss();
    }

    /**
     * Trace for a click before the image has arrived: bitmap is null, so mSharePending becomes
     * true and the image loads again. When the load completes, onDownLoad clears the flag and
     * calls shareImage again. This time bitmap is set, so the request is sent and the dialog
     * closes. A second click while the flag is set returns at once.
     */
    private void shareImage(int scene) {
        if (bitmap == null) {// 图片尚未加载好，重新加载后再分享
            if (mSharePending) {
                return;
            }
            mSharePending = true;
            initShareImage(new OnDownLoadImage() {
                @Override
                public void onDownLoad() {
                    if (!mSharePending) {
                        return;
                    }
                    // The flag is cleared before re-entering, so a late callback after a completed
                    // send returns early instead of sending again.
                    mSharePending = false;
                    shareImage(scene);
                }
            });
            return;
        }
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img";
        req.message = msg;
        req.scene = scene;// 消息发送场景 0，会话；1，朋友圈；2，收藏
        mIwxapi.sendReq(req);//这里是发送请求的意思(分享)

        dismiss();
    }

    private void share(int scene) {
        // This repeats the check the click handlers already made. Here a missing app only shows a
        // toast and leaves the dialog open.
        boolean wxAppInstalled = mIwxapi.isWXAppInstalled();
        if (!wxAppInstalled) {
            Toast.makeText(getContext(), "您还没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        Log.i(TAG, "onActivityCreated: SHARE_WEB_TYPE" + openUrl);
        Log.i(TAG, "onActivityCreated: SHARE_WEB_TYPE" + title);
        Log.i(TAG, "onActivityCreated: SHARE_WEB_TYPE" + (bitmap == null));
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = openUrl;
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = title;
        msg.description = description;
        // bitmap may still be null if the thumbnail load has not finished when the user clicks.
        msg.setThumbImage(bitmap);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        req.scene = scene;// 消息发送场景 0，会话；1，朋友圈；2，收藏

        mIwxapi.sendReq(req);//这里是发送请求的意思(分享)

        dismiss();
    }

    /**
     * Returns this so the listener can be chained onto a factory call.
     */
    public WxShareDialog setOnShareActionListener(OnShareActionListener onShareActionListener) {
        mOnShareActionListener = onShareActionListener;
        return this;
    }

    public interface OnShareActionListener {
        void onShareActionListener();
    }
    

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the bitmap and listener releases them once the fragment is gone. A Glide
        // callback that arrives later can still assign bitmap.
        mOnShareActionListener = null;
        bitmap = null;
    }

    /**
     * Used only inside this class to resume a deferred image share after a load.
     */
    interface OnDownLoadImage {
        void onDownLoad();
    }

}
