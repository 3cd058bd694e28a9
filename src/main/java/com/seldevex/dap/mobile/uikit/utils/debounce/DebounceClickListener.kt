package com.seldevex.dap.mobile.uikit.utils.debounce

import android.os.SystemClock
import android.view.View

/**
 * Interval in milliseconds during which a repeated click is dropped.
 */
const val DEBOUNCE = 1000L

/**
 * Lets through one click per DEBOUNCE interval and drops the rest.
 */
class DebounceClickListener(private val action: (View) -> Unit) : View.OnClickListener {
    private var lastClick = 0L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= DEBOUNCE) {
            lastClick = now
            action(view)
        }
    }
}

fun View.setDebounceOnClickListener(action: (View) -> Unit) {
    setOnClickListener(DebounceClickListener(action))
}
