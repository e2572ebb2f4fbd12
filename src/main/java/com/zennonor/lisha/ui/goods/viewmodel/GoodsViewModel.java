/*
 * Holds a single observable Integer, chengType, shared by whoever obtains this ViewModel.
 */
package com.zennonor.lisha.ui.goods.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class GoodsViewModel extends ViewModel {
    public MutableLiveData<Integer> chengType = new MutableLiveData<>();
}
