/*
 * Base for view models that share one coroutine API service and one exception handler. A failure
 * in a coroutine started with exceptionHandler goes first to the subclass's onError, then its
 * message is posted to errorMsgLiveData.
 */
package com.zennonor.lisha.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennonor.lisha.net.HttpRequest
import com.zennonor.lisha.net.RetrofitCoroutinesService
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job

@Suppress("PropertyName")
abstract class BaseViewModel : ViewModel() {

    var job: Job? = null

    open val errorMsgLiveData = MutableLiveData<String>()

    abstract fun onError(throwable: Throwable, errorMsg: String)

    //接口实例化
    val apiService: RetrofitCoroutinesService = HttpRequest.requestCoroutine(RetrofitCoroutinesService::class.java)

    //异常管理
    val exceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // Falls back to toString when localizedMessage is null, so a message is always
                // posted.
                val errorMsg: String = exception.localizedMessage ?: exception.toString()
                onError(exception, errorMsg)
                errorMsgLiveData.postValue(errorMsg)
            }
        }

    override fun onCleared() {
        super.onCleared()
        // Only the Job held in job is cancelled, so work keeps running unless callers store its
        // Job here.
        job?.cancel()
    }


}
