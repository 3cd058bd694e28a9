/*
 * Receives Firebase Cloud Messaging callbacks, hands each incoming push to Metrica and then to the
 * injected PushMessagingService, and asks PushManager for a token on token changes.
 */
package com.seldevex.dap.mobile.push.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.seldevex.dap.mobile.push.PushManager
import com.seldevex.dap.mobile.push.PushMessagingService
import com.yandex.metrica.push.firebase.MetricaMessagingService

import dagger.android.AndroidInjection

import javax.inject.Inject

import timber.log.Timber

class OsPushMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var pushManager: PushManager

    @Inject
    lateinit var pushMessagingService: PushMessagingService

    private var isFirstTime = true

    override fun onCreate() {
        // Injection has to come before super.onCreate so the lateinit fields are set before any
        // messaging callback can use them.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The first token callback seen by this service instance is skipped and later ones trigger
        // requestToken. The flag lives in the instance, so a newly created service skips its first
        // callback again.
        if (!isFirstTime) {
            pushManager.requestToken()
        } else {
            isFirstTime = false
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        MetricaMessagingService().processPush(this, remoteMessage)
        Timber.d("From: %s", remoteMessage.from)
        val data: Map<String, String> = remoteMessage.data
        // If the push has no notification part, text and title become empty strings rather than
        // null.
        val text: String = remoteMessage.notification?.body.orEmpty()
        val title: String = remoteMessage.notification?.title.orEmpty()
        // The service itself is passed on as the Context for the message handling.
        pushMessagingService.processMessage(data, text, title, this)
    }
}
