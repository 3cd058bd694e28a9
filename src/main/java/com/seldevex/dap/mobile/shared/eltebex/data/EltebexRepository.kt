/*
 * Adapts a third-party chat SDK to the app's support-chat repository interface. startEltebex
 * initialises the SDK and suspends until the SDK listener reports a connection state or an
 * exception, a 5-second timer fires, or init throws. The startContinuation and startResumed fields
 * are shared by these paths so that only one of them resumes the caller. Each onModel callback
 * replaces the cached message list, and getMessages later maps that list into the app's
 * SupportMessage types, while text and files are sent straight to the SDK instance. logout removes
 * the listener, releases the SDK and resets the cached state; startEltebex also calls it when the
 * user details or URLs change while connected.
 */
package com.seldevex.dap.mobile.shared.eltebex.data

import android.content.Context
import android.net.Uri
import com.seldevex.dap.mobile.shared.support.entity.InitChatData
import com.seldevex.dap.mobile.shared.support.entity.SupportFile
import com.seldevex.dap.mobile.shared.support.entity.SupportMessage
import com.seldevex.dap.mobile.shared.support.entity.SupportMessageAttachment
import com.seldevex.dap.mobile.shared.support.entity.SupportMessageText
import com.seldevex.dap.mobile.shared.eltebex.domain.IEltebexRepository
import com.seldevex.dap.mobile.shared.eltebex.domain.EltebexResponse
import com.seldevex.dap.mobile.shared.eltebex.domain.EltebexResponseResult
import com.seldevex.dap.mobile.shared.eltebex.domain.EltebexState
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.eltebex.chat_sdk.EltebexChatSdk
import ru.eltebex.chat_sdk.domain.IEltebexChat
import ru.eltebex.chat_sdk.entity.IEltebexActionListener
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration
import ru.eltebex.chat_sdk.entity.EltebexConnectionState
import ru.eltebex.chat_sdk.entity.EltebexFileInfo
import ru.eltebex.chat_sdk.entity.EltebexMessage
import ru.eltebex.chat_sdk.entity.EltebexMessageAgentFile
import ru.eltebex.chat_sdk.entity.EltebexMessageAgentImage
import ru.eltebex.chat_sdk.entity.EltebexMessageAgentText
import ru.eltebex.chat_sdk.entity.EltebexMessageClientFile
import ru.eltebex.chat_sdk.entity.EltebexMessageClientImage
import ru.eltebex.chat_sdk.entity.EltebexMessageClientText
import ru.eltebex.chat_sdk.entity.EltebexMessageOwner
import timber.log.Timber

/**
 * Each constructor field id becomes a key in the customFields map sent at init, paired with one
 * value from the chat attributes. The constructor channelId is only a fallback for when
 * InitChatData carries an empty one.
 */
class EltebexRepository(
    private val context: Context,
    private val channelId: String,
    private val companyId: String,
    private val token: String,
    private val attributionFieldId: Long,
    private val appVersionFieldId: Long,
    private val geoStateFieldId: Long,
    private val geoPermissionFieldId: Long,
    private val userIdFieldId: Long,
    private val userDateOfBirthFieldId: Long,
    private val userAddressFieldId: Long,
    private val nearestActivityIdFieldId: Long,
    private val nearestActivityVacancyIdFieldId: Long,
    private val nearestActivityBrandIdFieldId: Long,
    private val platformId: Long,
    private val cityFieldId: Long,
    private val regionFieldId: Long,
    private val messagesPageSize: Int
) : IEltebexRepository {
    /**
     * Holds the pending startEltebex() call until the first of CONNECTED, DISCONNECTED, an SDK
     * exception, the 5-second timeout or a thrown init error resumes it. Each path checks and sets
     * startResumed first, because a continuation may be resumed only once.
     */
    @Volatile
    private var startContinuation: CancellableContinuation<EltebexState>? = null

    /**
     * Set to true by whichever path resumes or cancels the pending start first, and reset to false
     * at the start of each startEltebex call. It is Volatile because it is read and written from
     * SDK callbacks, the timeout coroutine and the cancellation handler.
     */
    @Volatile
    private var startResumed: Boolean = false
    /**
     * Becomes Initialized only after a CONNECTED model arrives. logout sets it to Stopped, and
     * uploadFile and logout both branch on it.
     */
    private var state: EltebexState = EltebexState.Stopped
    /**
     * Holds a copy of model.messages from the latest onModel call. CopyOnWriteArrayList lets
     * getMessages iterate it while a callback replaces its contents.
     */
    private val messages = CopyOnWriteArrayList<EltebexMessage>()
    /**
     * The current-user and URL fields are compared on the next start to decide whether an existing
     * connection must be torn down. The full name is also split into name and surname for
     * client-side messages.
     */
    private var currentUserFullName = ""
    private var currentUserPhone = ""
    private var currentUserEmail = ""
    private var currentUserUuid = ""
    private var currentUrl = ""
    private var currentUrlApi = ""
    private var clientToken = ""
    /**
     * The same object is registered on the SDK at init and removed in logout. Removal only matches
     * the registration if this one instance is used both times.
     */
    val listener = object : IEltebexActionListener {
        override fun onModelUpdated(modelOld: IEltebexChat.Model?, modelNew: IEltebexChat.Model?) {
            super.onModelUpdated(modelOld, modelNew)
        }

        // Any SDK exception is logged, the session is torn down through logout, and a pending
        // start, if there is one, gets Stopped.
        override fun onException(eltebexException: Exception) {
            Timber.e(eltebexException)
            logout()
            startContinuation?.apply {
                // The isActive check skips a continuation that cancellation has already completed,
                // so resume is never called on it.
                if (!startResumed && isActive) {
                    startResumed = true
                    startContinuation = null
                    resume(EltebexState.Stopped)
                }
            }
            super.onException(eltebexException)
        }

        // Every model update first replaces the message cache, and then the connection state
        // decides whether a pending start is resumed.
        override fun onModel(
            model: IEltebexChat.Model,
            newMessages: List<EltebexMessage>,
            updatedMessages: List<EltebexMessage>,
            removedMessages: List<EltebexMessage>
        ) {
            Timber.d("model messages:" + model.messages.filterIsInstance<EltebexMessage.Text>().map { it.text })
            Timber.d("new messages:" + newMessages.filterIsInstance<EltebexMessage.Text>().map { it.text })
            // The cache is filled before the state is handled, so the messages are already present
            // when a waiting start returns Initialized.
            updateMessages(model.messages)
            when (model.connectionState) {
                EltebexConnectionState.CONNECTED -> {
                    // state is set before the resume, so a caller that checks eltebexState() right
                    // after startEltebex returns sees Initialized.
                    state = EltebexState.Initialized
                    startContinuation?.apply {
                        if (!startResumed && isActive) {
                            startResumed = true
                            startContinuation = null
                            resume(EltebexState.Initialized)
                        }
                    }
                }

                EltebexConnectionState.DISCONNECTED -> {
                    // logout runs while state is still Initialized, so the listener is removed and
                    // the SDK is released before the pending start receives Stopped.
                    logout()
                    startContinuation?.apply {
                        if (!startResumed && isActive) {
                            startResumed = true
                            startContinuation = null
                            resume(EltebexState.Stopped)
                        }
                    }
                }
                else -> {
                    // Any other connection state leaves a pending start waiting, either for a
                    // later model update or for the 5-second timeout.
                    Timber.d("no need action")
                }
            }
            super.onModel(model, newMessages, updatedMessages, removedMessages)
        }
    }

    /**
     * Synchronized serialises replacements, so two concurrent updates cannot interleave their
     * elements in the list.
     */
    @Synchronized
    private fun updateMessages(newMessages: List<EltebexMessage>) {
        messages.clear()
        messages.addAll(newMessages)
    }

    /**
     * Returns the cached flag; the SDK is not queried.
     */
    override fun eltebexState(): EltebexState {
        return state
    }

    override suspend fun startEltebex(data: InitChatData): EltebexState {
        // The flag is reset and the continuation is stored before init, so callbacks that fire
        // during or right after init can find the continuation and resume it.
        return suspendCancellableCoroutine { continuation ->
            startResumed = false
            startContinuation = continuation
            // On cancellation the continuation is marked as resumed, so the listener and the
            // timeout treat it as done and never resume it.
            continuation.invokeOnCancellation {
                if (!startResumed) {
                    startResumed = true
                    startContinuation = null
                }
            }
            val userName = data.name
            val userUuid = data.uuid
            val userPhone = data.phone
            val userEmail = data.email
            val chatAttributes = data.attributes
            val token = data.eltebexToken

            // An empty chat URL attribute falls back to the built-in default. The API URL below
            // follows the same rule.
            val url = if (chatAttributes.eltebexUrl.isNotEmpty()) {
                chatAttributes.eltebexUrl
            } else {
                "https://pubsubsec.eltebex.ru"
            }
            val urlApi = if (chatAttributes.eltebexUrlApi.isNotEmpty()) {
                chatAttributes.eltebexUrlApi
            } else {
                "https://secure.eltebex.ru"
            }
            try {
                // Tears down a live session when any identity or endpoint value differs. For
                // example, the same uuid with a new phone triggers logout and then a fresh init.
                // When state is Stopped, nothing is torn down.
                if (state == EltebexState.Initialized && (currentUserUuid != userUuid || currentUserFullName != userName || currentUserPhone != userPhone || currentUserEmail != userEmail || currentUrl != url || currentUrlApi != urlApi)) {
                    logout()
                }
                currentUserUuid = userUuid
                currentUserPhone = userPhone
                currentUserEmail = userEmail
                currentUserFullName = userName
                currentUrl = url
                currentUrlApi = urlApi
                // A non-empty channelId from the request takes priority over the one given to the
                // constructor.
                val eltebexChannelId =
                    if (data.channelId.isNotEmpty()) data.channelId else channelId
                // userUuid is passed both as apiToken and as clientNote. The phone is parsed with
                // toLongOrNull, so a number containing spaces or dashes, such as 900-123, is sent
                // as null. If two constructor field ids are equal, the later pair in customFields
                // overwrites the earlier one.
                EltebexChatSdk.init(
                    context, EltebexChatConfiguration(
                        apiToken = userUuid,
                        channelId = eltebexChannelId,
                        messagesPageSize = messagesPageSize,
                        clientToken = token,
                        clientName = userName,
                        clientNote = userUuid,
                        clientPhoneNumber = userPhone.toLongOrNull(),
                        clientEmail = userEmail,
                        companyId = companyId,
                        urlChat = url,
                        urlToken = urlApi,
                        customFields = mapOf(
                            attributionFieldId to chatAttributes.requestTypeDescription,
                            geoStateFieldId to chatAttributes.geoState,
                            geoPermissionFieldId to chatAttributes.geoPermissionState,
                            appVersionFieldId to chatAttributes.appVersion,
                            userIdFieldId to chatAttributes.userId,
                            userDateOfBirthFieldId to chatAttributes.userDateOfBirth,
                            userAddressFieldId to chatAttributes.userAddress,
                            nearestActivityIdFieldId to chatAttributes.nearestActivityId,
                            nearestActivityVacancyIdFieldId to chatAttributes.nearestActivityVacancyId,
                            nearestActivityBrandIdFieldId to chatAttributes.nearestActivityBrandId,
                            platformId to chatAttributes.platform,
                            cityFieldId to chatAttributes.city,
                            regionFieldId to chatAttributes.region
                        )
                    )
                ).addActionListener(listener)
                // Stop waiting for a connection after 5 seconds
                CoroutineScope(Dispatchers.Main).launch {
                    // The timer runs on Main after 5000 ms and resumes with Stopped only if no
                    // other path has resumed yet. It leaves state unchanged. It is not cancelled
                    // when the start finishes early, but the startResumed check makes it a no-op
                    // in that case.
                    delay(5000)
                    if (!startResumed && startContinuation != null && continuation.isActive) {
                        startResumed = true
                        startContinuation = null
                        continuation.resume(EltebexState.Stopped)
                    }
                }
            } catch (e: Exception) {
                // An init failure resumes a still-pending start with Stopped. If the start was
                // already resumed or cancelled, only the state field is set.
                Timber.e(e)
                if (!startResumed && continuation.isActive) {
                    startResumed = true
                    startContinuation = null
                    continuation.resume(EltebexState.Stopped)
                } else {
                    state = EltebexState.Stopped
                }
            }
        }
    }

    /**
     * The SDK is touched only when a connection was reached. The state, the message cache, the
     * name, the uuid and clientToken are reset whether or not a connection existed.
     */
    override fun logout() {
        if (state == EltebexState.Initialized) {
            getInstance().removeActionListener(listener)
            EltebexChatSdk.release(true)
        }
        state = EltebexState.Stopped
        messages.clear()
        currentUserFullName = ""
        currentUserUuid = ""
        clientToken = ""
    }

    /**
     * Read marks are not forwarded anywhere; the call only logs.
     */
    override fun markMessagesRead() {
        Timber.d("no need action")
    }

    /**
     * Always reports zero unread messages.
     */
    override fun getUnreadMessageCount(): EltebexResponse {
        return EltebexResponse.Success(
            EltebexResponseResult.MessageCount(
                0
            )
        )

    }

    /**
     * Waits 500 ms and then maps whatever the last onModel left in the cache. No SDK request is
     * made here.
     */
    override suspend fun getMessages(): EltebexResponse {
        delay(500)
        return EltebexResponse.Success(
            EltebexResponseResult.Messages(
                messages = mapMessages(messages)
            )
        )
    }

    /**
     * Agent messages take their names from message.name, and client messages take theirs from
     * currentUserFullName. Splitting on a single space gives the first word as the surname and the
     * second as the name: for "W1 W2 W3" the surname is W1 and the name is W2, and a one-word name
     * yields an empty name. A non-numeric id becomes 0. fromZendesk is true for agent messages and
     * false for client ones.
     */
    private fun mapMessages(messages: List<EltebexMessage>): List<SupportMessage> {
        return messages.mapNotNull { message ->
            when (message) {
                is EltebexMessageAgentFile -> {
                    // Agent file and agent image messages map to an attachment in exactly the same
                    // way.
                    SupportMessageAttachment(
                        userId = message.id.toLongOrNull() ?: 0,
                        userName = message.name.split(" ").getOrNull(1) ?: "",
                        userSurname = message.name.split(" ").getOrNull(0) ?: "",
                        contentType = message.file.type,
                        contentUrl = message.file.content,
                        fileName = message.file.name,
                        createdAt = message.createdAt.timeInMillis,
                        fromZendesk = true
                    )
                }

                is EltebexMessageAgentImage -> {
                    SupportMessageAttachment(
                        userId = message.id.toLongOrNull() ?: 0,
                        userName = message.name.split(" ").getOrNull(1) ?: "",
                        userSurname = message.name.split(" ").getOrNull(0) ?: "",
                        contentType = message.file.type,
                        contentUrl = message.file.content,
                        fileName = message.file.name,
                        createdAt = message.createdAt.timeInMillis,
                        fromZendesk = true
                    )
                }

                is EltebexMessageAgentText -> {
                    SupportMessageText(
                        userId = message.id.toLongOrNull() ?: 0,
                        userName = message.name.split(" ").getOrNull(1) ?: "",
                        userSurname = message.name.split(" ").getOrNull(0) ?: "",
                        createdAt = message.createdAt.timeInMillis,
                        message = message.text,
                        fromZendesk = true
                    )
                }

                is EltebexMessageClientFile -> {
                    SupportMessageAttachment(
                        userId = message.id.toLongOrNull() ?: 0,
                        userName = currentUserFullName.split(" ").getOrNull(1) ?: "",
                        userSurname = currentUserFullName.split(" ").getOrNull(0) ?: "",
                        contentType = message.file.type,
                        contentUrl = message.file.content,
                        fileName = message.file.name,
                        createdAt = message.createdAt.timeInMillis,
                        fromZendesk = false
                    ).takeIf {
                        // A client message with status SEND_FAILED becomes null here, and
                        // mapNotNull drops it. The same rule applies to client images and client
                        // texts.
                        message.status != EltebexMessageOwner.Client.Status.SEND_FAILED
                    }
                }

                is EltebexMessageClientImage -> {
                    SupportMessageAttachment(
                        userId = message.id.toLongOrNull() ?: 0,
                        userName = currentUserFullName.split(" ").getOrNull(1) ?: "",
                        userSurname = currentUserFullName.split(" ").getOrNull(0) ?: "",
                        contentType = message.file.type,
                        contentUrl = message.file.content,
                        fileName = message.file.name,
                        createdAt = message.createdAt.timeInMillis,
                        fromZendesk = false
                    ).takeIf {
                        message.status != EltebexMessageOwner.Client.Status.SEND_FAILED
                    }
                }

                is EltebexMessageClientText -> {
                    SupportMessageText(
                        userId = message.id.toLongOrNull() ?: 0,
                        userName = currentUserFullName.split(" ").getOrNull(1) ?: "",
                        userSurname = currentUserFullName.split(" ").getOrNull(0) ?: "",
                        createdAt = message.createdAt.timeInMillis,
                        message = message.text,
                        fromZendesk = false
                    ).takeIf {
                        message.status != EltebexMessageOwner.Client.Status.SEND_FAILED
                    }
                }

                else -> {
                    // Any other message kind maps to null and is left out of the result.
                    Timber.d("no need action")
                    null
                }
            }
        }
    }

    /**
     * The returned success carries id 0 and the local current time, not values from the server.
     * Any exception from getInstance or send is turned into an Error holding its message, or an
     * empty string when the message is null. Unlike uploadFile, there is no state check here.
     */
    override suspend fun addMessage(text: String): EltebexResponse {
            Timber.d("addMessage:" + text)
            return try {
                getInstance().send(text)
                EltebexResponse.Success(
                    EltebexResponseResult.MessageCreated(
                        0,
                        Date().time
                    )
                )
            } catch (e: Exception) {
                Timber.e(e)
                EltebexResponse.Error(e.message ?: "")
            }

    }

    /**
     * Every SDK call in this class goes through here; it returns whatever
     * EltebexChatSdk.requireInstance() provides.
     */
    private fun getInstance(): IEltebexChat {
        return EltebexChatSdk.requireInstance()
    }

    /**
     * A file is sent only while state is Initialized; otherwise an Error is returned without
     * touching the SDK. On success the file is sent as a file Uri with the given MIME type and
     * name. Exceptions from send are not caught here, so they reach the caller.
     */
    override suspend fun uploadFile(file: SupportFile): EltebexResponse {
            if (state == EltebexState.Initialized) {
                val fileData = file.file.file()
                getInstance().send(
                    EltebexFileInfo(
                        Uri.fromFile(fileData),
                        file.mimeType,
                        file.fileName
                    )
                )
                // Like addMessage, the success carries id 0 and the local time.
                return EltebexResponse.Success(
                    EltebexResponseResult.MessageCreated(
                        0,
                        Date().time
                    )
                )
            } else {
                Timber.d("eltebex not initialized")
                return EltebexResponse.Error("eltebex not initialized")
            }

    }

    companion object
}
