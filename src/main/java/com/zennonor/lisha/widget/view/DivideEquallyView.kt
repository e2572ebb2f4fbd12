/*
 * Lays out a horizontal row of identical star images whose count is set by renderView. Every
 * constructor calls init, which fixes the orientation, so the direction never depends on XML
 * attributes.
 */
package com.zennonor.lisha.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.zennonor.lisha.R
import com.zennonor.lisha.utils.ScreenUtil

/**
 * 通用的评星控件
 *
 */
class DivideEquallyView : LinearLayout {
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }


    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    private fun init(context: Context) {
        setOrientation(HORIZONTAL)
    }

    fun renderView(starNums: Int) {
        // Clears the old stars first, so repeated calls replace the row instead of adding to it.
        removeAllViews()
        // A count of zero or less gives an empty range, which leaves the row blank.
        for (i in 1..starNums) {
            val imageView = ImageView(this.context)
            imageView.setImageResource(R.mipmap.comment_star)
            val layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Every star, the first one included, gets the 2dp left gap.
            layoutParams.leftMargin = ScreenUtil.dp2px(this.context, 2f)
            imageView.layoutParams = layoutParams
            this.addView(imageView)
        }
    }

}
