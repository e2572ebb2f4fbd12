/*
 * Base presenter that binds a view and a lifecycle owner, observes that owner's lifecycle and
 * interprets server responses for subclasses. onAttach must run first: it sets the view, gets the
 * ApiService and registers this presenter as an observer. ON_STOP hides loading, and ON_DESTROY
 * drops the view and unregisters. filterData and filterData2 turn a response into data or a
 * boolean and send network errors and non-zero states to the view. State 409 instead triggers a
 * one-time logout that reopens MainActivity.
 */
package com.zennonor.lisha.base;

import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.zennonor.lisha.MainApp;
import com.zennonor.lisha.common.EventBusModel;
import com.zennonor.lisha.net.ApiService;
import com.zennonor.lisha.net.NetWorkApi;
import com.zennonor.lisha.net.entity.ApiResponse;
import com.zennonor.lisha.net.entity.BaseResponse;
import com.zennonor.lisha.ui.main.MainActivity;
import com.zennonor.lisha.utils.MMKVTools;

import org.greenrobot.eventbus.EventBus;

public class BasePresenter<V extends BaseView> implements LifecycleObserver {
    protected LifecycleOwner mLifecycleOwner;
    protected V mView;
    protected ApiService mApi;
    /**
     * Set once a logout has run, so repeated 409 responses start it once per attachment; onAttach
     * clears it.
     */
    private boolean flag;

    public void onAttach(V view, LifecycleOwner lifecycleOwner) {
        flag = false;
        this.mView = view;
        this.mLifecycleOwner = lifecycleOwner;
        mApi = NetWorkApi.request();
        // Added after the owner may already be created, the observer still receives ON_CREATE
        // because the lifecycle brings new observers up to its current state.
        mLifecycleOwner.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected void onCreate() {
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    protected void onStop() {
        mView.dismissLoading();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected void onDestroy() {
        Log.i("BasePresenter", "onDestroy: ");
        // Clears the view reference and then stops observing the owner.
        mView = null;
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(this);
            this.mLifecycleOwner = null;
        }
    }

    /**
     * 对请求返回statue状态进行统一处理
     *
     * @param <T>      返回的data类型
     * @return 统一处理返回数据的data; 如果返回未null, 则不需要继续处理
     */
    @Nullable
    protected <T> T filterData(ApiResponse<BaseResponse<T>> response) {
        // Hides loading first so every outcome, success or error, closes the dialog.
        mView.dismissLoading();
        if (response.code == ApiResponse.ERROR_CODE) {
            mView.showError(response);//网络失败异常
            return null;
        }
        BaseResponse<T> baseResponse = response.getBody();
        if (baseResponse.getState() == 0) {
            // State 0 means success; the returned data may itself be null.
            return baseResponse.getData();
        } else {//其他异常情况，在该方法中处理提示
            error(baseResponse);
            return null;
        }
    }

    /**
     * Same checks as filterData for responses whose data is not needed, reporting success as true.
     */
    protected boolean filterData2(ApiResponse<BaseResponse> response) {
        mView.dismissLoading();
        if (response.code == ApiResponse.ERROR_CODE) {
            mView.showError(response);//网络失败异常
            return false;
        }
        BaseResponse baseResponse = response.getBody();
        if (baseResponse.getState() == 0) {
            return true;
        } else {//其他异常情况，在该方法中处理提示
            error(baseResponse);
            return false;
        }
    }

    private void error(BaseResponse baseResponse) {
        // 409：登录失效，清除用户信息并回到首页
        if (baseResponse.getState() != 409) {
            mView.showError(new ApiResponse<>(baseResponse));
        } else {
            executeLoginFile();
        }
    }

    /**
     * 公用参数
     */
    public static ArrayMap<String, Object> getArrayArgument() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // For example, a stored token gives a map holding accessToken set to that token, while an
        // empty or null token gives an empty map.
        String login = MainApp.getInstance().getToken();
        if (!TextUtils.isEmpty(login)) {
            map.put("accessToken", login);
        }
        return map;
    }

    private void executeLoginFile() {
        if (flag) {
            return;
        }
        flag = true;
        MMKVTools.getInstance().clearUserInfo();
        EventBus.getDefault().post(new EventBusModel(null, 1002, null));
        Intent intentLogin = new Intent(MainApp.getInstance(), MainActivity.class);
        intentLogin.putExtra("position", 0);
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an activity.
        intentLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MainApp.getInstance().startActivity(intentLogin);
    }


}
