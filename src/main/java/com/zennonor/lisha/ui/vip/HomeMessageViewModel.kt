/*
 * Fetches the home message summary list on a background coroutine and publishes the result to
 * LiveData for the UI. The request runs on the IO dispatcher, then switches to the main thread to
 * post either the response body or the error message.
 */
package com.zennonor.lisha.ui.vip

import android.util.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.zennonor.lisha.base.BaseViewModel
import com.zennonor.lisha.entity.SummaryListMessageEntity
import com.zennonor.lisha.net.entity.BaseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class HomeMessageViewModel : BaseViewModel() {
    val summaryListMessageEntity = MutableLiveData<BaseResponse<List<SummaryListMessageEntity>>>()
    override fun onError(throwable: Throwable, errorMsg: String) {

    }

    fun getHomeMessage(map: ArrayMap<String, Any>) {
        // Each call overwrites job with the new launch, and exceptions thrown by the request go to
        // exceptionHandler.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = apiService.summaryList(map)
            // The switch to the main thread is needed because errorMsgLiveData is set through
            // value, which must be called from the main thread.
            withContext(Dispatchers.Main) {
                if (response.isSuccessful)
                    summaryListMessageEntity.postValue(response.body())
                else {
                    errorMsgLiveData.value = response.message()
                }
            }
        }
    }
}
