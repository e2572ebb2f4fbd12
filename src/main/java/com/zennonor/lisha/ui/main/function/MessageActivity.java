/*
 * Base activity that connects to Tencent IM and turns incoming custom messages into system
 * notifications. Subclasses call initIm, which initialises the SDK; its connect callback logs in,
 * and a successful login installs the message listener and registers offline push. Each new
 * message goes to executeCustom when it is a custom element and interceptionNotification is false,
 * and then it is always passed on to the subclass's onRecvNewMessage. executeCustom parses the
 * payload as JSON, picks a target screen from operateType, and posts a notification when the
 * stored push switch is on. loginOut and onDestroy detach the listener; loginOut also
 * un-initialises the SDK, so initIm must be called again before messages arrive.
 */
package com.zennonor.lisha.ui.main.function;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.viewbinding.ViewBinding;

import com.alibaba.fastjson.JSON;
import com.zennonor.lisha.MainApp;
import com.zennonor.lisha.base.BaseActivity;
import com.zennonor.lisha.base.BasePresenter;
import com.zennonor.lisha.base.BaseView;
import com.zennonor.lisha.entity.ImCouponCustomEntity;
import com.zennonor.lisha.entity.ImCustomMessageEntity;
import com.zennonor.lisha.entity.ImOrderCustomEntity;
import com.zennonor.lisha.ui.coupon.CouponInfoActivity;
import com.zennonor.lisha.ui.main.MainActivity;
import com.zennonor.lisha.ui.order.OrderDetailActivity;
import com.zennonor.lisha.ui.personal.BalanceActivity;
import com.zennonor.lisha.ui.store.ActiveDetailActivity;
import com.zennonor.lisha.utils.MMKVTools;
import com.zennonor.lisha.utils.notification.NotificationHelper;
import com.zennonor.push.SystemPushHelp;
import com.zennonor.push.ainterface.SystemPushCallback;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;

import java.util.List;

public abstract class MessageActivity<V extends BaseView, P extends BasePresenter<V>, mViewBind extends ViewBinding> extends BaseActivity<V, P, mViewBind> {
    public static final String TAG = "MessageActivity";
    /**
     * While true, custom messages are not turned into notifications; when it is true at login
     * success, it is cleared 5 seconds later.
     */
    public boolean interceptionNotification = false;
    /**
     * Bound to the looper of the thread that creates the activity, so the delayed reset runs on
     * that thread.
     */
    private Handler handler = new Handler(Looper.myLooper());
    private boolean newMessageFlag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void initIm(int sdkAppID, String userId, String token) {
        // Without both user ID and token nothing is initialised, so no login, listener or offline
        // push follows.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(token)) return;
        //初始化SDK 基本信息
        V2TIMSDKConfig v2TIMSDKConfig = new V2TIMSDKConfig();
        v2TIMSDKConfig.setLogLevel(4);
        Log.i(TAG, "initIm: userId=" + userId);
        //初始化SDK 并设置 V2TIMSDKListener 监听
        V2TIMManager.getInstance().initSDK(this, sdkAppID, v2TIMSDKConfig, new V2TIMSDKListener() {

            //网络连接成功的回调
            @Override
            public void onConnectSuccess() {
                Log.i(TAG, "onConnectSuccess: ");
                // Login waits for a successful connection; a failed connection only shows a
                // message, so no login is attempted.
                login(userId, token);
            }

            //网络连接失败的回调
            @Override
            public void onConnectFailed(int code, String error) {
                Log.i(TAG, "onConnectFailed: ");
                showMessage("IM连接失败");
            }

            //当前用户被踢下线的回调
            @Override
            public void onKickedOffline() {
                Log.i(TAG, "onKickedOffline: ");
            }
        });
    }


    /**
     * 登录IM
     */
    private void login(String userId, String token) {
        V2TIMManager.getInstance().login(userId, token, new V2TIMCallback() {

            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "onError: 登录失败" + code);
            }

            @Override
            public void onSuccess() {
                if (interceptionNotification) {
                    // The flag is cleared only through this delayed task, so it stays true until 5
                    // seconds after a successful login.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            interceptionNotification = false;
                        }
                    }, 5000);
                }
                Log.i(TAG, "onSuccess: IM登录成功");
                // The listener is installed only after login succeeds; messages received before
                // this point never reach executeCustom.
                initMessageListener();
                registerOffline();
            }
        });
    }


    protected void loginOut() {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                //取消监听
                removeListener();
                //反初始化，下次想要监听回调，需要再调用initSDK方法和登录
                V2TIMManager.getInstance().unInitSDK();
            }

            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "loginOut onError: " + code);
            }
        });
    }

    /**
     * 通知IM已读
     *
     * @param userIds 会话的用户 ID 列表
     */
    protected void markC2CMessageAsRead(List<String> userIds) {
        // A null or empty list does nothing; otherwise one SDK call is made per ID, and each call
        // succeeds or fails on its own.
        if (userIds != null && !userIds.isEmpty()) {
            for (String userId : userIds) {
                markC2CMessageAsRead(userId);
            }
        }
    }

    /**
     * 将某个C2C会话的消息全部标为已读
     *
     * @param userID 想要设置已读消息的单聊用户 ID
     */
    private void markC2CMessageAsRead(String userID) {
        V2TIMManager.getMessageManager().markC2CMessageAsRead(userID, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "onSuccess: 消息已读:" + userID);
            }

            @Override
            public void onError(int code, String desc) {
                Log.i(TAG, "onError: 消息已读 error:" + code + "--->" + desc);
            }
        });
    }

    /**
     * json 字段在 data 字节流里
     */
    protected void executeCustom(byte[] data) {
        if (data == null) return;
        // The bytes are decoded with the platform's default charset before JSON parsing.
        String customJsonData = new String(data);
        if (TextUtils.isEmpty(customJsonData)) return;
        Log.i(TAG, "executeCustom: " + customJsonData);
        try {
            ImCustomMessageEntity pushMessageEntity = JSON.parseObject(customJsonData, ImCustomMessageEntity.class);
            String parameter = pushMessageEntity.getParameter();
            int operateType = pushMessageEntity.getOperateType();
            // Stays null for an operateType that no case handles, and that null is still passed to
            // the notification helper.
            Intent intent = null;
            switch (operateType) {
                case 11:
                case 12:
                case 13:
                case 14://订单状态
                    // Types 11 to 14 share one handler: the parameter string is itself JSON
                    // holding an order ID, which opens the order detail screen.
                    ImOrderCustomEntity imOrderCustomEntity = JSON.parseObject(parameter, ImOrderCustomEntity.class);
                    if (imOrderCustomEntity != null) {
                        intent = new Intent(this, OrderDetailActivity.class);
                        intent.putExtra("orderId", imOrderCustomEntity.getId());
                    }
                    break;
                case 21://活动
                    intent = new Intent(this, ActiveDetailActivity.class);
                    // For activity messages the raw parameter string is used as the ID, without
                    // further parsing.
                    intent.putExtra("id", parameter);
                    break;
                case 31://提现成功
                    intent = new Intent(this, BalanceActivity.class);
                    break;
                case 41://签到
                    intent = new Intent(this, MainActivity.class);
                    // The tab extra is only added when a login token exists; without it
                    // MainActivity opens with no position extra.
                    if (!TextUtils.isEmpty(MainApp.getInstance().getToken())) {
                        intent.putExtra("position", 1);
                    }
                    break;
                case 1://优惠券通知
                    ImCouponCustomEntity imCouponCustomEntity = JSON.parseObject(parameter, ImCouponCustomEntity.class);
                    if (imCouponCustomEntity != null) {
                        intent = new Intent(this, CouponInfoActivity.class);
                        intent.putExtra("COUPON_ID_TAG", imCouponCustomEntity.getId());
                    }
                    break;
            }
            //推送开关打开时发送通知
            if(MMKVTools.getInstance().getPushState()){
                NotificationHelper.notifyMessage(MessageActivity.this, operateType, getPushTitle(operateType), pushMessageEntity.getContent(), intent);
            }
        } catch (Exception e) {
            // A malformed payload, or a null parse result that later throws, is only printed, so
            // one bad message does not stop later ones.
            e.printStackTrace();
        }
    }

    V2TIMAdvancedMsgListener mMessageListener = new V2TIMAdvancedMsgListener() {

        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            Log.i(TAG, "onRecvNewMessage: " + msg.getSender() + "--->" + msg.getNickName() + "--->" + msg.getElemType());
            // Only custom elements can raise notifications; text and other types are just
            // forwarded.
            if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                if (!interceptionNotification) {
                    executeCustom(msg.getCustomElem().getData());
                }
            }
            // Forwarded to the subclass for every message, including custom messages whose
            // notification was suppressed.
            MessageActivity.this.onRecvNewMessage(msg);
        }

        @Override
        public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {

        }
    };


    /**
     * 初始化消息监听
     */
    private void initMessageListener() {
        //消息监听 如果要用记得 开启监听，以及取消监听
        removeListener();
        V2TIMManager.getMessageManager().addAdvancedMsgListener(mMessageListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeListener();
    }

    private void removeListener() {
        if (null != mMessageListener) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMessageListener);
        }
    }


    /**
     * 离线推送
     */
    private void registerOffline() {
        // Offline push is registered only if the privacy agreement was accepted and the push
        // switch is on.
        if (!MMKVTools.getInstance().getBoolean("user_privacy_agreement")) {
            Log.i(TAG, "registerOffline: 没有同意协议，不注册离线推送");
            return;
        }
        if(!MMKVTools.getInstance().getPushState()){
            return;
        }
        SystemPushHelp.resultRegister(this, new SystemPushCallback() {
            @Override
            public void result(String phoneName, String token) {
                // An empty token from the system push service means registration failed, so no IM
                // offline config is set.
                if (TextUtils.isEmpty(token)) {
                    Log.i(TAG, "result: 推送注册失败的时候，就不要去注册离线推送了");
                    return;
                }
                int businessID;
                if (!TextUtils.isEmpty("")) {
                    businessID = 19254;
                } else {
                    businessID = 19255;
                }
                V2TIMOfflinePushConfig v2TIMOfflinePushConfig = new V2TIMOfflinePushConfig(businessID, token);
                // The value is copied here for logging inside the callback below.
                int finalBusinessID = businessID;
                V2TIMManager.getOfflinePushManager().setOfflinePushConfig(v2TIMOfflinePushConfig, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        Log.i(TAG, "onSuccess: 注册离线推送成功:" + finalBusinessID);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Log.i(TAG, "onError: 注册失败:" + desc);
                    }
                });
            }
        });
    }


    private String getPushTitle(int operateType) {
        switch (operateType) {
            case 11:
                return "订单过期提醒";
            case 12:
                return "订单退款提醒";
            case 13:
                return "订单未支付提醒";
            case 14:
                return "订单其他状态";
            case 21://活动
                return "活动消息";
            case 31://提现成功
                return "提现消息";
            case 41://签到
                return "签到消息";
            case 1://优惠券通知
                return "优惠券提醒";
        }
        // Unknown operate types get an empty title.
        return "";
    }


    private void getTotalUnreadMessageCount() {
    }

    /**
     * Subclasses implement this to receive an unread message count.
     */
    public abstract void getUnReadMessage(Long unread);

    /**
     * Called on the SDK's listener callback for every new message, after any notification has been
     * posted.
     */
    public abstract void onRecvNewMessage(V2TIMMessage msg);
}
