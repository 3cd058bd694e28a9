/*
 * Paints a thin light-grey rectangle at the bottom edge of each visible row except the one at the
 * last adapter position. It draws over the rows and reserves no space, so the line covers the top
 * of the next row.
 */
package com.seldevex.dap.mobile.uikit.utils

import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.dap.mobile.uikit.R

/**
 * Thin light separator below every list row except the last, inset 16dp from the start.
 */
class ListItemLightDecoration : RecyclerView.ItemDecoration() {

    private val paint = Paint()

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        paint.color = ContextCompat.getColor(parent.context, R.color.color_gray_light)
        // coerceAtLeast keeps the line at least one pixel high whatever getPxFromDp returns.
        val height = 1.getPxFromDp(parent.context).coerceAtLeast(1)
        val left = parent.paddingLeft + 16.getPxFromDp(parent.context)
        val right = parent.width - parent.paddingRight
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            if (parent.getChildAdapterPosition(child) == state.itemCount - 1) continue
            val top = child.bottom
            canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + height).toFloat(), paint)
        }
    }
}
