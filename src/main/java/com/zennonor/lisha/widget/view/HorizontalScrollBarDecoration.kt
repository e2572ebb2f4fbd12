/*
 * Draws a small horizontal scrollbar over a RecyclerView, centred near its bottom edge. Each
 * onDrawOver call paints a fixed 30dp track, then a 12dp thumb whose position follows the list's
 * horizontal scroll fraction. When the content cannot scroll, the thumb covers the whole track.
 * One Paint is reused and recoloured for every line.
 */
package com.zennonor.lisha.widget.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.zennonor.lisha.utils.ScreenUtil

class HorizontalScrollBarDecoration : RecyclerView.ItemDecoration() {


    val paint: Paint = Paint()


    init {
        paint.isAntiAlias = true
        paint.strokeCap = Paint.Cap.ROUND

    }


    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // Nothing is drawn during pre-layout or simple-animation passes.
        if (state.isPreLayout || state.willRunSimpleAnimations()) return
        //滑动条的高度
        val scrollBarSize = ScreenUtil.dp2px(parent.context, 4f)
        //滑动条的长度
        val scrollBarLength = ScreenUtil.dp2px(parent.context, 30f)

        val scrollBarOffsetY = ScreenUtil.dp2px(parent.context, 12f)

        val scrollBarBottomOffset = ScreenUtil.dp2px(parent.context, 6f)

        //滑动条初始位置，及移动距离的最小值
        val x = parent.width / 2 - scrollBarLength / 2
        // This is the vertical centre of the stroke, so a 4dp stroke spans from 12dp to 8dp above
        // the bottom edge.
        val y1 = parent.height - scrollBarBottomOffset - scrollBarSize
        paint.color = Color.parseColor("#FFEAF1FE")
        //画滑动条底部
        paint.strokeWidth = scrollBarSize.toFloat()
        c.drawLine(
            x.toFloat(), y1.toFloat(), (x + scrollBarLength).toFloat(),
            y1.toFloat(), paint
        )

        //动态绘制滑动条当前位置
        val extent = parent.computeHorizontalScrollExtent()
        val range = parent.computeHorizontalScrollRange()
        val offset = parent.computeHorizontalScrollOffset()
        val total = (range - extent).toFloat()
        if (total > 0) {
            val moveDistance =
                ((scrollBarLength - scrollBarOffsetY) * (offset / total)).toFloat()
            paint.color = Color.parseColor("#FF3B3C")
            c.drawLine(
                x.toFloat() + moveDistance,
                y1.toFloat(),
                (x + scrollBarOffsetY).toFloat() + moveDistance,
                y1.toFloat(),
                paint
            )
        } else {
            paint.color = Color.parseColor("#FF3B3C")
            c.drawLine(
                x.toFloat(), y1.toFloat(), (x + scrollBarLength).toFloat(),
                y1.toFloat(), paint
            )
        }



    }
}
