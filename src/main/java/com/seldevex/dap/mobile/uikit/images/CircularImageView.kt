/*
 * Clips whatever the image view draws to a circle centred in the view, with a diameter equal to
 * the view's shorter side.
 */
package com.seldevex.dap.mobile.uikit.images

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView that clips its content to the largest circle that fits the view.
 */
class CircularImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val clipPath = Path()

    override fun onDraw(canvas: Canvas) {
        clipPath.reset()
        // For a 200x100 view the radius is 50 and the centre is (100, 50), so the sides of a wide
        // image are cut away.
        val radius = minOf(width, height) / 2f
        clipPath.addCircle(width / 2f, height / 2f, radius, Path.Direction.CW)
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        // Restoring to the saved count removes the clip, so it does not carry over to anything
        // drawn after onDraw returns.
        canvas.restoreToCount(save)
    }
}
