/*
 * Popup for picking a sex, holding the pending choice in selectSex (1 or 2) until OK hands it to
 * the BaseCallBack and dismisses. initView binds the two option views and paints their colors from
 * selectSex, and each option click updates selectSex and then repaints. Cancel, or a tap above
 * layoutSelectSex, dismisses without calling back.
 */
package com.zennonor.lisha.widget.dialog

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zennonor.lisha.R
import com.zennonor.lisha.base.BaseCallBack

class SelectSexPopupWindow(
    context: Context,
    defaultSex: Int,
    baseCallBack: BaseCallBack<Int>
) : BasePopupWindow(context) {


    /**
     * 0 means no choice yet, and setChoiseState leaves both colors unchanged for 0 or any value
     * other than 1 or 2.
     */
    var selectSex = 0
    var callBack: BaseCallBack<Int> = baseCallBack


    init {
        this.selectSex = defaultSex
    }


    /**
     * Set only in initView, so setDefaultSex and setChoiseState throw
     * UninitializedPropertyAccessException if called before it.
     */
    lateinit var tvMale: TextView
    lateinit var tvGirl: TextView

    public override fun getPopupViewId(): Int {
        return R.layout.popu_select_sex
    }

    var mContext: Context = context
    override fun initView(popupView: View) {

        tvMale = popupView.findViewById(R.id.tvSelectMale)
        tvGirl = popupView.findViewById(R.id.tvSelectGirl)

        setChoiseState()

        //取消
        popupView.findViewById<TextView>(R.id.tvSelectSexCancel).setOnClickListener {
            dismiss()
        }

        //确定
        popupView.findViewById<TextView>(R.id.tvSelectSexOk).setOnClickListener {
            // Passes selectSex as it stands, which is still 0 if the default was 0 and no option
            // was tapped.
            callBack.onCall(selectSex)
            dismiss()
        }

        //选择男
        tvMale.setOnClickListener {
            selectSex = 1
            setChoiseState()
        }

        //选择女
        tvGirl.setOnClickListener {
            selectSex = 2
            setChoiseState()
        }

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

    fun setDefaultSex(defaultSex: Int) {
        this.selectSex = defaultSex
        setChoiseState()
    }

    //根据现在选中的选项修改UI
    fun setChoiseState() {
        if (selectSex == 1) {
            tvMale.setTextColor(ContextCompat.getColor(mContext, R.color.colorFF3B3C))
            tvGirl.setTextColor(ContextCompat.getColor(mContext, R.color.color333333))
        } else if (selectSex == 2) {
            tvMale.setTextColor(ContextCompat.getColor(mContext, R.color.color333333))
            tvGirl.setTextColor(ContextCompat.getColor(mContext, R.color.colorFF3B3C))
        }
    }
}
