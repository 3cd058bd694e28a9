/*
 * Asks Firebase Messaging for the device's push token and hands it to a callback, routing failures
 * to a separate listener.
 */
package com.seldevex.dap.mobile.push.token

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import timber.log.Timber

object CreatePushManager {

    @JvmStatic
    fun createPushToken(
        onToken: (String) -> Unit,
        context: Context
    ) {
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            Timber.d("push token - ${token ?: "N/A"}")
            // A null token is passed on as an empty string, so the callback always receives a
            // non-null value.
            onToken(token ?: "")
        }.addOnFailureListener(PushTokenFailureListener())
    }
}
