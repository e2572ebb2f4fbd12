/*
 * Shows a privacy consent dialog whose body text contains two clickable bracketed titles. The
 * first opens the privacy agreement page and the second opens the user agreement page, both
 * through WebActivity. Agreeing saves a flag in MMKV and then calls confirm on the listener;
 * declining only calls cancel. The caller must set the listener with setDialogItemActionListener,
 * and onDestroy clears it. onStart sizes the window to the screen width minus a margin on each
 * side and makes the dialog non-cancelable.
 */
package com.zennonor.lisha.widget.dialog

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.zennonor.lisha.R
import com.zennonor.lisha.ui.function.WebActivity
import com.zennonor.lisha.utils.MMKVTools
import com.zennonor.lisha.utils.ScreenUtil

class PrivacyAgreementDialogFragment : DialogFragment() {
    companion object {
        const val TAG = "PrivacyAgreementDialogF"
    }
    /**
     * Both spans are found by searching this text, so any change to the wording must keep two
     * bracketed six-character titles.
     */
    private var str: String = "请你务必审慎阅读、充分理解“隐私协议”和“用户协议”各条款，包括但不限于：为了向你提供本地化服务，内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在“我的”中查看、变更、删除个人信息并管理你的授权。你可阅读《隐私协议》和《用户协议》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。"
    private var mDialogItemActionListener: DoubleActionDialog.DialogItemActionListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_privacy_agreement, container)

        // The first span starts at the first opening bracket and covers 6 characters: the bracket,
        // the four-character title and the closing bracket.
        val spanStart = str.indexOf("《",0,false)
        val builder = SpannableStringBuilder()
        builder.append(str)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.skipPrivacyAgreement(context)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(context!!, R.color.colorFD5048)
                ds.isUnderlineText = false
            }
        }, spanStart, spanStart + 6, 0)

        // lastIndexOf finds the second title. If the text had only one bracket, both spans would
        // land on the same range.
        val spanEnd = str.lastIndexOf("《")
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.skipUserAgreement(context)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(context!!, R.color.colorFD5048)
                ds.isUnderlineText = false
            }
        }, spanEnd, spanEnd + 6, 0)

        val textView = view.findViewById<TextView>(R.id.tvStr)
        // 当TextView绑定span时，必须设置此TextView的movementMethod所需的实例
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(builder, TextView.BufferType.SPANNABLE)
        // 将点击时的高亮颜色设置为透明，否则背景显示你选中的颜色
        textView.highlightColor = ContextCompat.getColor(context!!, R.color.transparent)


        // Declining closes the dialog without storing anything, so the flag stays unset.
        view.findViewById<TextView>(R.id.tvNotUsed).setOnClickListener {
            dismiss()
            mDialogItemActionListener?.cancel()
        }
        // The flag is written before confirm runs, so the listener already sees the consent as
        // saved.
        view.findViewById<TextView>(R.id.tvOk).setOnClickListener {
            dismiss()
            MMKVTools.getInstance().putBoolean("user_privacy_agreement", true)
            mDialogItemActionListener?.confirm()
        }

        return view
    }


    fun setDialogItemActionListener(listener: DoubleActionDialog.DialogItemActionListener) {
        this.mDialogItemActionListener = listener
    }

    override fun onStart() {
        context?.let {
            // For example, with a 1080px screen and a d26 value of 52px, the width is 1080 - 104 =
            // 976px. If there is no context, the window keeps its default size and stays
            // cancelable.
            val horizontal = it.resources.getDimensionPixelOffset(R.dimen.d26)
            val windowParams = dialog!!.window!!.attributes
            val screenWidth = ScreenUtil.getScreenWidthPix(it)
            windowParams.width = screenWidth - horizontal * 2
            dialog!!.window!!.attributes = windowParams
            isCancelable = false
        }
        super.onStart()
    }


    /**
     * Clearing the listener keeps the fragment from holding on to the caller after it is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDialogItemActionListener = null
    }
}
