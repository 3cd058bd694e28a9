/*
 * Runs the domain side of a support chat screen. It starts the support session from the stored
 * user, an optional token and a channel id, turns the support library's messages into comment
 * objects, sends text and files, and hands navigation, image storage and downloads to injected
 * repositories and a router. processMessages reshapes the chat list in a fixed order: it drops
 * headers, deduplicates and sorts by time, drops text echoes of file names, sets avatar flags,
 * then adds new per-day headers. Per-activity "already sent" flags live in the storage manager,
 * and some of them are keyed by the stored token, which is re-read on every access.
 */
package com.seldevex.dap.mobile.feature.support.chat.domain

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap

import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.enums.ChatMessageType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.models.chat.ChatMessageItem
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.core.images.IImagesRepository
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.emailPushes.IEmailPushesInteractor
import com.seldevex.dap.mobile.feature.main.domain.entity.UserEntity
import com.seldevex.dap.mobile.feature.main.domain.entity.UserSuccess
import com.seldevex.dap.mobile.feature.support.chat.IDownloadFilesRepository
import com.seldevex.dap.mobile.feature.support.chat.IFeatureSupportInteractor
import com.seldevex.dap.mobile.feature.support.chat.ISupportRouter
import com.seldevex.dap.mobile.feature.support.chat.domain.entity.DownloadFileState
import com.seldevex.dap.mobile.feature.support.chat.domain.entity.ZendeskComment
import com.seldevex.dap.mobile.feature.support.chat.domain.entity.ZendeskCommentText
import com.seldevex.dap.mobile.feature.support.chat.domain.entity.ZendeskFileComment
import com.seldevex.dap.mobile.feature.support.chat.domain.entity.responseState.GetChatItemsState
import com.seldevex.dap.mobile.feature.support.chat.domain.entity.responseState.GetZendeskCommentsState
import com.seldevex.dap.mobile.feature.support.chat.domain.entity.responseState.SendChatItemState
import com.seldevex.dap.mobile.feature.support.chat.domain.entity.responseState.SendZendeskFileState
import com.seldevex.dap.mobile.feature.support.chat.domain.entity.responseState.SendZendeskImageState
import com.seldevex.dap.mobile.feature.support.chat.provider.SupportStringProvider
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureEltebexClientChannels
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureEltebexHistory
import com.seldevex.dap.mobile.helpers.extensions.clearFromHours
import com.seldevex.dap.mobile.network.controller.profile.IProfileController
import com.seldevex.dap.mobile.network.controller.profile.entity.SendOverbookingMessageEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.EltebexTokenNetworkSuccess
import com.seldevex.dap.mobile.network.protocol.oauth.IOAuthInteractor
import com.seldevex.dap.mobile.network.protocol.retrofit.ConnectionManager
import com.seldevex.dap.mobile.services.customAttributes.CustomAttributesManager
import com.seldevex.dap.mobile.shared.support.IFile
import com.seldevex.dap.mobile.shared.support.ISupportInteractor
import com.seldevex.dap.mobile.shared.support.SupportState
import com.seldevex.dap.mobile.shared.support.entity.InitChatData
import com.seldevex.dap.mobile.shared.support.entity.SupportFile
import com.seldevex.dap.mobile.shared.support.entity.SupportMessageAttachment
import com.seldevex.dap.mobile.shared.support.entity.SupportMessageText
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.ui.util.getMimeType

import timber.log.Timber

import java.io.File
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import javax.inject.Inject
import javax.inject.Named

/**
 * The channel id comes in by name through injection and is only passed on in initSupport, and only
 * for client users.
 */
class FeatureSupportInteractor @Inject constructor(
    private val router: ISupportRouter,
    private val downloadFilesRepository: IDownloadFilesRepository,
    private val imagesRepository: IImagesRepository,
    private val emailPushesInteractor: IEmailPushesInteractor,
    private val storageManager: StorageManager,
    private val profileController: IProfileController,
    private val supportInteractor: ISupportInteractor,
    private val customAttributesManager: CustomAttributesManager,
    private val stringProvider: SupportStringProvider,
    private val connectionManager: ConnectionManager,
    private val userSessionInteractor: IUserSessionInteractor,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val oauthInteractor: IOAuthInteractor,
    @Named("EltebexChannelId") private val eltebexChannelId: String
) : IFeatureSupportInteractor {

    override fun isZendeskAvailable() = supportInteractor.isSupportAvailable()

    override fun getNeedShowPushSheet() = emailPushesInteractor.getNeedShowSupportPushSheet()

    override fun isNetworkAvailable(): Boolean = connectionManager.hasNetworkConnection()

    /**
     * Toggles are read on each call, so a change in the toggle state affects the next initSupport
     * without rebuilding this class.
     */
    private fun isClientChannelsFeature() =
        featureToggleInteractor.checkFeatureEnabled(FeatureEltebexClientChannels)

    private fun isEltebexHistoryFeature() =
        featureToggleInteractor.checkFeatureEnabled(FeatureEltebexHistory)

    /**
     * Builds InitChatData from storage and toggles and returns whatever state the support
     * interactor reports.
     */
    override suspend fun initSupport(): SupportState {
        val userData = storageManager.getUserData()

        // A token is requested only when all three hold: the history toggle is on, support is not
        // yet available, and a stored token exists.
        val needSetupToken = isEltebexHistoryFeature()
                && !supportInteractor.isSupportAvailable()
                && uuid.isNotEmpty()

        // The safe cast turns any response that is not EltebexTokenNetworkSuccess into a null
        // token, so a failed request still lets the session start, just without a token.
        val token = if (needSetupToken) {
            val networkSuccess = profileController.getEltebexToken(
                uuid = uuid,
                userRole = userData.role ?: UserRole.UNDEFINED
            ) as? EltebexTokenNetworkSuccess
            networkSuccess?.item?.token
        } else {
            null
        }

        // The installation id is the fallback identity. If the stored token is "" the session uuid
        // becomes this id, otherwise the token is used.
        val externalId = storageManager.getInstallationId()

        // channelId is eltebexChannelId only when the client-channels toggle is on and the role is
        // CLIENT, otherwise it is an empty string. The name is trimmed before it is sent.
        val data =  InitChatData(
            uuid = uuid.ifEmpty { externalId },
            email = userData.email,
            phone = userData.phone,
            name = userData.fullName.trim(),
            channelId = if (isClientChannelsFeature() && userData.role == UserRole.CLIENT) eltebexChannelId else "",
            attributes = customAttributesManager.getAttributes(),
            eltebexToken = token
        )
        return supportInteractor.initSupport(data)
    }

    /**
     * The messages are fetched first. If that fetch does not return Messages, the error is logged
     * and nothing is marked read. markRequestRead is called only when the unread count is
     * non-zero.
     */
    override suspend fun markAllMessagesRead() {
        val unreadMessagesState = supportInteractor.getMessages()

        if (unreadMessagesState !is SupportState.Messages) {
            Timber.e("Error markAllMessagesRead $unreadMessagesState")
            return
        }

        val unreadMessagesCount = supportInteractor.unreadMessagesCount()
        if (unreadMessagesCount != 0) {
            supportInteractor.markRequestRead()
        }
    }

    /**
     * The flag is saved before the network call, so isOverbookingMessageAlreadySend reports true
     * even if the send then fails.
     */
    override suspend fun sendOverbookingMessage(activityId: Int): SendOverbookingMessageEntity {
        storageManager.saveSendOverbookingMessage(activityId)
        return profileController.sendOverbookingMessage(activityId, uuid)
    }

    /**
     * Any state other than Comments becomes ErrorChatItems. Messages whose text starts with the
     * formatted prefix are dropped after conversion, so they never reach the chat list.
     */
    override suspend fun getZendeskChatItems(currentUser: UserData): GetChatItemsState {
        val zendeskMessages = getZendeskComments()
        return when (zendeskMessages) {
            is GetZendeskCommentsState.Comments -> {
                val items = zendeskMessages.comments.map { it.convertToChatItem(currentUser) }
                    .filter { !it.message.startsWith(stringProvider.formattedMessagePrefix()) }

                GetChatItemsState.ChatItems(items)
            }
            else -> GetChatItemsState.ErrorChatItems()
        }
    }

    /**
     * Text comments are always placed before file comments, whatever their timestamps.
     * Chronological order is restored later by the sorting in processMessages.
     */
    private suspend fun getZendeskComments(): GetZendeskCommentsState {
        val zendeskComments = mutableListOf<ZendeskComment>()

        val supportMessagesState = supportInteractor.getMessages()
        when (supportMessagesState) {
            is SupportState.Messages -> {
                val supportMessages = supportMessagesState.messages

                val textSupportMessages = supportMessages.filterIsInstance<SupportMessageText>()
                val textComments = processComments(textSupportMessages)

                val fileSupportMessages =
                    supportMessages.filterIsInstance<SupportMessageAttachment>()
                val fileComments = processAttachments(fileSupportMessages)

                zendeskComments.addAll(textComments)
                zendeskComments.addAll(fileComments)

                return GetZendeskCommentsState.Comments(zendeskComments)
            }
            else -> return GetZendeskCommentsState.ErrorComments()
        }
    }

    override suspend fun sendZendeskMessage(subject: String, message: String): SendChatItemState {
        val sendMessageState = supportInteractor.sendMessage(customAttributesManager.getAttributes(), subject, message)
        return if (sendMessageState is SupportState.SendChatItem) SendChatItemState.SendItem() else
            SendChatItemState.ErrorSendItem()
    }

    /**
     * createdAt is epoch milliseconds, converted into the device's current time zone.
     */
    private fun processComments(comments: List<SupportMessageText>): List<ZendeskComment> =
        comments.map {
            ZendeskCommentText(
                userId = it.userId,
                userName = it.userName,
                userSurname = it.userSurname,
                message = it.message,
                createdAt = ZonedDateTime.ofInstant(
                    Instant.ofEpochMilli(it.createdAt),
                    ZoneId.systemDefault()
                ),
                fromZendeskAgent = it.fromZendesk
            )
        }

    private fun processAttachments(comments: List<SupportMessageAttachment>): List<ZendeskComment> =
        comments.map {
            // When the content type is empty, it is guessed from the file name's extension:
            // "report.pdf" gives "pdf" and then "application/pdf". If MimeTypeMap has no mapping,
            // the empty type is kept.
            var type = it.contentType
            if (type.isEmpty()) {
                val extension = MimeTypeMap.getFileExtensionFromUrl(it.fileName)
                val newType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                type = newType ?: type
            }
            ZendeskFileComment(
                userId = it.userId,
                contentType = type,
                contentUrl = it.contentUrl,
                fileName = it.fileName,
                userName = it.userName,
                userSurname = it.userSurname,
                createdAt = ZonedDateTime.ofInstant(
                    Instant.ofEpochMilli(it.createdAt),
                    ZoneId.systemDefault()
                ),
                fromZendeskAgent = it.fromZendesk
            )
        }

    /**
     * The File is wrapped in an anonymous IFile. Only SendChatItem counts as success; Error,
     * Timeout and every other state map to ErrorSendImage.
     */
    override suspend fun sendZendeskImage(
        file: File,
        fileName: String,
        mimeType: String,
        subject: String
    ): SendZendeskImageState {
        val supportFile = SupportFile(
            file = object : IFile {
                override fun file(): File = file
            },
            fileName = fileName,
            mimeType = mimeType,
            subject = subject
        )
        return when (supportInteractor.uploadFile(customAttributesManager.getAttributes(), supportFile)) {
            is SupportState.Error -> SendZendeskImageState.ErrorSendImage
            is SupportState.Timeout -> SendZendeskImageState.ErrorSendImage
            is SupportState.SendChatItem -> SendZendeskImageState.SendImageSuccess
            else -> SendZendeskImageState.ErrorSendImage
        }
    }

    /**
     * Does the same upload as sendZendeskImage, with results mapped onto the file-state types
     * instead.
     */
    override suspend fun sendZendeskFile(
        file: File,
        fileName: String,
        mimeType: String,
        subject: String
    ): SendZendeskFileState {
        val supportFile = SupportFile(
            file = object : IFile {
                override fun file(): File = file
            },
            fileName = fileName,
            mimeType = mimeType,
            subject = subject
        )
        return when (supportInteractor.uploadFile(customAttributesManager.getAttributes(), supportFile)) {
            is SupportState.Error -> SendZendeskFileState.ErrorSendFile
            is SupportState.Timeout -> SendZendeskFileState.ErrorSendFile
            is SupportState.SendChatItem -> SendZendeskFileState.SendFileSuccess
            else -> SendZendeskFileState.ErrorSendFile
        }
    }

    /**
     * The token is read from storage on every access, so a token change takes effect immediately
     * in every method that uses uuid.
     */
    private val uuid: String
        get() = storageManager.getToken()

    override fun getImage(uri: Uri): Bitmap? = imagesRepository.getBitmap(uri)

    /**
     * Starts from the stored user and then refreshes it from the network according to its role.
     */
    override suspend fun loadUserData(): UserData {
        val user = getUserFromStorage()
        return loadUserData(user)
    }

    override fun navigateBack() {
        router.routBack()
    }

    override fun navigateBack(hostController: NavHostController) {
        router.routBack(hostController)
    }

    override suspend fun getSavedImage(fileName: String): File? {
        return imagesRepository.getSavedImage(fileName)
    }

    override suspend fun createFile(fileName: String): File? {
        return imagesRepository.createFile(fileName)
    }

    override suspend fun saveImageLocal(bitmap: Bitmap, imageName: String, action: () -> Unit) {
        imagesRepository.saveImageBitmapLocal(bitmap, imageName, action)
    }

    override fun getChatImageName(date: ZonedDateTime) =
        imagesRepository.getChatImageName(date)

    /**
     * A file counts as downloaded only if it exists and getFile also returns it. If either check
     * fails, the result is FileNotDownload. The MIME type is derived from the file name.
     */
    override fun checkFileState(fileName: String): DownloadFileState {
        return if (downloadFilesRepository.checkFileExist(fileName)) {
            val file = downloadFilesRepository.getFile(fileName)
            val mimeType = fileName.getMimeType()
            if (file == null) DownloadFileState.FileNotDownload
            else DownloadFileState.FileAlreadyDownload(file, mimeType)
        } else DownloadFileState.FileNotDownload
    }

    override fun downloadFile(url: String, fileName: String) =
        downloadFilesRepository.downloadFile(url, fileName)

    override fun openDocument(file: File, mimeType: String) {
        router.openDocument(file, mimeType)
    }

    override fun openDocument(url: String) {
        router.openDocument(url)
    }

    /**
     * If the download repository knows no MIME type for this id, the document is opened with the
     * wildcard type.
     */
    override fun openDocument(id: Long, uri: Uri) {
        val filetype = downloadFilesRepository.getMimeType(id) ?: ANY_FILE_TYPE
        router.openDocument(uri, filetype)
    }

    override fun openImage(url: String) {
        router.routZoomImage(url)
    }

    override fun isOverbookingMessageAlreadySend(activityId: Int) =
        storageManager.isOverbookingMessageAlreadySend(activityId)

    override fun navigateToMakePhoto(result: ActivityResultLauncher<Intent>) {
        router.routCamera(result)
    }

    override fun navigateToSelectFile(result: ActivityResultLauncher<Intent>) {
        router.routFiles(result)
    }

    override fun navigateToSelectImage(result: ActivityResultLauncher<Intent>) {
        router.routGallery(result)
    }

    /**
     * These lists are stored per uuid, so flags saved under one token are not seen under another.
     * The take and overbooking flags are keyed by activity id alone.
     */
    override fun checkFarForOutletMessageSend(activityId: Int) = storageManager
        .getActivitiesFarForOutletMessageSend(uuid)
        .contains(activityId)

    override fun saveFarForOutletMessageSend(activityId: Int) {
        storageManager.saveActivityFarForOutletMessageSend(uuid, activityId)
    }

    override fun checkNoGeoMessageSend(activityId: Int) = storageManager
        .getActivitiesNoGeoMessageSend(uuid)
        .contains(activityId)

    override fun saveNoGeoMessageSend(activityId: Int) {
        storageManager.saveActivityNoGeoMessageSend(uuid, activityId)
    }

    override fun checkTakeMessageSend(activityId: Int) =
        storageManager.isActivityTakeMessageSend(activityId)

    override fun saveTakeMessageSend(activityId: Int) {
        storageManager.saveActivityTakeMessageSend(activityId)
    }

    override fun getAnalyticsParams() = emailPushesInteractor.getAnalyticsParams()

    override fun saveNeedShowSupportPushSheet(needShow: Boolean) {
        emailPushesInteractor.saveNeedShowSupportPushSheet(needShow)
    }

    override fun routSettings() {
        router.routSettingsBottomNav()
    }

    /**
     * A null role is treated as UNDEFINED, which returns the stored user without any network
     * request.
     */
    private suspend fun loadUserData(user: UserData): UserData {
        val role = user.role ?: UserRole.UNDEFINED
        return when (role) {
            UserRole.EXECUTOR -> userRequest { userSessionInteractor.loadExecutorProfile() }
            UserRole.CLIENT -> userRequest { userSessionInteractor.loadClientProfile() }
            UserRole.UNDEFINED -> user
        }
    }

    /**
     * Any response other than UserSuccess falls back to the stored user, so this method never
     * fails on a network error.
     */
    private suspend fun userRequest(networkCall: suspend () -> UserEntity): UserData {
        val userResponse = networkCall()
        return when (userResponse) {
            is UserSuccess -> userResponse.user
            else -> getUserFromStorage()
        }
    }

    private fun getUserFromStorage() = storageManager.getUserData()

    /**
     * The steps run inside out and their order matters. Old headers go first so they take no part
     * in deduplication. Avatars are computed before the new headers are added, so headers don't
     * split a run of messages from one user.
     */
    override suspend fun processMessages(items: MutableList<ChatMessageItem>) =
        addHeaders(
            setupShowAvatars(
                removeTextMessagesWithFileNames(
                    removeDuplicates(removeHeaders(items))
                )
            )
        )

    /**
     * Runs in three passes: keep the first item for each eight-field key, collapse equal items
     * through a hash set and sort by time, then remove adjacent attachment duplicates.
     */
    private fun removeDuplicates(items: MutableList<ChatMessageItem>): MutableList<ChatMessageItem> {
        val seen = mutableSetOf<List<Any?>>()
        val distinctItems = mutableListOf<ChatMessageItem>()

        for (item in items) {
            val uniqueId = listOf(
                item.userName,
                item.userSurname,
                item.type,
                item.avatarUrl,
                item.time,
                item.message,
                item.imageUrl,
                item.fileName
            )
            // Set.add returns false for a key already seen, so only the first item with a given
            // key survives this pass.
            if (seen.add(uniqueId)) {
                distinctItems.add(item)
            }
        }

        val newList = distinctItems.toMutableList()
        // The hash set loses list order, and the time sort restores it. Items with equal time stay
        // in whatever order the hash set produced.
        if (newList.isNotEmpty()) {
            // 1. Удаляем все дубли
            val distinctSet: Set<ChatMessageItem> = newList.toHashSet()
            newList.clear()
            newList.addAll(distinctSet)
            // 2. Сортируем по времени
            if (newList.size > 1) {
                newList.sortBy { it.time }

            }
        }

        // 3. Удаляем подряд дубли, только связанные с прикреплением файлов/картинок
        if (newList.size >= 2) {
            // The walk goes backwards, and on a match the earlier item is removed. After removeAt
            // the current item moves down to i-1, so it is compared again with the item before it.
            // Example: [X, X', X''] where all three match collapses to [X''].
            var i = newList.size - 1
            while (i > 0) {
                val current = newList[i]
                val previous = newList[i - 1]
                if (current.checkSameWithoutUri(previous)) {
                    newList.removeAt(i - 1)
                }
                i--
            }
        }
        return newList
    }

    /**
     * Removes header items from the given list in place and returns that same list.
     */
    private fun removeHeaders(items: MutableList<ChatMessageItem>): MutableList<ChatMessageItem> {
        val headers = items.filter { it.type == ChatMessageType.Header }
        items.removeAll(headers)
        return items
    }

    /**
     * Drops any item whose message equals the file name of a file or image item, such as the text
     * echo of an upload. Empty names are removed first, so messages with empty text are not
     * dropped through a missing file name.
     */
    private fun removeTextMessagesWithFileNames(items: MutableList<ChatMessageItem>): MutableList<ChatMessageItem> {
        val fileNames = mutableListOf<String>()
        val filesNames = items.filter {
            it.type in listOf(
                ChatMessageType.File,
                ChatMessageType.SupportFile,
                ChatMessageType.Image,
                ChatMessageType.SupportImage
            )
        }.map { it.fileName ?: "" }
        fileNames.addAll(filesNames)
        fileNames.removeAll { it.isEmpty() }

        items.removeAll { fileNames.contains(it.message) }
        return items
    }

    /**
     * Walks from the newest item back to the oldest, so the last message of each run of
     * consecutive messages from one user gets the avatar. Example: users [a, a, b] become flags
     * [false, true, true].
     */
    private fun setupShowAvatars(items: MutableList<ChatMessageItem>): MutableList<ChatMessageItem> {
        // Сначала сбрасываем все флаги
        items.forEach { it.showAvatar = false }

        var lastUserId: String? = ""
        // Перебираем с конца
        items.reversed().forEach { item ->
            if (item.userId != lastUserId) {
                lastUserId = item.userId ?: ""
                item.showAvatar = true // Первое сообщение в группе - показываем аватар
            } else {
                item.showAvatar = false
            }
        }

        return items
    }

    /**
     * Creates at most one header per day value from stringProvider.itemDay, checking only headers
     * created in this call. Each header's time is its first item's time passed through
     * clearFromHours.
     */
    private fun addHeaders(items: MutableList<ChatMessageItem>): MutableList<ChatMessageItem> {
        val headers = mutableListOf<ChatMessageItem>()
        for (i in items.indices) {
            val item = items[i]
            val day = stringProvider.itemDay(item)
            val createHeader = headers
                .find { it.type == ChatMessageType.Header && stringProvider.itemDay(it) == day } ==
                    null
            if (!createHeader) continue

            headers.add(
                ChatMessageItem(
                    "",
                    "",
                    ChatMessageType.Header,
                    "",
                    item.time?.clearFromHours(),
                    ""
                )
            )
        }
        items.addAll(headers)
        // The headers are merged into the list and sorted by time together with the messages.
        // Kotlin's sortBy places null times first.
        if (items.size > 1) items.sortBy { it.time }
        return items
    }

    companion object {
        /**
         * Wildcard MIME type, used when a download has no known type.
         */
        private const val ANY_FILE_TYPE = "*/*"
    }
}
