/*
 * Fetches the Firebase messaging token asynchronously and hands it to a caller-supplied callback.
 * It also exposes GalvenorFirebase as the push service, while init does nothing.
 */
package com.seldevex.dap.mobile.push.token

import android.content.Context

import cloud.galvenor.galvenor_firebase.GalvenorFirebase
import cloud.galvenor.mobile_sdk.pushes.GalvenorPushService

import com.google.firebase.messaging.FirebaseMessaging

import timber.log.Timber

class CreatePushToken {
    fun init(context: Context) = Unit

    fun getService(): GalvenorPushService {

        return GalvenorFirebase
    }

    fun createPushToken(action: (String) -> Unit, context: Context) {
        // Without a FirebaseApp (not initialized, as under Robolectric) there is no token: failure.
        val messaging = runCatching { FirebaseMessaging.getInstance() }
            .getOrElse { Timber.d("push token - failure"); return }
        messaging.token
            .apply {
                addOnSuccessListener {
                    Timber.d("push token - ${it ?: "N/A"}")
                    // A null token reaches action as an empty string, and on failure action is not
                    // called at all.
                    action(it ?: "")
                }
                addOnFailureListener {
                    Timber.d("push token - failure")
                }
            }
    }
}
