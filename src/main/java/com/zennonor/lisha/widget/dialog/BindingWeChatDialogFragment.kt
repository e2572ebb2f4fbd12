/*
 * Shows a dialog that either links a WeChat account or removes the link, depending on the flag
 * given to newInstance. Binding takes two steps: wxLogin sends a WeChat authorization request, and
 * the code comes back as a WxLoginModel event, which bindWxChat sends to the server with the
 * access token. Unbinding is a single server call. On state 0 each call updates the stored bind
 * state and posts BindWxSuccessModel, and every response or error then closes the dialog.
 */
package com.zennonor.lisha.widget.dialog

import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.zennonor.lisha.R
import com.zennonor.lisha.common.ConfigCommon
import com.zennonor.lisha.common.getAccessToken
import com.zennonor.lisha.common.toast
import com.zennonor.lisha.entity.BindWxSuccessModel
import com.zennonor.lisha.entity.WxBindEntity
import com.zennonor.lisha.entity.WxLoginModel
import com.zennonor.lisha.net.HttpApiService
import com.zennonor.lisha.net.HttpRequest
import com.zennonor.lisha.utils.LogUtil
import com.zennonor.lisha.utils.MMKVTools
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BindingWeChatDialogFragment : DialogFragment() {

    companion object {
        /**
         * Bundle key for the flag; true means an account is already bound, so the dialog offers
         * unbinding.
         */
        const val ISBindWeChat = "ISBindWeChatTAG"

        fun newInstance(isBindWx: Boolean): BindingWeChatDialogFragment {

            val args = Bundle()
            args.putBoolean(ISBindWeChat, isBindWx)
            val fragment = BindingWeChatDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Registered from onCreate until onDestroy, so WxLoginModel events reach this fragment for as
     * long as it exists. The isRegistered check avoids EventBus throwing on a second registration
     * of the same instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Defaults to false, so a fragment created without arguments acts as the bind dialog.
     */
    private var IsBindWeChat: Boolean = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        arguments?.let {
            IsBindWeChat = it.getBoolean(ISBindWeChat)
        }
        val inflate = inflater.inflate(R.layout.dialog_bind_wechart, container)
        val tvTitle = inflate.findViewById<TextView>(R.id.tvTitle)
        // The same flag picks the prompt, the button text and the click branch below, so the label
        // always matches the action taken.
        tvTitle.text = if (!IsBindWeChat) "绑定微信号后支持余额提现" else "是否要解除绑定的微信账号，解除微信账号，影响用户提现，请确认。"
        inflate.findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
        inflate.findViewById<TextView>(R.id.tvBindOrUnBind).let {
            it.text = if (!IsBindWeChat) "去绑定" else "狠心解绑"
            it.setOnClickListener {
                if (!IsBindWeChat) {
                    wxLogin()
                } else {
                    // 解绑
                    unBindWxChat()
                }
            }
        }
        return inflate
    }

    /**
     * Sends the request and returns without waiting; the result arrives later through
     * getWxLoginState. If WeChat is missing, only a toast is shown and the dialog stays open.
     */
    private fun wxLogin() {
        val mWxApi = WXAPIFactory.createWXAPI(context, ConfigCommon.WX_APP_ID, false)
        if (!mWxApi.isWXAppInstalled) {
            context.toast("您的设备未安装微信客户端")
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "state_test"
        mWxApi.sendReq(req)
    }

    /**
     * Runs on the main thread for each WxLoginModel posted while registered. A null or empty code
     * skips binding and leaves the dialog open, and the model is logged in both cases.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getWxLoginState(wxLoginModel: WxLoginModel) {
        if (!TextUtils.isEmpty(wxLoginModel.code)) {
            bindWxChat(wxLoginModel.code!!)
        }
        LogUtil.e("微信登录回调", wxLoginModel.toString())
    }

    private fun unBindWxChat() {
        //参构建
        val params: ArrayMap<String, Any?> = ArrayMap()
        // With no context, as after detaching, a null token is sent.
        params["accessToken"] = context?.getAccessToken()
        //请求
        HttpRequest.request(HttpApiService::class.java).unbindWeixinAccount(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.state == 0) {
                        context.toast(it.msg)
                        MMKVTools.getInstance().updateUserWxBindState("")
                        EventBus.getDefault().post(BindWxSuccessModel(false))
                    } else {
                        context.toast(it.msg)
                    }
                    dismiss()
                }, {
                    context.toast("解绑失败:${it.localizedMessage}")
                    dismiss()
                })
    }

    private fun bindWxChat(code: String) {
        //参构建
        val params: ArrayMap<String, Any?> = ArrayMap()
        params["accessToken"] = context?.getAccessToken()
        params["acountId"] = 3
        params["code"] = code
        //请求
        HttpRequest.request(HttpApiService::class.java).bindAppWx(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.state == 0) {
                        context.toast(it.msg)
                        // The union id from the response becomes the stored bind state, and true
                        // in the event tells subscribers the account is now linked.
                        MMKVTools.getInstance().updateUserWxBindState((it.data as WxBindEntity).unionId)
                        EventBus.getDefault().post(BindWxSuccessModel(true))
                    } else {
                        context.toast(it.msg)
                    }
                    dismiss()
                }, {
                    context.toast("绑定失败:${it.localizedMessage}")
                    dismiss()
                })
    }

    /**
     * Widens the window to full width and makes the dialog non-cancelable, so back presses and
     * outside taps do nothing; only the cancel button or a finished request closes it.
     */
    override fun onStart() {
        val window = dialog!!.window
        val layoutParams = window!!.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog!!.window!!.attributes = layoutParams
        this.isCancelable = false
        super.onStart()
    }
}
