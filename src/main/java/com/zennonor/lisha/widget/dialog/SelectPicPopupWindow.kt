/*
 * Shows a photo-source popup whose two options report a request code to the caller's
 * SelectPicCallBack, while Cancel or a tap above the options panel dismisses it.
 */
package com.zennonor.lisha.widget.dialog

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.zennonor.lisha.R

class SelectPicPopupWindow(
    context: Context,
    var selectPicCallBack: SelectPicCallBack
) : BasePopupWindow(context) {

    public override fun getPopupViewId(): Int {
        return R.layout.popu_select_pic
    }

    override fun initView(popupView: View) {

        popupView.findViewById<TextView>(R.id.tvTakePhoto).setOnClickListener {
            selectPicCallBack.clickType(REQUEST_CODE_CAMERA)
        }

        popupView.findViewById<TextView>(R.id.tvSelectPic).setOnClickListener {
            selectPicCallBack.clickType(REQUEST_CODE_ALBUM)
        }

        popupView.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }

        // Consumes every touch, and an ACTION_UP whose y lies above the top of layoutSelectSex
        // counts as a tap outside the panel and dismisses; e.g. with top 600, a release at y 420
        // closes it.
        popupView.setOnTouchListener { _: View?, event: MotionEvent ->
            //触摸弹窗外关闭popu
            val top = popupView.findViewById<LinearLayout>(R.id.layoutSelectSex).top
            val y = event.y
            if (event.action == MotionEvent.ACTION_UP) {
                if (y < top) {
                    dismiss()
                }
            }
            true
        }
    }

    interface SelectPicCallBack {
        fun clickType(type: Int)
    }
    /**
     * Distinct codes let clickType tell a camera choice from an album choice.
     */
    companion object {
        const val REQUEST_CODE_ALBUM = 1001
        const val REQUEST_CODE_CAMERA = 1002
    }

}
