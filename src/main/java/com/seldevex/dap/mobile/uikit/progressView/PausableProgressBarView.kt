package com.seldevex.dap.mobile.uikit.progressView

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.progressView.listener.IPausableProgressViewListener
import com.seldevex.dap.mobile.uikit.utils.getPxFromDp

/**
 * One story's bar: a dim track filled from the start over the story's duration. The fill can be
 * paused and resumed; the listener hears when it starts and when it is full.
 */
class PausableProgressBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val front = View(context)
    private var duration = 8_000L
    private var listener: IPausableProgressViewListener? = null
    private var animator: ValueAnimator? = null

    init {
        val height = 2.getPxFromDp(context)
        addView(View(context).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.color_gray_light))
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, height)
        })
        addView(front.apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.color_purple_100))
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, height)
            pivotX = 0f
            scaleX = 0f
        })
    }

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    fun setListener(listener: IPausableProgressViewListener?) {
        this.listener = listener
    }

    /**
     * Shows the bar full without telling the listener, for stories already seen.
     */
    fun setMaxWithoutListener() {
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
        front.scaleX = 1f
    }

    fun startProgress() {
        animator?.removeAllListeners()
        animator?.cancel()
        front.scaleX = 0f
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = this@PausableProgressBarView.duration
            interpolator = LinearInterpolator()
            addUpdateListener { front.scaleX = it.animatedValue as Float }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    listener?.onStartProgress()
                }

                override fun onAnimationEnd(animation: Animator) {
                    listener?.onFinishProgress()
                }
            })
            start()
        }
    }

    fun pauseProgress() {
        animator?.pause()
    }

    fun resumeProgress() {
        animator?.resume()
    }

    fun clear() {
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
    }

    // A bar dropped from the row (a rebind) stops filling, so its end turns no page.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clear()
    }
}
