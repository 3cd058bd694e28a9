package com.seldevex.dap.mobile.push.token

import com.google.android.gms.tasks.OnFailureListener
import timber.log.Timber

/**
 * Logs a failed push token request; the app goes on without a token.
 */
class PushTokenFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        Timber.e(e, "push token request failed")
    }
}
