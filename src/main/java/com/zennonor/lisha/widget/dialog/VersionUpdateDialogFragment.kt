/*
 * Dialog that shows an AppVersionInfo read back from its arguments and, on confirm, starts its
 * download. getInstance stores the info under the key that onCreateView later reads. onCreateView
 * fills in the version name, size, description and time and wires up the buttons. onStart widens
 * the window and makes it non-cancelable. Forced updates (versionType 2) also hide the skip
 * button.
 */
package com.zennonor.lisha.widget.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.zennonor.lisha.R
import com.zennonor.lisha.common.toast
import com.zennonor.lisha.entity.AppVersionInfo
import com.zennonor.lisha.entity.VersionUpdateModel
import com.zennonor.lisha.utils.DownloadUtil
import com.zennonor.lisha.utils.LogUtil
import com.zennonor.lisha.utils.ScreenUtil

import org.greenrobot.eventbus.EventBus

/**
 * 描述:版本更新 DialogFragment
 */
class VersionUpdateDialogFragment : DialogFragment() {

    var appVersionInfo: AppVersionInfo? = null

    companion object {
        /**
         * Goes through arguments so the info is kept with the fragment's saved state and survives
         * recreation, unlike a constructor parameter.
         */
        fun getInstance(appVersionInfo: AppVersionInfo): VersionUpdateDialogFragment {
            val instance = VersionUpdateDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable("appVersionInfo", appVersionInfo)
            instance.arguments = bundle
            return instance
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Without the key, appVersionInfo stays null and the dialog shows the bare layout with
        // only tvNotUsed wired.
        arguments?.let {
            if (it.containsKey("appVersionInfo")) {
                appVersionInfo = it.getSerializable("appVersionInfo") as AppVersionInfo
            }
        }

        val rootView = inflater.inflate(R.layout.dialog_version_update, container)
        val tvVersionName = rootView.findViewById<View>(R.id.tvVersionName)
        val tvVersionSize = rootView.findViewById<View>(R.id.tvVersionSize)
        val tvUpdateDesc = rootView.findViewById<View>(R.id.tvUpdateDesc)
        val tvNotUsed = rootView.findViewById<View>(R.id.tvNotUsed)
        val tvOk = rootView.findViewById<View>(R.id.tvOk)
        val tvVersionUpdateTime = rootView.findViewById<View>(R.id.tvVersionUpdateTime)

        tvNotUsed.setOnClickListener { dismiss() }

        appVersionInfo?.let {
            (tvVersionName as TextView).text =
                it.versionName
            (tvVersionSize as TextView).text =
                byteToMB(
                    it.fileSize
                )
            (tvUpdateDesc as TextView).text =
                it.versionDescription
            (tvVersionUpdateTime as TextView).text =
                it.createTi

            // versionType 为 2 时强制更新，隐藏取消按钮
            if (it.versionType == 2) {
                tvNotUsed.visibility = View.GONE
            }

            (tvOk as TextView).setOnClickListener { view ->
                try {
                    // The toast, the VersionUpdateModel event posted for EventBus subscribers, and
                    // the download request run in order before dismiss; if any of them throws, the
                    // error is logged and the dialog stays open.
                    view.context.toast("\u4e0b\u8f7d\u4e2d...")
                    EventBus.getDefault().post(VersionUpdateModel("\u4e0b\u8f7d\u4e2d"))
                    DownloadUtil(context).download(it.link)
                    dismiss()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    LogUtil.e(msg = ex.localizedMessage)
                }
            }
        }

        return rootView
    }


    override fun onStart() {

        context?.let {
            // Width is the screen width minus a d26 margin on each side; e.g. a 1080 px screen
            // with a 52 px margin gives 976 px.
            val marginDimen = it.resources.getDimensionPixelOffset(R.dimen.d26)
            val window = dialog!!.window
            val lp = window!!.attributes
            lp.width = ScreenUtil.getScreenWidthPix(context!!) - marginDimen * 2
            dialog!!.window!!.attributes = lp
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Back presses and outside taps no longer close the dialog, so it ends through its
            // buttons.
            isCancelable = false
        }

        super.onStart()
    }


    @SuppressLint("DefaultLocale")
    private fun byteToMB(size: Long): String {
        val KB: Long = 1024 //一千字节
        val MB = KB * KB //一百万字节
        val GB = KB * MB //十亿字节
        if (size >= GB) { //大于1GB
            return String.format("%.1f GB", size.toFloat() / GB)
        } else if (size >= MB) { //大于1MB
            val f = size.toFloat() / MB
            return String.format(if (f > 100) "%.0f MB" else "%.1f MB", f)
        } else if (size > KB) { //大于1KB
            val f = size.toFloat() / KB
            return String.format(if (f > 100) "%.0f KB" else "%.1f KB", f)
        } else //小于1KB
            return String.format("%d B", size)
    }

}
