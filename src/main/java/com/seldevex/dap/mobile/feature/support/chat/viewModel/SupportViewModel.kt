/*
 * Drives a support chat by sending and loading Zendesk chat items through the interactor, and
 * publishes each UI event as a SupportViewModelState on one LiveData. The setup calls store an
 * init message, its type, an activity id and a preset message. The first successful text, image or
 * file send then passes the init message through sendInitMessage. Loading runs from
 * loadZendeskMessages(showLoader) through initSupport, checkZendeskInitialized and the suspend
 * overload to setupAllMessages, which posts processed items. Failure paths emit HideLoader, then
 * ShowZendeskUnavailableSheet, then ClearState, so an observer that subscribes later gets
 * ClearState instead of the sheet again.
 */
package com.seldevex.dap.mobile.feature.support.chat.viewModel

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.HelpScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.chat.ChatMessageItem
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.core.images.model.PhotoType
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.emailPushes.stringProvider.EmailPushesStringProvider
import com.seldevex.dap.mobile.feature.support.SupportInitMessageType
import com.seldevex.dap.mobile.feature.support.chat.IFeatureSupportInteractor
import com.seldevex.dap.mobile.feature.support.chat.domain.entity.DownloadFileState
import com.seldevex.dap.mobile.feature.support.chat.domain.entity.responseState.GetChatItemsState
import com.seldevex.dap.mobile.feature.support.chat.domain.entity.responseState.SendChatItemState
import com.seldevex.dap.mobile.feature.support.chat.domain.entity.responseState.SendZendeskFileState
import com.seldevex.dap.mobile.feature.support.chat.domain.entity.responseState.SendZendeskImageState
import com.seldevex.dap.mobile.feature.support.chat.provider.SupportStringProvider
import com.seldevex.dap.mobile.helpers.extensions.copyStreamToFile
import com.seldevex.dap.mobile.shared.support.SupportState
import kotlinx.coroutines.Dispatchers
import timber.log.Timber
import java.time.ZonedDateTime
import javax.inject.Inject

class SupportViewModel @Inject constructor(private val interactor: IFeatureSupportInteractor,
                       private val stringProvider: SupportStringProvider,
                       private val emailPushesStringProvider: EmailPushesStringProvider,
                       private val analytics: IAnalyticsTrackerInteractor) : BaseViewModel() {

    /**
     * Only this class writes the value; the UI sees it through the read-only state below.
     */
    private val stateData = MutableLiveData<SupportViewModelState>()
    val state: LiveData<SupportViewModelState> get() = stateData
    /**
     * Holds the last loaded items, replaced by the processed copy in setupAllMessages.
     */
    private var items = mutableListOf<ChatMessageItem>()
    /**
     * Id of the most recent download started by downloadOrOpenFile; -1 means no download has been
     * started yet.
     */
    private var lastDownloadFileId: Long = -1L
    /**
     * An empty value means there is nothing left to send; sendInitMessage empties it before
     * sending.
     */
    private var initMessage = ""
    /**
     * A non-empty value shows the preset in the UI and, after each send, asks for the overbooking
     * message for activityId.
     */
    private var presetMessage = ""
    private var supportInitMessageType: SupportInitMessageType = SupportInitMessageType.Default
    /**
     * Key for the per-activity flags that stop each typed init message and the overbooking message
     * from being sent twice; it stays 0 if only setupInitData is called.
     */
    private var activityId = 0
    private var hostController: NavHostController? = null
    /**
     * Until the first load replaces it, message subjects are built from a default UserData.
     */
    private var user = UserData()
    private var firstLoad = true

    /**
     * Unlike the setupInitMessage overloads, this leaves the type and activity id unchanged and
     * also shows the offline sheet when there is no network.
     */
    fun setupInitData(initMessage: String, hostController: NavHostController, presetMessage: String) {
        this.initMessage = initMessage
        this.hostController = hostController
        this.presetMessage = presetMessage
        setupPresetMessage()
        checkNetworkAvailable()
    }

    /**
     * Same as the overload below, except that no NavHostController is stored, so
     * navigateBackController falls back to the plain back navigation.
     */
    fun setupInitMessage(initMessage: String,
                         type: SupportInitMessageType,
                         activityId: Int,
                         presetMessage: String) {
        this.initMessage = initMessage
        supportInitMessageType = type
        this.activityId = activityId
        this.presetMessage = presetMessage
        setupPresetMessage()
    }

    fun setupInitMessage(initMessage: String,
                         type: SupportInitMessageType,
                         activityId: Int,
                         presetMessage: String,
                         hostController: NavHostController) {
        this.initMessage = initMessage
        supportInitMessageType = type
        this.activityId = activityId
        this.hostController = hostController
        this.presetMessage = presetMessage
        setupPresetMessage()
    }

    /**
     * When the network is available, nothing is emitted here.
     */
    private fun checkNetworkAvailable() {
        if (!interactor.isNetworkAvailable()) {
            launch(viewModelScope, Dispatchers.Main) {
                stateData.value = ShowZendeskUnavailableSheet(HelpScreenType.Support)
                stateData.value = ClearState
            }
        }
    }

    fun loadZendeskMessages(showLoader: Boolean) {
        launch(viewModelScope) {
            if (showLoader) {
                stateData.value = ShowLoader
            }

            // The flag is cleared before loadUserData, so the user is fetched only on the first
            // call and reused by later reloads.
            if (firstLoad) {
                firstLoad = false
                user = interactor.loadUserData()
            }

            val state = interactor.initSupport()

            // For any state other than Initialized or Stopped, only a log line is written, so a
            // loader shown above stays visible.
            when (state) {
                is SupportState.Initialized -> checkZendeskInitialized(user)
                is SupportState.Stopped -> {
                    stateData.value = HideLoader
                    stateData.value = ShowZendeskUnavailableSheet(HelpScreenType.SupportInit)
                    stateData.value = ClearState
                }
                else -> {
                    Timber.d(LogsMessages.NoActionRequired.message,
                            LogsTypes.NoActionRequiredType)
                }
            }
        }
    }

    /**
     * Runs in its own coroutine, so the caller's coroutine can finish before the messages arrive.
     */
    private fun checkZendeskInitialized(user: UserData) {
        launch(viewModelScope) {
            if (interactor.isZendeskAvailable()) {
                loadZendeskMessages(user)
            } else {
                stateData.value = HideLoader
                stateData.value = ShowZendeskUnavailableSheet(HelpScreenType.SupportInit)
                stateData.value = ClearState
            }
        }
    }

    /**
     * Only a ChatItems result reaches setupAllMessages, which hides the loader itself.
     */
    private suspend fun loadZendeskMessages(user: UserData) {
        val state = interactor.getZendeskChatItems(user)

        when (state) {
            is GetChatItemsState.ChatItems -> setupAllMessages(state.items)
            is GetChatItemsState.ErrorChatItems -> {
                stateData.value = HideLoader
                stateData.value = ShowZendeskUnavailableSheet(HelpScreenType.Support)
                stateData.value = ClearState
            }
        }
    }

    /**
     * The network check and the subject are evaluated before the coroutine starts, so the subject
     * uses whatever user is loaded at call time.
     */
    fun sendZendeskMessage(message: String) {
        if (interactor.isNetworkAvailable()) {
            val subject = stringProvider.messageSubject(user)

            launch(viewModelScope) {
                val state = interactor.sendZendeskMessage(subject, message)

                when (state) {
                    is SendChatItemState.SendItem -> {
                        // This runs before the reload, so a pending init message is sent right
                        // after the first successful user message.
                        sendInitMessage()
                        loadZendeskMessages(false)
                    }
                    is SendChatItemState.ErrorSendItem -> {
                        stateData.value = HideLoader
                        stateData.value = ShowZendeskUnavailableSheet(HelpScreenType.Support)
                        stateData.value = ClearState
                    }
                }
            }.invokeOnCompletion {
                showPushSheet()
                sendOverBookingMessage()
            }
        } else {
            // Offline sends never reach the completion handler, so no push sheet or overbooking
            // check follows them.
            stateData.value = ShowErrorSnackbar(stringProvider.noNetworkConnectionMessage())
        }
    }

    private fun sendOverBookingMessage() {
        launch(viewModelScope) {
            if (presetMessage.isNotEmpty()) {
                // presetMessage is cleared only when this call sends the message; if it was
                // already sent, the check repeats after every later send.
                if (!interactor.isOverbookingMessageAlreadySend(activityId)) {
                    interactor.sendOverbookingMessage(activityId)
                    presetMessage = ""
                }
            }
        }
    }

    private fun showPushSheet() {
        // The flag is saved as false before the sheet is shown, so one stored true value leads to
        // at most one sheet and one Open analytics event.
        if (interactor.getNeedShowPushSheet()) {
            interactor.saveNeedShowSupportPushSheet(false)

            launch(viewModelScope) {
                stateData.value = ShowPushSheet(emailPushesStringProvider.getSupportItem())
            }

            analytics.uiEvent(RemoteScreenType.PUSH_ALLOW_SUPPORT_BOTTOM_SHEET,
                    EventType.Open,
                    interactor.getAnalyticsParams())
        }
    }

    /**
     * Sends an image that was saved earlier under fileName. If it cannot be found, the coroutine
     * ends with no state change.
     */
    fun setupImage(fileName: String, mimeType: String) {
        launch(viewModelScope) {
            val file = interactor.getSavedImage(fileName) ?: return@launch
            val subject = stringProvider.messageSubject(user)

            val state = interactor.sendZendeskImage(file, fileName, mimeType, subject)

            when (state) {
                is SendZendeskImageState.SendImageSuccess -> {
                    sendInitMessage()
                    // Unlike text sends, the reload after an attachment shows the loader.
                    loadZendeskMessages(true)
                }
                is SendZendeskImageState.ErrorSendImage -> {
                    stateData.value = ShowZendeskUnavailableSheet(HelpScreenType.Support)
                    stateData.value = ClearState
                }
            }
        }
    }

    /**
     * Sends the image saved under the chat photo key. The upload name comes from dateTime and the
     * MIME type comes from the string provider.
     */
    fun setupPhoto(dateTime: ZonedDateTime) {
        launch(viewModelScope) {
            val file = interactor.getSavedImage(PhotoType.ChatPhoto.value) ?: return@launch
            val subject = stringProvider.messageSubject(user)
            val fileName = stringProvider.photoName(dateTime)
            val mimeType = stringProvider.photoMimeType()

            val state = interactor.sendZendeskImage(file, fileName, mimeType, subject)

            when (state) {
                is SendZendeskImageState.SendImageSuccess -> {
                    sendInitMessage()
                    loadZendeskMessages(true)
                }
                is SendZendeskImageState.ErrorSendImage -> {
                    stateData.value = ShowZendeskUnavailableSheet(HelpScreenType.Support)
                    stateData.value = ClearState
                }
            }
        }
    }

    fun setupFile(context: Context, fileName: String, mime: String?, fileUri: Uri) {
        // This try covers opening the stream and starting the coroutine; code inside the coroutine
        // runs after the try has exited.
        try {
            val inputStream = context.contentResolver.openInputStream(fileUri)

            if (inputStream != null) {
                val subject = stringProvider.messageSubject(user)

                launch(viewModelScope) {
                    // The stream has to be closed even when createFile returns null and use is
                    // never reached.
                    val file = interactor.createFile(fileName) ?: return@launch

                    // Here the stream is closed once its content has been copied
                    inputStream.use { it.copyStreamToFile(file) }

                    // A null MIME type is sent as an empty string.
                    val state = interactor.sendZendeskFile(file, fileName, mime ?: "", subject)

                    when (state) {
                        is SendZendeskFileState.SendFileSuccess -> {
                            sendInitMessage()
                            loadZendeskMessages(true)
                        }
                        is SendZendeskFileState.ErrorSendFile -> {
                            stateData.value = ShowZendeskUnavailableSheet(HelpScreenType.Support)
                            stateData.value = ClearState
                        }
                    }
                }.invokeOnCompletion { runCatching { inputStream.close() } }
            }
        } catch (e: Exception) {
            Timber.e("setup file exception;" + e.message)
        }
    }

    fun navigateToChatPhoto(result: ActivityResultLauncher<Intent>) {
        interactor.navigateToMakePhoto(result)
    }

    fun navigateToSelectPhoto(result: ActivityResultLauncher<Intent>) {
        interactor.navigateToSelectImage(result)
    }

    fun navigateToSelectFile(result: ActivityResultLauncher<Intent>) {
        interactor.navigateToSelectFile(result)
    }

    fun navigateBack() {
        interactor.navigateBack()
    }

    fun navigateBackController() {
        // Uses the stored controller when a setup call provided one and otherwise uses the
        // interactor's default back navigation.
        hostControllerInitialized()?.let { host ->
            interactor.navigateBack(host)
        } ?: interactor.navigateBack()
    }

    fun downloadOrOpenFile(url: String, fileName: String) {
        when (val fileState = interactor.checkFileState(fileName)) {
            is DownloadFileState.FileAlreadyDownload ->
                interactor.openDocument(fileState.file, fileState.mimeType)
            is DownloadFileState.FileNotDownload -> {
                // Both http and https URLs match this prefix and are downloaded; any other string
                // is handed to openDocument unchanged.
                if (url.startsWith("http")) {
                    lastDownloadFileId = interactor.downloadFile(url, fileName)
                } else {
                    interactor.openDocument(url)
                }
            }
        }
    }

    fun openDownloadDocument(id: Long, uri: Uri) {
        // Only the latest download is opened. For example, if downloadFile returned 42, an event
        // for id 41 is ignored, and the initial -1 never matches.
        if (id > -1L && id == lastDownloadFileId) {
            interactor.openDocument(id, uri)
        }
    }

    fun getImage(uri: Uri): Bitmap? {
        return interactor.getImage(uri)
    }

    fun openImage(url: String) {
        interactor.openImage(url)
    }

    fun markAllMessagesRead() {
        launch(viewModelScope) {
            interactor.markAllMessagesRead()
        }
    }

    fun getChatImageName(date: ZonedDateTime): String{
        return interactor.getChatImageName(date)
    }

    fun saveImageLocal(bitmap: Bitmap, imageName: String, action: () -> Unit){
        launch(viewModelScope) {
            interactor.saveImageLocal(bitmap, imageName, action)
        }
    }

    /**
     * The raw items are copied in at once, and the processed list then replaces the field before
     * it is posted with ShowChatItems.
     */
    private fun setupAllMessages(resultItems: List<ChatMessageItem>) {
        items.clear()
        items.addAll(resultItems)

        launch(viewModelScope, Dispatchers.Main) {
            items = interactor.processMessages(items).toMutableList()
            stateData.value = HideLoader
            stateData.value = ShowChatItems(items)
        }
    }

    private fun sendInitMessage() {
        if (initMessage.isNotEmpty()) {
            // Cleared before the send, so at most one init message goes out per setup: a send
            // that succeeds at once comes back here before it returns.
            val message = initMessage
            initMessage = ""
            // Each typed message is checked against a per-activity flag, while Default is sent
            // whenever initMessage is non-empty.
            when (supportInitMessageType) {
                SupportInitMessageType.NoGeo -> checkNeedSendNoGeoMessage(message)
                SupportInitMessageType.FarForOutlet -> checkNeedSendFarForOutletMessage(message)
                SupportInitMessageType.TakeTask -> checkNeedSendTakeMessage(message)
                SupportInitMessageType.Default -> sendZendeskMessage(stringProvider.formattedInitMessage(message))
            }
        }
    }

    /**
     * The preset is offered to the UI only while the overbooking message for activityId has not
     * been sent.
     */
    private fun setupPresetMessage() {
        if (presetMessage.isNotEmpty()) {
            launch(viewModelScope, Dispatchers.Main) {
                if (!interactor.isOverbookingMessageAlreadySend(activityId)) {
                    stateData.value = SetupPresetMessage(presetMessage)
                }
            }
        }
    }

    /**
     * The flag is saved right after the send is started, whatever its outcome, so an offline
     * attempt also marks this activity as done.
     */
    private fun checkNeedSendNoGeoMessage(initMessage: String) {
        if (!interactor.checkNoGeoMessageSend(activityId)) {
            sendZendeskMessage(stringProvider.formattedInitMessage(initMessage))
            interactor.saveNoGeoMessageSend(activityId)
        }
    }

    /**
     * Follows the same rule as the no-geo check, using the far-for-outlet flag for activityId.
     */
    private fun checkNeedSendFarForOutletMessage(initMessage: String) {
        if (!interactor.checkFarForOutletMessageSend(activityId)) {
            sendZendeskMessage(stringProvider.formattedInitMessage(initMessage))
            interactor.saveFarForOutletMessageSend(activityId)
        }
    }

    /**
     * Follows the same rule as the no-geo check, using the take-task flag for activityId.
     */
    private fun checkNeedSendTakeMessage(initMessage: String) {
        if (!interactor.checkTakeMessageSend(activityId)) {
            sendZendeskMessage(stringProvider.formattedInitMessage(initMessage))
            interactor.saveTakeMessageSend(activityId)
        }
    }

    /**
     * Logs only the Close event; the UI's own state is not changed.
     */
    fun eventClosePushSheet() {
        analytics.uiEvent(RemoteScreenType.PUSH_ALLOW_SUPPORT_BOTTOM_SHEET,
                EventType.Close,
                interactor.getAnalyticsParams())
    }

    /**
     * The ButtonClick event is logged before routing to the settings screen.
     */
    fun navigatePushSettings() {
        analytics.uiEvent(RemoteScreenType.PUSH_ALLOW_SUPPORT_BOTTOM_SHEET,
                EventType.ButtonClick,
                interactor.getAnalyticsParams())

        interactor.routSettings()
    }

    private fun hostControllerInitialized(): NavHostController? {
        return hostController
    }

    companion object
}
