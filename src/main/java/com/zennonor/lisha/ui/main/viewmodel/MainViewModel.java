/*
 * Holds LiveData channels shared across the main screen: the chosen address, login state,
 * unread-message count, an order position and activity data. The constructor sets loginState from
 * whether the app's stored token is empty, and readAllMessage pushes a zero unread count to every
 * observer.
 */
package com.zennonor.lisha.ui.main.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennonor.lisha.MainApp;
import com.zennonor.lisha.entity.AddressEntity;
import com.zennonor.lisha.entity.EntranceEntity;

public class MainViewModel extends ViewModel {
    public final MutableLiveData<AddressEntity> changeAddressState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loginState = new MutableLiveData<>();
    public final MutableLiveData<Long> getUnReadMessageListener = new MutableLiveData<>();
    public final MutableLiveData<Integer> chengOrderPosition = new MutableLiveData<>();
    //修改活动数据
    public final MutableLiveData<EntranceEntity> chengActivityData = new MutableLiveData<>();

    public MainViewModel() {
        if (TextUtils.isEmpty(MainApp.getInstance().getToken())) {
            loginState.setValue(false);
        } else {
            loginState.setValue(true);
        }
    }


    public void readAllMessage() {

        // LiveData.setValue must run on the main thread, so readAllMessage may only be called from
        // there.
        getUnReadMessageListener.setValue(0L);
    }
}
