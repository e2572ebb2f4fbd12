/*
 * Inflates the layout id a subclass returns and installs it as a full-width, wrap-height,
 * focusable popup with a tinted background, then passes the inflated view to initView. Both
 * abstract methods run inside the base constructor, before any subclass property is initialized.
 */
package com.zennonor.lisha.widget.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

abstract class BasePopupWindow(context: Context) : PopupWindow() {

    abstract fun initView(popupView: View)

    abstract fun getPopupViewId(): Int

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(getPopupViewId(), null).let {
            contentView = it
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            isFocusable = true
            setBackgroundDrawable(ColorDrawable(-0x50000000))
            initView(it)
        }
    }

}
