/*
 * Provides a search bar that reports the typed query to a listener only after typing pauses. Every
 * text change records the current text and restarts a countdown timer; when a timer finishes it
 * sends the latest stored query to the listener. Text watching and button handlers are installed
 * in onFinishInflate, so nothing is reported before inflation completes. The listener is held
 * weakly, and the back and cancel buttons forward clicks to their callbacks.
 */
package com.seldevex.dap.mobile.uikit.navigationBar

import android.content.Context
import android.graphics.PorterDuff
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.databinding.ViewSearchBarBinding
import com.seldevex.dap.mobile.uikit.navigationBar.listener.ISearchListener
import java.lang.ref.WeakReference
import timber.log.Timber

class SearchBar(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val binding = ViewSearchBarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Held weakly so this view does not keep the listener alive; once it is collected, callbacks
     * are silently dropped.
     */
    var listener: WeakReference<ISearchListener>? = null
    private var timer: CountDownTimer? = null
    var onBackClicked: (() -> Unit)? = null

    private var searchString: String = ""
    /**
     * Read each time a timer is created, so changing it affects only timers started afterwards.
     */
    private var timerFinishTimeMillis = 200L

    private fun addTextListeners() {
        binding.searchTextField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The clear button is shown only while the field has text.
                binding.clearButton.visibility = if (binding.searchTextField.text.toString().isEmpty()) GONE else VISIBLE
                searchString = binding.searchTextField.text.toString()
                // Rapid typing keeps restarting the timer, so typing "abc" within 200 ms yields a
                // single callback with "abc".
                repeatTimer()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                Timber.d("no need action")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Timber.d("no need action")
            }

        })
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        addTextListeners()

        binding.also {
            it.clearButton.also { button ->
                button.setColorFilter(ContextCompat.getColor(button.context, R.color.color_bright_red), PorterDuff.Mode.SRC_IN)
                button.visibility = GONE
            }
            it.searchTextField.also { edit ->
                edit.background = AppCompatResources.getDrawable(edit.context, R.drawable.bg_edit_search_bar)
            }

            it.backButton.setOnClickListener {
                onBackClicked?.invoke()
            }

            it.searchCancelButton.setOnClickListener {
                listener?.get()?.cancelClicked()
            }
            it.clearButton.setOnClickListener {
                // setText("") already triggers afterTextChanged and a restart; the second restart
                // below replaces it, so the listener still gets only one "" notification.
                binding.searchTextField.setText("")
                searchString = ""
                repeatTimer()
            }

        }

    }

    // Debounces query changes: the listener is notified once the timer finishes
    private fun createTimer(): CountDownTimer {
        // Ticks every 100 ms but only onFinish acts.
        return object : CountDownTimer(timerFinishTimeMillis, 100) {
            override fun onFinish() {
                listener?.get()?.queryTextChanged(searchString)
            }

            override fun onTick(millisUntilFinished: Long) {
                Timber.d("no need action")
            }
        }
    }

    internal fun repeatTimer() {
        // The previous timer is cancelled first so only the newest one can deliver a query.
        timer?.cancel()
        timer = null
        timer = createTimer()
        timer?.start()
    }

    fun setBackEnabled() {
        binding.backButton.also {
            it.visibility = VISIBLE
            it.isEnabled = true
        }
    }

    fun clearSearch() {
        // setText still fires the text watcher, so the listener is notified with "" once the delay
        // elapses.
        binding.searchTextField.setText("")
        searchString = ""
    }

    fun hideClearText() {
        // Hides the search cancel button, not the clear button.
        binding.searchCancelButton.visibility = View.GONE
    }


    fun setTimerFinishTime(timeMillis: Long) {
        timerFinishTimeMillis = timeMillis
    }

    fun setupSearchHint(hint: String) {
        binding.searchTextField.hint = hint
    }
}
