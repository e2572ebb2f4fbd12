/*
 * Fetches entrance data for the given request parameters and publishes it through LiveData. The
 * request runs in a new scope on the IO dispatcher with the base class's exceptionHandler. A
 * successful response posts its data field to entranceIdLiveData, and an unsuccessful one puts the
 * response message into errorMsgLiveData.
 */
package com.zennonor.lisha.ui.main.viewmodel

import android.util.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.zennonor.lisha.base.BaseViewModel
import com.zennonor.lisha.entity.EntranceEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EntranceViewModel:BaseViewModel() {
    //入口
    val entranceIdLiveData = MutableLiveData<EntranceEntity>()
    fun getEntrance(params:ArrayMap<String,Any>){
        val scope = CoroutineScope(Dispatchers.IO + exceptionHandler)
        val launch = scope.launch {
            val body = apiService.getEntrance(params)
            withContext(Dispatchers.Main) {
                if (body.isSuccessful){
                    entranceIdLiveData.postValue(body.body()?.data)
                }else{
                    errorMsgLiveData.value = body.message()

                }
            }

        }
        // Keeps the running coroutine in the inherited job field.
        job = launch
    }
    /**
     * 处理接口错误信息
     */
    override fun onError(throwable: Throwable, errorMsg: String) {
    }
}
