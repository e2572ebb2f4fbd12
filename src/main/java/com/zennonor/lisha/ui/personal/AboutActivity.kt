/*
 * Shows the app's about screen: the installed version name and a button whose label and enabled
 * state follow the result of an update check. The activity registers with the default EventBus in
 * onCreate and unregisters in onDestroy. While it is registered, VersionUpdateModel events replace
 * the button's label with download progress messages.
 */
package com.zennonor.lisha.ui.personal

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.zennonor.lisha.base.CommonActivity
import com.zennonor.lisha.databinding.ActivityAboutBinding
import com.zennonor.lisha.entity.VersionUpdateModel
import com.zennonor.lisha.utils.VersionUtil
import com.zennonor.lisha.widget.dialog.VersionUpdateDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AboutActivity : CommonActivity<ActivityAboutBinding>() {

    override fun getViewBind() = ActivityAboutBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        mViewBinding.layoutAbout.tvTitleBarTitle.text = "关于柚美集"
        mViewBinding.layoutAbout.ivTitleBarBack.setOnClickListener { finish() }

        mViewBinding.tvAppVersion.text = "版本号V${getAppVersionCodeOrName(mContext,true)}"
        // The callback receives null when no update is offered, and the button is then disabled.
        // The click listener, which dereferences versionUpdateInfo with !!, can only fire when an
        // update exists.
        VersionUtil.checkAppVersion(this,false){versionUpdateInfo->
                mViewBinding.tvCheckAppVersion.text = if(versionUpdateInfo==null)"已是最新版本" else "版本更新"
            mViewBinding.tvCheckAppVersion.isEnabled = versionUpdateInfo!=null
                mViewBinding.tvCheckAppVersion.setOnClickListener {
                    VersionUpdateDialogFragment.getInstance(versionUpdateInfo!!)
                        .show(supportFragmentManager, "VersionUpdateDialogFragmentAbout")
                }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun downloadState( versionUpdateModel: VersionUpdateModel){
         if (!TextUtils.isEmpty(versionUpdateModel.message)){
             // Only the exact message 下载中 disables the button. Any other non-empty message just
             // replaces the label and leaves the enabled state as it was.
             if ("下载中" == versionUpdateModel.message)mViewBinding.tvCheckAppVersion.isEnabled = false
             mViewBinding.tvCheckAppVersion.text = versionUpdateModel.message

         }
    }
    /**
     * 获取App版本名称或versionCode
     */
    private fun getAppVersionCodeOrName(context: Context, isVersionName: Boolean):String? {
        // Returns versionName when isVersionName is true, otherwise versionCode as text. Any
        // exception from the package lookup is swallowed and null is returned.
        var version: String? = null
        try {
            val pManager = context.packageManager
            val pInfo = pManager!!.getPackageInfo(context.packageName, 0)
            version =
                if (isVersionName) pInfo!!.versionName else pInfo!!.versionCode.toString() + ""
        } catch (e: Exception) {
        }
        return version
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
