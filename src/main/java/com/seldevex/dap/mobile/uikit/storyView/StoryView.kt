/*
 * Shows a list of story pages full screen in a non-cancelable dialog, using a ViewPager2 with a
 * segmented progress view that advances per story. The items and the per-story duration are read
 * from the arguments. Touches on the pager's inner RecyclerView drive it: a short tap moves back
 * or forward by screen half, and a hold of 500 ms or more pauses progress through a background
 * timer thread until release. The counter keeps the pager and progress view on the same index.
 * Closing is reported through fragment results, and selecting a page requests that story's
 * ungranted permissions.
 */
package com.seldevex.dap.mobile.uikit.storyView

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.databinding.ViewStoryBinding
import com.seldevex.dap.mobile.uikit.dialogs.help.base.BaseDialogFragment
import com.seldevex.dap.mobile.uikit.progressView.listener.IStoriesListener
import com.seldevex.dap.mobile.uikit.storyView.adapter.StoryViewPagerAdapter
import com.seldevex.dap.mobile.uikit.storyView.data.StoryItem
import com.seldevex.dap.mobile.uikit.storyView.listener.IStoryListener
import com.seldevex.dap.mobile.uikit.utils.addSystemWindowInsetToPadding
import com.seldevex.dap.mobile.uikit.utils.getExtraArray
import com.seldevex.dap.mobile.uikit.utils.getNullableExtraLong
import timber.log.Timber

class StoryView : BaseDialogFragment(), IStoriesListener, IStoryListener {

    private lateinit var binding: ViewStoryBinding

    /**
     * Index of the story on screen; each navigation path updates it before moving the pager and
     * progress view.
     */
    private var counter = 0
    private var isPaused = false
    /**
     * Shared by the UI thread and the timer thread; runTimer and stopTimer change it only while
     * holding the lock on this fragment.
     */
    @Volatile
    private var isDownClick: Boolean = false

    private var storiesList: List<StoryItem> = listOf()
    private var duration: Long = 8_000L

    /**
     * Milliseconds the current press has been held, advanced in 100 ms ticks by the timer thread
     * and reset to 0 after every release or cancel.
     */
    private var elapsedTime: Long = 0

    /**
     * Position of the last ACTION_DOWN, read by touchUp to choose the tap zone.
     */
    private var xValue = 0f
    private var yValue = 0f

    /**
     * Window size in pixels from setupDisplayMetrics, used only for tap zones.
     */
    private var width: Int = 0
    private var height: Int = 0

    /**
     * The one live timer thread; an older thread compares itself against this and exits once
     * replaced, or once onDestroy sets it to null.
     */
    @Volatile
    private var timerThread: Thread? = null


    // Holding the touch for 500 ms or more pauses the progress until release.
    private fun createTimer() {
        timerThread = Thread {
            while (isDownClick && timerThread === Thread.currentThread()) {
                try {
                    Thread.sleep(100)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                // The tick is counted under the same lock that stopTimer uses, so a release during
                // the sleep is seen and not counted. Five counted ticks reach 500 and pause once,
                // and isPaused blocks a repeat.
                val counted = synchronized(this@StoryView) {
                    if (isDownClick && timerThread === Thread.currentThread()) {
                        elapsedTime += 100
                        true
                    } else {
                        false
                    }
                }
                if (!counted) break
                if (elapsedTime >= 500 && !isPaused) {
                    isPaused = true
                    // The progress view is touched only on the UI thread.
                    activity?.runOnUiThread {
                        binding.storiesProgressView.pause()
                    }

                }
            }

            // The loop ends after stopTimer clears isDownClick or a newer press replaces this
            // thread. A hold that never reached 500 ms was never paused, so it is not resumed here.
            if (timerThread !== Thread.currentThread()) return@Thread
            isPaused = false
            if (elapsedTime >= 500) {
                activity?.runOnUiThread {
                    binding.storiesProgressView.resume()
                }
            }
        }
    }


    /**
     * Reports a close with an empty bundle; dismissing while allowing state loss also works after
     * state is saved.
     */
    override fun cancel() {
        setFragmentResult(
            "RESULT_STORY_DIALOG_CLOSE",
            bundleOf()
        )
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do not dismiss; only the close button or cancel() end
        // the dialog.
        isCancelable = false
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TutorialDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ViewStoryBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Applied on each resume so the window fills the screen with a transparent, undimmed
        // background.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.0f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews must fill storiesList from the arguments before setupStories reads its size.
        setupDisplayMetrics()
        setupViews()
        setupStories()
    }

    override fun onDestroy() {
        timerThread = null
        storiesList = arrayListOf()
        binding.storiesProgressView.destroy()
        super.onDestroy()
    }

    fun nextStory() {
        // With 3 stories and counter 2, counter + 1 = 3 returns early, so the last story stays on
        // screen.
        if (counter + 1 >= storiesList.size) return
        binding.storiesViewPager.setCurrentItem(++counter, true)
        binding.storiesProgressView.startStories(counter)
    }

    private fun previousStory() {
        if (counter - 1 < 0) return
        binding.storiesViewPager.setCurrentItem(--counter, true)
        // The count and duration are set again before progress restarts at the earlier index.
        binding.storiesProgressView.setStoriesCount(storiesList.size)
        binding.storiesProgressView.setStoryDuration(duration)
        binding.storiesProgressView.startStories(counter)
    }

    /**
     * Called by the progress view when a segment finishes, to move the pager one page on.
     */
    override fun onNext() {
        binding.storiesViewPager.setCurrentItem(++counter, true)
    }

    /**
     * Starts progress at the current index and brings the pager to the same page.
     */
    override fun startStories() {
        binding.storiesProgressView.startStories(counter)
        binding.storiesViewPager.setCurrentItem(counter, true)

    }

    private val permissionResults = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        Timber.d("BaseFragment - permissionResults")
    }

    /**
     * Only permissions not yet granted are passed to the launcher, and its result callback just
     * logs.
     */
    private fun requestPermissions(permissions: List<String>) {
        if (permissions.isNotEmpty()) {
            val permissionsToRequest = permissions.filter {
                ContextCompat.checkSelfPermission(requireContext(), it) != PackageManager.PERMISSION_GRANTED
            }.toTypedArray()
            permissionResults.launch(permissionsToRequest)
        }
    }

    /**
     * The flag and the new thread are set in one locked block, so a thread from an earlier press
     * sees that it was replaced; the start happens outside the lock.
     */
    private fun runTimer() {
        synchronized(this) {
            isDownClick = true
            createTimer()
        }
        timerThread?.start()
    }

    private fun stopTimer() {
        synchronized(this) {
            isDownClick = false
        }
    }

    private fun touchDown(x: Float, y: Float) {
        xValue = x
        yValue = y
        // A further DOWN during an active press does not start a second timer.
        if (!isDownClick) runTimer()
    }

    // A short tap below the top fifth of the screen switches stories: left half back, right half forward.
    private fun touchUp() {
        // Under 500 ms counts as a tap. With height 2000, y 300 gives 1700 > 1600 and is ignored,
        // while y 500 gives 1500 ≤ 1600 and switches stories.
        if (isDownClick && elapsedTime < 500) {
            stopTimer()
            if ((height - yValue).toInt() <= height * 0.8) {
                if (xValue.toInt() <= width / 2) {
                    previousStory()
                } else {
                    nextStory()
                }
            }
        } else {
            // Long holds, or releases with no active press, stop the timer and resume progress.
            stopTimer()
            binding.storiesProgressView.resume()
        }
        elapsedTime = 0
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupViews() {
        storiesList = getExtraArray(arguments, "items", StoryItem::class.java)
        duration = getNullableExtraLong(arguments, "duration") ?: 8_000L

        // ViewPager2's first child is its RecyclerView. Returning true consumes every event, so
        // the RecyclerView's own touch handling never runs and pages change only from code.
        val recyclerView: RecyclerView? = binding.storiesViewPager.getChildAt(0) as? RecyclerView
        recyclerView?.apply {
            setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchDown(event.x, event.y)
                    }

                    MotionEvent.ACTION_UP -> {
                        touchUp()
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        stopTimer()
                        // Resume only if the hold had lasted long enough to pause.
                        if (elapsedTime >= 500) binding.storiesProgressView.resume()
                        elapsedTime = 0
                    }
                }
                return@setOnTouchListener true
            }
            overScrollMode = View.OVER_SCROLL_NEVER
        }

        binding.storiesProgressView.setStoriesListener(this)

        // Reports the current page index under the cancel key, then dismisses.
        binding.closeButton.setOnClickListener {
            setFragmentResult(
                "RESULT_STORY_DIALOG_CANCEL",
                bundleOf("RESULT_STORY_DIALOG_CANCEL_VALUE" to binding.storiesViewPager.currentItem)
            )
            dismissAllowingStateLoss()
        }
    }

    private fun setupStories() {
        binding.storiesProgressView.setStoriesCount(storiesList.size)
        binding.storiesProgressView.setStoryDuration(duration)
        binding.storiesViewPager.adapter = StoryViewPagerAdapter(storiesList, this)

        binding.storiesViewPager.apply {
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Runs for each newly selected page and requests that story's permissions.
                    val storyItem = storiesList[position]
                    requestPermissions(storyItem.permissions)
                }
            })
        }
    }

    private fun setupDisplayMetrics() {
        // API 30 and above read the current window bounds; older versions fill DisplayMetrics from
        // the default display.
        if (Build.VERSION.SDK_INT >= 30) {
            activity?.windowManager?.currentWindowMetrics?.bounds?.let {
                width = it.width()
                height = it.height()
            }
        } else {
            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            width = displayMetrics.widthPixels
            height = displayMetrics.heightPixels
        }

        // Pads the pager and progress view by the system window insets.
        binding.storiesViewPager.addSystemWindowInsetToPadding(false, true, false, true)
        binding.progressView.addSystemWindowInsetToPadding(false, true, false, false)
    }

    companion object {
        /**
         * Stores items and duration under the keys setupViews reads back; both places default to
         * 8000 ms.
         */
        fun newInstance(
            items: List<StoryItem>,
            duration: Long = 8_000L,
        ): StoryView {
            val fragment = StoryView()
            fragment.arguments = bundleOf(
                "items" to items,
                "duration" to duration,
            )
            return fragment
        }
    }

}
