/*
 * Shows one bar per story in a horizontal row and plays them in sequence: each bar, on finishing,
 * starts the next and notifies the stories listener. Calls must run in this order:
 * setStoriesCount, then setStoryDuration, which sets durations and attaches callbacks only to the
 * bars that already exist, then startStories. Calling setStoriesCount again rebuilds the bars
 * without callbacks.
 */
package com.seldevex.dap.mobile.uikit.progressView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.seldevex.dap.mobile.uikit.progressView.listener.IPausableProgressViewListener
import com.seldevex.dap.mobile.uikit.progressView.listener.IStoriesListener
import com.seldevex.dap.mobile.uikit.utils.getPxFromDp

class StoriesProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

  private val progressBars = mutableListOf<PausableProgressBarView>()
  private var storiesListener: IStoriesListener? = null
  /**
   * Stays at -1 until setStoriesCount is called, so bindViews in init creates no bars.
   */
  private var storiesCount = -1
  /**
   * Index of the running bar, set by that bar's start callback; -1 means no bar has started.
   */
  private var current = -1
  private var isSkipStart = false
  private var isComplete = false

  init {
    orientation = HORIZONTAL
    bindViews()
  }

  private fun bindViews() {
    progressBars.clear()
    removeAllViews()
    // Bars share the width equally by weight, with fixed 12dp gaps between them; for example, 3
    // stories give 3 bars and 2 gaps.
    for (i in 0 until storiesCount) {
      val p = createProgressBar()
      progressBars.add(p)
      addView(p)
      if (i + 1 < storiesCount) {
        addView(createSpace())
      }
    }
  }

  private fun callback(index: Int): IPausableProgressViewListener {
    return object : IPausableProgressViewListener {
      override fun onStartProgress() {
        current = index
      }

      /**
       * Starts the next bar only if one exists, so the listener gets onNext once per transition
       * and not after the last story.
       */
      override fun onFinishProgress() {
        val next = current + 1
        if (next <= progressBars.size - 1) {
          storiesListener?.onNext()
          progressBars[next].startProgress()
        } else {
          isComplete = true
        }
        isSkipStart = false
      }
    }
  }

  private fun createProgressBar(): PausableProgressBarView {
    return PausableProgressBarView(context).apply {
      layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
    }
  }

  private fun createSpace(): View {
    return View(context).apply {
      layoutParams = LayoutParams(12.getPxFromDp(context), LayoutParams.WRAP_CONTENT)
    }
  }

  fun setStoriesCount(storiesCount: Int) {
    this.storiesCount = storiesCount
    current = -1
    bindViews()
  }

  fun setStoriesListener(storiesListener: IStoriesListener?) {
    this.storiesListener = storiesListener
  }

  fun setStoryDuration(duration: Long) {
    for (i in progressBars.indices) {
      progressBars[i].apply {
        setDuration(duration)
        setListener(callback(i))
      }
    }
  }

  fun destroy() {
    progressBars.forEach { it.clear() }
  }

  /**
   * Bars before from are filled to max without firing callbacks, so no onNext results; from must
   * be a valid bar index.
   */
  fun startStories(from: Int) {
    for (i in 0 until from) {
      progressBars[i].setMaxWithoutListener()
    }
    progressBars[from].startProgress()
  }

  fun pause() {
    // Does nothing until some bar has started.
    if (current < 0) return
    progressBars[current].pauseProgress()
  }

  fun resume() {
    if (current < 0) return
    progressBars[current].resumeProgress()
  }
}
