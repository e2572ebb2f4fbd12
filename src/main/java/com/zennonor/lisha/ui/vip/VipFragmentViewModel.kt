/*
 * Loads the VIP screen data. `requestData` reads the stored token and saved city, then starts the
 * inherited home-message request. It then fetches sign-in rules, sign-in info and the exchange
 * list in one coroutine on `viewModelScope`, and posts each response body to its own LiveData.
 */
package com.zennonor.lisha.ui.vip

import android.util.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zennonor.lisha.entity.AddressEntity
import com.zennonor.lisha.entity.RedeemCouponsEntity
import com.zennonor.lisha.entity.SignInfoEntity
import com.zennonor.lisha.entity.SignRulesEntity
import com.zennonor.lisha.net.entity.BaseResponse
import com.zennonor.lisha.utils.MMKVTools
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class VipFragmentViewModel : HomeMessageViewModel() {
    val signRulesEntity = MutableLiveData<BaseResponse<List<SignRulesEntity>>>()
    val redeemCouponsEntity = MutableLiveData<BaseResponse<List<RedeemCouponsEntity.DataBean>>>()
    val signInfoEntity = MutableLiveData<BaseResponse<SignInfoEntity>>()

    fun requestData(){
        val token =  MMKVTools.getInstance().getToken()
        val mapToken = ArrayMap<String,Any>()
        mapToken["accessToken"] = token
        getHomeMessage(mapToken)
        val mapSignRules = ArrayMap<String,Any>()
        val city = MMKVTools.getInstance().getObject("CITY_ADDRESS", AddressEntity::class.java)
         // `cityName` is added only when a saved city exists, and it goes into `mapToken`, which
         // the sign-info and exchange-list requests then send.
         city?.let {
             mapToken["cityName"] = city!!.cityName
         }
        viewModelScope.launch {
            try {
                // Each `async` is awaited at once, so the three requests run one after another. If
                // any of them throws, none of the three posts below happen.
                val signRules = async { apiService.signRules(mapSignRules) }.await()
                val signInfo = async { apiService.signInfo(mapToken) }.await()
                val rechargeList = async { apiService.exchangeList(mapToken) }.await()
                signRulesEntity.postValue(signRules.body())
                redeemCouponsEntity.postValue(rechargeList.body())
                signInfoEntity.postValue(signInfo.body())

            } catch (e:Exception) {
                // Exceptions are only printed, so the three LiveData fields keep their earlier
                // values.
                e.printStackTrace()
            }
        }

    }

    override fun onError(throwable: Throwable, errorMsg: String) {
        super.onError(throwable, errorMsg)
    }
}
