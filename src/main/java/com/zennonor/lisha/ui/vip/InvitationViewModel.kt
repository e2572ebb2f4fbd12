/*
 * Fetches invitation details for the VIP screens. `getInvitationDetail` sends the given request
 * map to `apiService.invitationDetail` on an IO coroutine. It then switches to the main thread to
 * publish either the response body into `invitationLiveDaa` or the HTTP status message into
 * `errorMsgLiveData`.
 */
package com.zennonor.lisha.ui.vip

import android.util.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.zennonor.lisha.base.BaseViewModel
import com.zennonor.lisha.entity.InvitationDetailEntity
import com.zennonor.lisha.net.entity.BaseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class InvitationViewModel: BaseViewModel() {
    val invitationLiveDaa = MutableLiveData<BaseResponse<InvitationDetailEntity>>()
    fun getInvitationDetail(map: ArrayMap<String, Any>){
        // The launched coroutine is stored in `job`, and `exceptionHandler` is part of its
        // context.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response:Response<BaseResponse<InvitationDetailEntity>>
            =apiService.invitationDetail(map)
            withContext(Dispatchers.Main){
                if (response.isSuccessful) {
                   invitationLiveDaa.postValue(response.body())
                }else{
                    // Setting `value` directly is allowed here because this block runs on
                    // `Dispatchers.Main`.
                    errorMsgLiveData.value = response.message();
                }
            }
        }
    }
    override fun onError(throwable: Throwable, errorMsg: String) {

    }
}
