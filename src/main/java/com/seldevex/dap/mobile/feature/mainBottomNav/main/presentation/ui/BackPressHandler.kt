/*
 * Lets back presses finish MainActivity only while run's coroutine is active and finishOnBack is
 * true, using a BackPressCallback tied to the activity's lifecycle.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay

internal class BackPressHandler(
    private val finishOnBack: Boolean,
    private val activity: MainActivity
) {
    suspend fun run() {
        // When the flag is false, nothing is registered and run returns at once.
        if (!finishOnBack) return
        val callback = BackPressCallback(activity)
        // Breve espera antes de registrar el callback
        delay(50)
        activity.onBackPressedDispatcher.addCallback(activity, callback)
        try {
            awaitCancellation()
        } finally {
            // This runs on cancellation, so the callback never outlives the coroutine that added
            // it.
            callback.remove()
        }
    }
}
