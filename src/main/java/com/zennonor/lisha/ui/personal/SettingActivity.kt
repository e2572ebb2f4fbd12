/*
 * The settings screen wires each row to an action: opening account security (or login when signed
 * out), about, the privacy and user agreement pages, toggling a stored push flag, checking the
 * notification permission, and logging out. Logout sends the access token to the server; on state
 * 0 it clears stored user info, posts an EventBus event with code 1002, and starts MainActivity
 * with a sign-out extra. The notification row shows a one-button dialog when notifications are on,
 * and otherwise a two-button dialog whose action opens a system settings page picked by API level.
 */
package com.zennonor.lisha.ui.personal

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.ArrayMap
import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.zennonor.lisha.base.CommonActivity
import com.zennonor.lisha.common.EventBusModel
import com.zennonor.lisha.common.getAccessToken
import com.zennonor.lisha.common.islogin
import com.zennonor.lisha.common.toast
import com.zennonor.lisha.databinding.ActivitySettingBinding
import com.zennonor.lisha.net.HttpApiService
import com.zennonor.lisha.net.HttpRequest
import com.zennonor.lisha.ui.coupon.CouponActivity
import com.zennonor.lisha.ui.function.WebActivity
import com.zennonor.lisha.ui.login.LoginActivity
import com.zennonor.lisha.ui.main.MainActivity
import com.zennonor.lisha.ui.setting.AccountSecurityActivity
import com.zennonor.lisha.utils.LogUtil
import com.zennonor.lisha.utils.MMKVTools
import com.zennonor.lisha.widget.dialog.DoubleActionDialog
import com.zennonor.lisha.widget.dialog.SingleActionDialogFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class SettingActivity : CommonActivity<ActivitySettingBinding>() {

    override fun getViewBind(): ActivitySettingBinding =
        ActivitySettingBinding.inflate(layoutInflater);

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        MMKVTools.getInstance().remove("REQUEST_PERMISSION_STORE")

        // The switch gets its stored state before its change listener is attached further down, so
        // restoring the value does not write it back through setPushState.
        mViewBinding.run {
            //推送开关
            switchPush.isChecked = MMKVTools.getInstance().getPushState();

            titleBarSetting.run {
                ivTitleBarBack.setOnClickListener { finish() }
                tvTitleBarTitle.text = "设置"
            }
            //账户与安全
            tvAccountSecurity.setOnClickListener {
                // Login state is checked on every tap, so a login made after the screen opened is
                // seen here; signed-out users are sent to LoginActivity instead.
                if (!islogin(this@SettingActivity)) {
                    startActivity(Intent(this@SettingActivity, LoginActivity::class.java))
                } else {
                    startActivity(
                        Intent(
                            this@SettingActivity,
                            AccountSecurityActivity::class.java
                        )
                    )
                }
            }
            //关于
            tvAbout.setOnClickListener {
                startActivity(
                    Intent(this@SettingActivity, AboutActivity::class.java)
                )
            }
            //注销登录
            tvLogout.setOnClickListener {
                logout();
            }
            //推送开关
            switchPush.setOnCheckedChangeListener { _, isChecked ->
                MMKVTools.getInstance().setPushState(isChecked)
            }

            //隐私协议
            tvPrivacyAgreement.setOnClickListener {
                WebActivity.skipPrivacyAgreement(this@SettingActivity.mContext)
            }

            //用户协议
            tvUserAgreement.setOnClickListener {
                WebActivity.skipUserAgreement(this@SettingActivity.mContext)
            }

            //通知推送权限
            tvPushPermissions.setOnClickListener {
                // Notifications already enabled only produce an informational dialog; the settings
                // prompt appears only when they are off.
                val notificationManagerCompat = NotificationManagerCompat.from(this@SettingActivity)
                //判断是否已经打开通知
                val isOpened: Boolean = notificationManagerCompat.areNotificationsEnabled()
                if (isOpened) {
                    SingleActionDialogFragment.newInstance(
                        "通知栏权限已开启"
                    )
                        .show(
                            this@SettingActivity.supportFragmentManager,
                            "SingleActionDialogFragm"
                        )
                } else {
                    setNotification()
                }
            }
        }

        // Visibility is decided once in onCreate, so the logout row stays hidden for the life of
        // this instance even if the user logs in meanwhile.
        if (!islogin(this@SettingActivity)) mViewBinding.tvLogout.visibility = View.GONE
    }


    //注销登录
    fun logout() {
        val param = ArrayMap<String, Any?>();
        // With the safe call, a null mContext puts a null token into the request map.
        param["accessToken"] = mContext?.getAccessToken();
        // The call runs on the io scheduler and delivers on the main thread, and bindToLifecycle
        // stops delivery once the activity's lifecycle ends.
        HttpRequest.request(HttpApiService::class.java)
            .logout(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe({ it ->
                if (it.state == 0) {
                    MMKVTools.getInstance().clearUserInfo();
                    EventBus.getDefault().post(
                        EventBusModel(
                            null, 1002, null
                        )
                    )
                    // Inside run the receiver is mContext, so the startActivity call below is made
                    // on mContext, not on this activity.
                    mContext.run {
                        Intent().apply {
                            putExtra("SignOutTAG", true);
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK;
                            setClass(this@SettingActivity.mContext, MainActivity::class.java)
                        }.also {
                            this.startActivity(it);
                        }
                    }
                }
                // Runs for every server reply, success or not, showing the server's msg text.
                mContext.toast(it.msg)
            }, {
                // Reached on request failure, for example no network, with a fixed message in
                // place of a server msg.
                mContext.toast("注销登录失败，请检查网络后重试")
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            // Only request 1002 with the coupon screen's result code is handled, and the chosen coupon is just logged.
            if (requestCode == 1002 && resultCode == CouponActivity.Coupon_ResultCode) {
                //优惠券
                val serializableExtra = data.getSerializableExtra(CouponActivity.Coupon_ResultCode_TAG)
                serializableExtra?.run {
                    LogUtil.e("选中的优惠券", toString())
                }
            }

        }
    }

    /**
     * The intent is built only when the dialog's action is tapped and is chosen by SDK level: 26
     * and up pass the package in APP_PACKAGE, 21 to 25 pass app_package and app_uid, 19 opens the
     * app details page via a package: URI, and the remaining levels from 15 open app details via
     * Uri.fromParts.
     */
    private fun setNotification() {
        DoubleActionDialog.newInstance("当前通知权限未开启,请在“通知”中打开通知权限")
            .setItemActionListener {
                val intent = Intent()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS";
                    //这种方案适用于 API 26, 即8.0（含8.0）以上可以用
                    intent.putExtra("android.provider.extra.APP_PACKAGE", packageName);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS";
                    //这种方案适用于 API 21——25，即 5.0——7.1 之间的版本可以使用
                    intent.putExtra("app_package", packageName);
                    intent.putExtra("app_uid", applicationInfo.uid);
                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS";
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.data = Uri.parse("package:$packageName") //这种方案适用于 API 21 以下, 4.4
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS" //这种方案适用于 API 15 以上
                    intent.data = Uri.fromParts("package", packageName, null)
                }
                startActivity(intent)
            }
            .show(supportFragmentManager, "DoubleActionDialog")

    }


}
