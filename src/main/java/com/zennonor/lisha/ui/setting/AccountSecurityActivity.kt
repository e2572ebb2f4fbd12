/*
 * Account security screen that shows the phone number and WeChat binding state taken from the user
 * info stored through MMKVTools, with entries to change the phone number and the password. The
 * activity registers with EventBus in onCreate and unregisters in onDestroy. While registered,
 * bindWxState replaces the binding dialog and its label when a BindWxSuccessModel is posted, and
 * onEvent refreshes the phone number.
 */
package com.zennonor.lisha.ui.setting

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.zennonor.lisha.base.CommonActivity
import com.zennonor.lisha.common.EventBusModel
import com.zennonor.lisha.databinding.ActivityAccountSecurityBinding
import com.zennonor.lisha.entity.BindWxSuccessModel
import com.zennonor.lisha.ui.personal.SetPwdActivity
import com.zennonor.lisha.utils.MMKVTools
import com.zennonor.lisha.widget.dialog.BindingWeChatDialogFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountSecurityActivity : CommonActivity<ActivityAccountSecurityBinding>() {
    override fun getViewBind(): ActivityAccountSecurityBinding {
        return ActivityAccountSecurityBinding.inflate(layoutInflater)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun bindWxState(bindWxSuccessModel: BindWxSuccessModel) {
        // The dialog is rebuilt with the new binding state. The tvUnBindWx listener reads this
        // field at tap time, so its next tap opens the replacement.
        bindWeChatDialogFragment = null
        bindWeChatDialogFragment = BindingWeChatDialogFragment
                .newInstance(bindWxSuccessModel.isWxBindState)
        mViewBinding.tvUnBindWx.text = if (bindWxSuccessModel.isWxBindState) "解绑" else "去绑定"
    }

    /**
     * Stays null until onCreate finds stored user info or a bind event arrives; while it is null,
     * tapping the WeChat entry does nothing.
     */
    var bindWeChatDialogFragment: BindingWeChatDialogFragment? = null

    // 手机号修改成功(1228)后显示新号码
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bus: EventBusModel) {
        if (bus.action == 1228) mViewBinding.tvUserName.text = MMKVTools.getInstance().userInfo?.mobile
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault()
                    .register(this)
        val bind = mViewBinding
        bind.layoutAccountSecurity.tvTitleBarTitle.text = "账号安全"
        bind.layoutAccountSecurity.ivTitleBarBack.setOnClickListener { finish() }
        bind.tvUserName.setOnClickListener {
            val intent = Intent()
            // Passes the current mobile number, which may be null, under the "PhoneNoTag" key.
            intent.putExtra("PhoneNoTag", MMKVTools.getInstance().userInfo?.mobile)
            intent.setClass(mContext, SetPhoneNoActivity::class.java)
            startActivity(intent)
        }
        bind.layoutSettingPwd.setOnClickListener {
            mContext?.let { it1 ->
                it1.startActivity(Intent(it1, SetPwdActivity::class.java))
            }
        }
        val entity = MMKVTools.getInstance().userInfo
        if (entity != null) {
            bindWeChatDialogFragment = BindingWeChatDialogFragment
                    .newInstance(!TextUtils.isEmpty(entity.unionId))
            bind.tvUserName.text = if (TextUtils.isEmpty(entity.mobile)) "去设置" else entity.mobile
            bind.tvUnBindWx.text = if (TextUtils.isEmpty(entity.unionId)) "去绑定" else "解绑"

            // This listener is attached only when user info exists at creation time.
            bind.tvUnBindWx.setOnClickListener {
                bindWeChatDialogFragment?.let {
                    // isAdded keeps the same dialog fragment from being shown twice.
                    if (!it.isAdded) it.show(supportFragmentManager, "bindWeChatDialogFragment")
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate so that no events are delivered after
        // destruction.
        EventBus.getDefault().unregister(this)
    }
}
