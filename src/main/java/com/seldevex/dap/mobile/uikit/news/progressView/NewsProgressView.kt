/*
 * Draws a row of rounded segments, one per page of an attached ViewPager2. attachToViewPager wraps
 * the pager in an IProgressViewListener and sizes the progress array from the adapter's item
 * count. It then registers a page-scroll callback whose helper writes fill fractions into that
 * array and invalidates the view. onDraw splits the free width into equal segments and paints each
 * one as a translucent white track with a white fill over its fraction.
 */
package com.seldevex.dap.mobile.uikit.news.progressView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.seldevex.dap.mobile.uikit.news.progressView.listener.IProgressViewChangeListener
import com.seldevex.dap.mobile.uikit.news.progressView.listener.IProgressViewListener

/**
 * A row of segments, one per news page: pages before the current one are full, the current and
 * next ones fill as the pager scrolls between them.
 */
class NewsProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /**
     * Sizes are set in dp and converted with the display density. At density 3, both the segment
     * height and the gap are 12 px.
     */
    private val density = resources.displayMetrics.density
    private val segmentHeight = 4 * density
    private val spacing = 4 * density
    private val backPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(0x4D, 0xFF, 0xFF, 0xFF) }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val rect = RectF()

    private var pager: IProgressViewListener? = null
    private var progress = FloatArray(0)

    fun attachToViewPager(viewPager: ViewPager2) {
        // The previous pager's callback is unregistered first, so it stops writing into the
        // progress array.
        pager?.removeOnPageChangeListener()
        // Without an adapter the method returns here, after detaching, and leaves the previous
        // progress array and pager reference in place.
        val adapter = viewPager.adapter ?: return
        val listener = object : IProgressViewListener {
            private var callback: ViewPager2.OnPageChangeCallback? = null

            override fun isEmpty(): Boolean = adapter.itemCount == 0
            override fun getCurrentItem(): Int = viewPager.currentItem
            override fun getCount(): Int = adapter.itemCount

            override fun addOnPageChangeListener(onPageChangeListenerHelper: IProgressViewChangeListener) {
                callback = object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                        onPageChangeListenerHelper.onPageScrolled(position, positionOffset)
                    }
                }.also { viewPager.registerOnPageChangeCallback(it) }
            }

            override fun removeOnPageChangeListener() {
                callback?.let { viewPager.unregisterOnPageChangeCallback(it) }
                callback = null
            }
        }
        pager = listener
        // Pages up to and including the current one start full. For example, 4 pages with current
        // item 1 give [1, 1, 0, 0].
        progress = FloatArray(listener.getCount()) { if (it <= listener.getCurrentItem()) 1f else 0f }
        listener.addOnPageChangeListener(object : IProgressViewChangeListener() {
            override val pageCount: Int
                get() = listener.getCount()

            override fun onPageScrolled(selectedPosition: Int, nextPosition: Int, positionOffset: Float) {
                // Every segment up to selectedPosition is filled, and the next one gets the scroll
                // fraction. Segments beyond nextPosition keep their earlier values.
                for (i in 0 until selectedPosition) progress[i] = 1f
                progress[selectedPosition] = 1f
                progress[nextPosition] = positionOffset
                invalidate()
            }

            override fun resetPosition(position: Int) {
                // Positions outside the array are ignored, but the view is still redrawn.
                if (position in progress.indices) progress[position] = if (position < listener.getCurrentItem()) 1f else 0f
                invalidate()
            }
        })
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The wanted height is one segment plus vertical padding. resolveSize lets an exact parent
        // size, or a smaller at-most limit, win.
        val height = resolveSize((segmentHeight + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = progress.size
        // With no pager attached, or an adapter with no items, nothing is drawn beyond the view's
        // background.
        if (count == 0) return
        // For example, 300 px of content width, 4 segments and 12 px gaps give (300 - 36) / 4 = 66
        // px per segment.
        val width = (width - paddingLeft - paddingRight - spacing * (count - 1)) / count
        val top = paddingTop.toFloat()
        val radius = segmentHeight / 2
        for (i in 0 until count) {
            // With those numbers the left edges fall at 0, 78, 156 and 234 px past paddingLeft.
            val left = paddingLeft + i * (width + spacing)
            rect.set(left, top, left + width, top + segmentHeight)
            canvas.drawRoundRect(rect, radius, radius, backPaint)
            // The fill reuses the track rectangle and shrinks only its right edge. A progress of
            // 0.5 fills half the segment, and 0 draws a zero-width rectangle.
            rect.right = left + width * progress[i]
            canvas.drawRoundRect(rect, radius, radius, fillPaint)
        }
    }
}
