/*
 * Bottom sheet that pays one order, named by the "orderId" argument, through one of two methods
 * and reports the outcome to an OnPayCallBackState listener. A tap on a method disables both
 * buttons and asks PayPresenter to pay with type "1" or "2". The presenter answers through the
 * IPayView methods with payment data or an error. PayTask data is handled on a worker thread,
 * which posts its result as an EventBusModel. onEvent receives that result on the main thread and
 * either asks the presenter for the order state or reports an error.
 */
package com.zennonor.lisha.widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alipay.sdk.app.PayTask;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zennonor.lisha.common.EventBusModel;
import com.zennonor.lisha.databinding.DialogSelectPayTypeBinding;
import com.zennonor.lisha.entity.OrderStateEntity;
import com.zennonor.lisha.entity.WxPayEntity;
import com.zennonor.lisha.net.entity.ApiResponse;
import com.zennonor.lisha.ui.order.iview.IPayView;
import com.zennonor.lisha.ui.order.presenter.PayPresenter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectPayTypeDialog extends BottomSheetDialogFragment implements IPayView {
    public static final String TAG = "SelectPayTypeDialog";
    private DialogSelectPayTypeBinding mViewBinding;
    private String orderId;
    private PayPresenter mPayPresenter;

    public static SelectPayTypeDialog newInstance(String orderId) {
        Bundle mBundle = new Bundle();
        mBundle.putString("orderId", orderId);
        SelectPayTypeDialog mDialog = new SelectPayTypeDialog();
        mDialog.setArguments(mBundle);
        return mDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached in onCreate, before any click can call payOrder.
        mPayPresenter = new PayPresenter();
        mPayPresenter.onAttach(this, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = DialogSelectPayTypeBinding.inflate(inflater, container, false);
        return mViewBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With no arguments nothing is wired, EventBus registration is skipped and orderId stays
        // null, so onEvent ignores every event.
        if (getArguments() == null) {
            return;
        }
        EventBus.getDefault().register(this);
        // Back presses and outside touches no longer close the sheet.
        setCancelable(false);
        orderId = getArguments().getString("orderId");
        mViewBinding.tvCancel.setOnClickListener(v -> {
            // Cancel only reports payCancel with the order id; it does not dismiss the sheet.
            if (mOnPayCallBackState != null) {
                mOnPayCallBackState.payCancel(orderId);
            }
        });
        mViewBinding.radioWX.setOnClickListener(v -> {
            // Both method buttons are disabled so a second tap cannot start another payment;
            // showError enables them again.
            setItemClickEnable(false);
            mPayPresenter.payOrder(orderId, "1");
        });
        mViewBinding.radioZFB.setOnClickListener(v -> {
            setItemClickEnable(false);
            mPayPresenter.payOrder(orderId, "2");
        });
    }

    private void setItemClickEnable(boolean b) {
        mViewBinding.radioWX.setEnabled(b);
        mViewBinding.radioZFB.setEnabled(b);
    }

    @Override
    public void showError(ApiResponse response) {
        // Re-enabling lets the user retry with either method after a failed request.
        setItemClickEnable(true);
        if (!TextUtils.isEmpty(response.msg)) {
            Toast.makeText(getContext(), "" + response.msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoading() {
        mViewBinding.loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hindLoading() {
        // INVISIBLE keeps the loading view's space in the layout, so the sheet does not resize.
        mViewBinding.loading.setVisibility(View.INVISIBLE);
    }

    private PayTask payTask;

    @Override
    public void resultAliPayInfo(String aliPayInfo) {
        Log.i(TAG, "resultAliPayInfo: " + aliPayInfo);
        // The worker captures only a weak reference to the activity, and reads the activity from
        // it when the PayTask is first built.
        WeakReference<Activity> activityWeakReference = new WeakReference<>(getActivity());
        Runnable payRunnable = () -> {
            // One PayTask is reused across payments on this sheet and keeps the activity it was
            // built with.
            if (payTask == null){
                payTask = new PayTask(activityWeakReference.get());
            }
            try {
                // payV2 blocks until the payment flow returns, which is why the whole runnable
                // runs on a new thread. Results go back through EventBus instead of touching views
                // here.
                Map<String, String> result = payTask.payV2(aliPayInfo, true);
                Log.i(TAG, "resultAliPayInfo: 0");
                if (result == null) {
                    Log.i(TAG, "resultAliPayInfo: 1");
                    EventBus.getDefault().post(new EventBusModel(null, 1227, "支付失败"));
                    return;
                }
                Log.i(TAG, "resultAliPayInfo: 2" + result.toString());
                // Only resultStatus "9000" posts 1226; any other status posts 1227 with the
                // "result" text, and a null map or an exception posts 1227 with a fixed message.
                String code = result.get("resultStatus");
                String msg = result.get("result");
                if (TextUtils.equals("9000", code)) {
                    EventBus.getDefault().post(new EventBusModel(null, 1226, null));
                } else {
                    EventBus.getDefault().post(new EventBusModel(null, 1227, msg));
                }
            } catch (Exception e) {
                Log.i(TAG, "resultAliPayInfo exception: " + e.getMessage());
                EventBus.getDefault().post(new EventBusModel(null, 1227, "支付失败"));
            }
        };

        Thread mWorkThread = new Thread(payRunnable);
        mWorkThread.start();
    }

    private IWXAPI wxApi;

    @Override
    public void resultWxPayInfo(WxPayEntity xwxPay) {
        if (xwxPay == null) {
            Log.i(TAG, "resultWxPayInfo: 微信支付数据为空");
            return;
        }
        Log.i(TAG, "resultWxPayInfo: " + xwxPay.toString());

        if (wxApi == null) {
            // The client is built once with the first app id and then reused; the app id is
            // registered again on every request.
            wxApi = WXAPIFactory.createWXAPI(getContext(), xwxPay.getAppId(), true);
        }
        wxApi.registerApp(xwxPay.getAppId());
        PayReq request = new PayReq();
        // Every field except extData is copied from the entity unchanged.
        request.appId = xwxPay.getAppId();
        request.partnerId = xwxPay.getPartnerId();
        request.prepayId = xwxPay.getPrepayId();
        request.nonceStr = xwxPay.getNonceStr();
        request.timeStamp = xwxPay.getTimeStamp();
        request.packageValue = xwxPay.getPackageValue();
        request.sign = xwxPay.getSign();
        request.extData = "app data";
        wxApi.sendReq(request);
    }

    @Override
    public void resultOrderState(OrderStateEntity stateEntity) {
        // Status 1 is reported as an error with a fixed message and status 11 as success; any
        // other status produces no callback.
        if (stateEntity.getPayStatus() == 1) {
            Log.i(TAG, "resultOrderState: 未付款");
            //未付款
            if (mOnPayCallBackState != null) {
                mOnPayCallBackState.payError(orderId, "未付款");
            }
        } else if (stateEntity.getPayStatus() == 11) {
            if (mOnPayCallBackState != null) {
                mOnPayCallBackState.paySuccess(orderId);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusModel event) {
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        Log.i(TAG, "onEvent: " + event.toString());
        int action = event.getAction();
        switch (action) {
            case 1226:
                //支付成功
                mPayPresenter.checkOrderState(orderId);
                break;
            case 1227:
                //支付失败
                String errorMsg = (String) event.getData();
                if (mOnPayCallBackState != null) {
                    mOnPayCallBackState.payError(orderId, errorMsg);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the registration made in onActivityCreated, after the view
        // was created.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Clearing the listener before teardown stops the destroyed sheet from keeping the caller
        // referenced.
        mOnPayCallBackState = null;
        super.onDestroy();
    }

    private OnPayCallBackState mOnPayCallBackState;

    public SelectPayTypeDialog setOnPayCallBackState(OnPayCallBackState callBackState) {
        mOnPayCallBackState = callBackState;
        return this;
    }

    public interface OnPayCallBackState {
        void paySuccess(String orderId);

        void payCancel(String orderId);

        void payError(String orderId, String msg);
    }
}
