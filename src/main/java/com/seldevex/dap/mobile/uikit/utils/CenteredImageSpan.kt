/*
 * Draws the span's drawable shifted so its bounds sit in the middle of the line box, with the
 * canvas translation undone after drawing.
 */
package com.seldevex.dap.mobile.uikit.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * ImageSpan drawn centred on the text line instead of sitting on the baseline.
 */
class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val image = drawable
        canvas.save()
        // Integer midpoint: top 0, bottom 40 and a 20px-high drawable give 10; the height comes
        // from the drawable's bounds.
        val transY = top + (bottom - top - image.bounds.height()) / 2
        canvas.translate(x, transY.toFloat())
        image.draw(canvas)
        canvas.restore()
    }
}
