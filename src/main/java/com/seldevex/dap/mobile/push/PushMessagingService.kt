/*
 * Turns an incoming push (a string data map plus notification text) into a PushMessage, picks the
 * displayed title and body, and then, by the message type, sends in-app broadcasts, posts a system
 * notification, or does both. processMessage is the public entry point. A push with a non-empty
 * "uniqueKey" is read as Galvenor and parsed from its "payload". Any other push has its nested
 * "data" JSON merged with its top-level fields. sendNotification wraps the chosen payload in a
 * one-shot launch intent for LaunchActivity. Every processed message is then stored as JSON in
 * PushStorage, so both injected fields must be set before processMessage runs.
 */
package com.seldevex.dap.mobile.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cloud.galvenor.mobile_sdk.Galvenor
import com.google.gson.Gson
import com.seldevex.dap.mobile.BaseApplication
import com.seldevex.dap.mobile.DapApplication
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.PushType
import com.seldevex.dap.mobile.core.domain.entity.enums.ScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.push.PushMessage
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.launch.LaunchActivity
import com.seldevex.dap.mobile.helpers.extensions.createPushMessage
import com.seldevex.dap.mobile.storage.data.preferences.PushStorage
import com.seldevex.dap.mobile.storage.data.preferences.base.BasePreferencesStorage
import com.seldevex.dap.mobile.ui.extension.getString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import javax.inject.Inject

class PushMessagingService @Inject constructor() {

    /**
     * Used only by updateMessage, and only when the message asks for a profile reload.
     */
    @Inject
    lateinit var userSessionInteractor: IUserSessionInteractor

    /**
     * Each profile reload launches in a new CoroutineScope built from this context.
     */
    @Inject
    lateinit var coroutineContext: CoroutineContext

    /**
     * Posts one notification per call; the counter gives each one a fresh id, so new pushes never
     * replace earlier ones.
     */
    private fun sendNotification(
        messageBody: String,
        messageTitle: String?,
        pushMessage: String,
        deeplinkMessage: String?,
        galvenorUniqueKey: String?,
        context: Context
    ) {
        val intent = Intent(context, LaunchActivity::class.java)
        intent.apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            addCategory(Intent.CATEGORY_LAUNCHER)

            // "data" is always attached. The deeplink and Galvenor extras are added only when they
            // are non-empty.
            putExtra("data", pushMessage)

            // An empty link, such as the "" passed for SIGNATURE_REQUIRED, adds no deeplinkData
            // extra.
            if (!deeplinkMessage.isNullOrEmpty()) {
                putExtra("deeplinkData", deeplinkMessage)
            }

            if (!galvenorUniqueKey.isNullOrEmpty()) {
                putExtra("isOpenedFromPush", true)
                putExtra("GALVENOR_KEY", galvenorUniqueKey)
                // The SDK is told about the push when the notification is built, not when it is
                // tapped.
                Galvenor.onPushReceived(context, galvenorUniqueKey)
            }
        }

        val notificationId = PushNotificationIdsManager.getCounter()
        // PendingIntents that differ only in extras match each other, so a changing request code
        // keeps each notification's own payload.
        val requestCode = PushNotificationIdsManager.getPushRequestCode()

        // FLAG_IMMUTABLE only exists from API 23; on older devices the intent is only one-shot.
        val pendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.getActivity(
                    context,
                    requestCode, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    context,
                    requestCode, intent, PendingIntent.FLAG_ONE_SHOT
                )
            }

        // The channel id doubles as the title fallback when messageTitle is null; an empty title
        // is kept as is.
        val channelId = getString(R.string.dap_firebase_messaging_service_push_channel)
        val largeIcon =
            BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher_default)
        val notificationBuilder =
            NotificationCompat.Builder(context, channelId)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(largeIcon)
                .setColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setContentTitle(messageTitle ?: channelId)
                .setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setContentIntent(pendingIntent)

        val service = context.getSystemService(Context.NOTIFICATION_SERVICE)
        val notificationManager = service as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists makes no second channel, so running this
            // on every push is harmless.
            val channel = NotificationChannel(
                channelId,
                "Default channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }

        notificationManager.notify(notificationId /* ID of notification */, notificationBuilder.build())
    }

    /**
     * A push counts as Galvenor when "uniqueKey" is non-empty. Every other push is flattened and
     * wrapped as JSON under "data". Every push ends up stored in PushStorage, whether or not it
     * was shown.
     */
    fun processMessage(
        data: Map<String, String>,
        notificationBody: String,
        notificationTitle: String,
        context: Context
    ) {
        val galvenorUniqueKey = data["uniqueKey"]
        val galvenorPayload = data["payload"]
        // Holds "" for a Galvenor push without "clickUrl" and null for other pushes;
        // getGalvenorPushMessage ignores both.
        val galvenorClickUrl = if (!galvenorUniqueKey.isNullOrEmpty()) {
            data["clickUrl"] ?: ""
        } else {
            null
        }

        val galvenorPushMessage = if (!galvenorUniqueKey.isNullOrEmpty()) {
            getGalvenorPushMessage(galvenorPayload, galvenorClickUrl)
        } else {
            // For example, data {"data":"{\"type\":\"x\"}","id":"5"} with body "Hi" becomes a
            // one-entry map whose "data" is {"type":"x","id":"5","notificationBody":"Hi"}.
            PushMessage(
                linkedMapOf(
                    "data" to Gson().toJson(
                        buildDataMapWithNotification(data, notificationBody, notificationTitle)
                    )
                )
            )
        }

        val messageBody = if (!galvenorUniqueKey.isNullOrEmpty()) {
            data["message"]
        } else {
            null
        }

        // The body is chosen in this order: the Galvenor "message", then notificationBody, then the
        // body parsed from the message.
        val notificationBodyText = if (messageBody.isNullOrEmpty()) {
            // For example, a Galvenor push with an empty "message" and an empty notificationBody
            // shows the body parsed from its payload.
            if (notificationBody.isNotEmpty()) {
                notificationBody
            } else {
                galvenorPushMessage.notificationBody.orEmpty()
            }
        } else {
            data["message"].orEmpty()
        }

        // For Galvenor pushes, "title" wins even when it is empty; notificationTitle is ignored.
        val notificationTitleText = when {
            !galvenorUniqueKey.isNullOrEmpty() -> {
                data["title"].orEmpty()
            }
            notificationTitle.isNotEmpty() -> {
                notificationTitle
            }
            else -> {
                galvenorPushMessage.notificationTitle.orEmpty()
            }
        }

        if (!galvenorPushMessage.link.isNullOrEmpty()) {
            galvenorPushMessage.link = processDeeplinkHost(galvenorPushMessage.link.orEmpty())
        }

        // Only the Galvenor payload carries the rewritten link. Other pushes send the flat map, not
        // the "data" wrapper.
        val pushMessagePayload = if (!galvenorUniqueKey.isNullOrEmpty()) {
            // Serialized after the link rewrite, so the "data" extra carries the stripped link.
            Gson().toJson(galvenorPushMessage)
        } else {
            // Built from the raw map, so a link inside it keeps its scheme.
            Gson().toJson(buildDataMapWithNotification(data, notificationBody, notificationTitle))
        }

        // A null or unlisted type falls through to the else branch.
        when (galvenorPushMessage.type) {
            PushType.CHAT_NEW_MESSAGE, PushType.CHAT_NEW_MESSAGE_ELTEBEX -> {
                updateMessage(
                    CHAT_NEW_MESSAGE, galvenorPushMessage,
                    context
                )
                // Chat pushes always broadcast. When the app is in front on the support screen,
                // only the Zendesk broadcast follows and no notification is shown.
                if (BaseApplication.INSTANCE.isForeground() &&
                    BaseApplication.INSTANCE.currentScreen == ScreenType.SUPPORT
                ) {
                    updateZendeskMessages()
                } else {
                    sendNotification(
                        notificationBodyText,
                        notificationTitleText,
                        pushMessagePayload,
                        galvenorPushMessage.link,
                        galvenorUniqueKey,
                        context
                    )
                }
            }
            PushType.MONEY_TRANSFER_OK,
            PushType.MONEY_TRANSFER_ERROR,
            PushType.MONEY_TRANSFER_ERROR_SMZ,
            PushType.MONEY_TRANSFER_ERROR_CARD,
            PushType.MONEY_TRANSFER_ERROR_PARTNER,
            PushType.MONEY_TRANSFER_OTHER_FNS_ERROR -> {
                // While the app is in the foreground, a transfer result goes to in-app listeners
                // as a local broadcast; otherwise it becomes a notification.
                if (BaseApplication.INSTANCE.isForeground()) {
                    galvenorPushMessage.type?.let { updateTransferMessages(context, it) }
                        ?: run {
                            sendNotification(
                                notificationBodyText,
                                notificationTitleText,
                                pushMessagePayload,
                                galvenorPushMessage.link,
                                galvenorUniqueKey,
                                context
                            )
                        }
                } else {
                    sendNotification(
                        notificationBodyText,
                        notificationTitleText,
                        pushMessagePayload,
                        galvenorPushMessage.link,
                        galvenorUniqueKey,
                        context
                    )
                }
            }
            PushType.SIGNATURE_REQUIRED -> {
                updateMessage(PROFILE_NEW_SUPPORT_MESSAGE, galvenorPushMessage, context)
                // The deeplink is forced to "", so tapping only opens the launch screen with the
                // payload.
                sendNotification(
                    notificationBodyText,
                    notificationTitleText,
                    pushMessagePayload,
                    "",
                    galvenorUniqueKey,
                    context
                )
            }
            else -> {
                updateMessage(PROFILE_NEW_SUPPORT_MESSAGE, galvenorPushMessage, context)
                sendNotification(
                    notificationBodyText,
                    notificationTitleText,
                    pushMessagePayload,
                    galvenorPushMessage.link,
                    galvenorUniqueKey,
                    context
                )
            }
        }
        // Runs for every type, whether or not a notification was shown.
        val preference: BasePreferencesStorage = PushStorage(context)
        // Messages without an id share the key "0", so each overwrites the last.
        val pushId = galvenorPushMessage.id ?: "0"
        val pushMessage = Gson().toJson(galvenorPushMessage)
        preference.putString(pushId, pushMessage)
    }

    // Merges string entries of the nested "data" JSON with the top-level push fields.
    private fun buildDataMapWithNotification(
        data: Map<String, String>,
        notificationBody: String,
        notificationTitle: String
    ): MutableMap<String, String> {
        // A missing, empty or unparsable "data" string yields an empty map, so the top-level
        // fields still get through.
        val dataMap = try {
            val dataString = data["data"]
            if (!dataString.isNullOrEmpty()) {
                val raw = Gson().fromJson(dataString, Map::class.java)
                // Gson reads JSON numbers as Double and objects as maps, so only string values
                // survive. For example, {"id":5,"type":"x"} keeps just "type".
                buildMap<String, String> {
                    raw?.forEach { (key, value) ->
                        if (key is String && value is String) {
                            put(key, value)
                        }
                    }
                }.toMutableMap()
            } else {
                mutableMapOf<String, String>()
            }
        } catch (e: Exception) {
            mutableMapOf<String, String>()
        }

        val topLevelMap = data
            .filterKeys { it != "data" }
        // Top-level fields win over nested keys with the same name.
        dataMap.putAll(topLevelMap)

        // Only non-empty notification text overwrites these keys.
        if (notificationBody.isNotEmpty()) {
            dataMap["notificationBody"] = notificationBody
        }
        if (notificationTitle.isNotEmpty()) {
            dataMap["notificationTitle"] = notificationTitle
        }

        return dataMap
    }

    /**
     * An empty payload gives a PushMessage built from an empty map. A non-empty clickUrl then
     * replaces whatever link the payload set.
     */
    private fun getGalvenorPushMessage(payload: String?, clickUrl: String?): PushMessage {
        return if (payload.isNullOrEmpty()) {
            PushMessage(emptyMap())
        } else {
            payload.createPushMessage()
        }.apply {
            if (clickUrl.orEmpty().isNotEmpty() && clickUrl != null) {
                link = clickUrl
            }
        }
    }

    /**
     * Sent through the system with the package limited to this app, so LocalBroadcastManager
     * receivers never see it. Nothing is sent when AppContext is null.
     */
    private fun updateZendeskMessages() {
        Intent("zendesk_new_message").apply {
            `package` =
                DapApplication.AppContext?.packageName.orEmpty()
        }.run {
            DapApplication.AppContext?.sendBroadcast(this)
        }
    }

    private fun updateTransferMessages(context: Context, type: PushType) {
        Intent("transferNewMessage").apply {
            // Receivers read the type's value from the "push_message" extra.
            putExtra("push_message", type.value)
        }.let {
            LocalBroadcastManager.getInstance(context).sendBroadcast(it)
        }
    }

    /**
     * The broadcast action is the given string and carries no extras; a profile reload with a
     * balance update may follow.
     */
    private fun updateMessage(type: String, pushMessage: PushMessage, context: Context) {
        Intent(type).let {
            LocalBroadcastManager.getInstance(context).sendBroadcast(it)
        }.also {
            if (pushMessage.needReloadProfile()) {
                // Fire-and-forget: processMessage goes on and returns without waiting for the
                // reload.
                CoroutineScope(coroutineContext).launch {
                    userSessionInteractor.loadExecutorProfile(updateBalance = true)
                }
            }
        }
    }

    private fun processDeeplinkHost(deeplink: String): String {
        // Removes every occurrence, not just a leading one.
        return deeplink.replace("ventrago://", "")
    }

    /**
     * Receivers match on these string values; chat pushes, for example, broadcast
     * "profileNewSupportMessage".
     */
    companion object {
        private const val CHAT_NEW_MESSAGE = "profileNewSupportMessage"
        private const val PROFILE_NEW_SUPPORT_MESSAGE = "profileNewMessage"
    }
}
