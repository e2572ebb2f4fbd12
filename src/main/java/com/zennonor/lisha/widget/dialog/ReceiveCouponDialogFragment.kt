/*
 * Shows a dialog after a coupon is received, with a button that opens CouponInfoActivity for that
 * coupon. newInstance stores the coupon id in the arguments, and the base class inflates the
 * binding through getViewBind. onActivityCreated reads the id back and wires the button, which
 * starts the activity, calls confirm on the optional listener and closes the dialog.
 */
package com.zennonor.lisha.widget.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zennonor.lisha.databinding.DialogReceiveCouponBinding
import com.zennonor.lisha.ui.coupon.CouponInfoActivity

class ReceiveCouponDialogFragment:BaseDialogFragment<DialogReceiveCouponBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(couponId: Int): ReceiveCouponDialogFragment {
            return ReceiveCouponDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("couponId", couponId)
                }
            }
        }
    }
    var mDialogItemActionListener: DoubleActionDialog.DialogItemActionListener? = null
    override fun getViewBind(inflater: LayoutInflater?, container: ViewGroup?): DialogReceiveCouponBinding =
        DialogReceiveCouponBinding.inflate(inflater!!, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            // -1 marks a missing id, and the dialog closes at once without wiring the button. If
            // there are no arguments at all, the button stays unwired and the dialog stays open.
            val couponId = it.getInt("couponId", -1)
            if (couponId == -1) {
                dismiss()
                return
            }
            mViewBinding.tvGoUse.setOnClickListener { _ ->
                context?.let { context ->
                    val intent = Intent(context, CouponInfoActivity::class.java)
                    // CouponInfoActivity receives the id under the COUPON_ID_TAG extra.
                    intent.putExtra("COUPON_ID_TAG", couponId)
                    startActivity(intent)
                    mDialogItemActionListener?.confirm()
                }
                // The dialog closes even when there is no context, in which case no activity is
                // started and confirm is not called.
                dismiss()
            }
        }
    }

    /**
     * The listener is cleared before the base class's onDestroy runs, so the caller is not held
     * after destruction.
     */
    override fun onDestroy() {
        mDialogItemActionListener = null
        super.onDestroy()
    }
}
