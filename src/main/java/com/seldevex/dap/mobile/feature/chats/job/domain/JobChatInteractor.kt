/*
 * Runs a job chat screen. It loads the vacancy, room, participant and user data, uploads images,
 * photos and files, sends messages, and rebuilds the message list from cached messages. Network
 * calls go through ChatRepository with a token read fresh from StorageManager, and anything
 * visible goes to ChatRouter. uploadImage, uploadPhoto, uploadFile and uploadFileFromStream share
 * one path: build a ChatMessageItem from the room's author info, upload the content, turn the
 * first returned link into message data for the router, and only then call sendMessage on the
 * repository. getLocalMessages removes and rebuilds day headers, sets avatar flags and message
 * types, and drops duplicates.
 */
package com.seldevex.dap.mobile.feature.chats.job.domain

import android.content.BroadcastReceiver
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.datastore.preferences.protobuf.m_2
import com.google.android.gms.internal.play_billing.s2_2
import com.google.gson.internal.f_2
import com.seldevex.dap.mobile.core.domain.entity.enums.ChatFileType
import com.seldevex.dap.mobile.core.domain.entity.enums.ChatMessageType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.models.chat.ChatMessageData
import com.seldevex.dap.mobile.core.domain.entity.models.chat.ChatMessageItem
import com.seldevex.dap.mobile.core.domain.entity.models.chat.ChatShiftDetail
import com.seldevex.dap.mobile.core.domain.entity.models.chat.FileData
import com.seldevex.dap.mobile.core.domain.entity.models.participants.ParticipantsData
import com.seldevex.dap.mobile.core.domain.entity.models.user.RoomUserInfoChatDetails
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.DetailedVacancyItem
import com.seldevex.dap.mobile.core.images.model.PhotoType
import com.seldevex.dap.mobile.receivers.DownloadFilesReceiver
import com.seldevex.dap.mobile.storage.domain.StorageManager
import cm.DownloadResult
import cp.ChatMessageComparator
import cp.ChatMessageDayComparator
import d.IntentLauncher
import dp.MessageFailure
import dp.MessageResult
import dp.MessageSuccess
import dp.ParticipantsFailure
import dp.ParticipantsSuccess
import dp.PhotoUploadFailure
import dp.PhotoUploadSuccess
import dp.RoomInfoFailure
import dp.RoomInfoSuccess
import dp.VacancyFailure
import dp.VacancySuccess
import ep.ChatMessageDataResult
import ep.DownloadStarted
import ep.FileSourceNotFound
import ep.FileSourceStream
import ep.FileSourceTooLarge
import ep.NoActionResult
import ep.NoMessageData
import ep.NoUpload
import ep.UploadComplete
import ep.UploadFailure
import ep.UploadResult
import ep.VacancyByIdFailure
import ep.VacancyByIdLoaded
import hp.ChatReceiver
import io0.RoomInfoResponse
import kotlin.collections.ArrayList
import ky.UserDataEmpty
import ky.UserDataError
import ky.UserDataLoaded
import wa1.Logger2
import zo.ChatActions
import zo.ChatRepository
import zo.ChatRouter
import zt0.toLocalDateTimeString
import java.io.File
import java.io.InputStream
import java.time.ZonedDateTime
import lu.UserSessionInteractor
import ml.ImagesRepository
import yt0.DownloadFilesService
import fp.StringProvider

/**
 * Implements ChatActions and holds no mutable fields of its own. Persistent state such as the
 * token, the user, the room info and the cached messages lives in storageManager, so the order in
 * which those values are saved matters to later reads.
 */
class JobChatInteractor(
    val repository: ChatRepository,
    val userSessionInteractor: UserSessionInteractor,
    val router: ChatRouter,
    private val imagesRepository: ImagesRepository,
    private val downloadFilesService: DownloadFilesService,
    private val storageManager: StorageManager,
    private val stringProvider: StringProvider
) : ChatActions {

    /**
     * Collects everything the chat screen needs for one vacancy. It returns VacancyByIdLoaded when
     * no error was recorded and VacancyByIdFailure otherwise. Both results carry the cached
     * messages for vacancyKey, so message history is returned even when loading fails.
     */
    override suspend fun getVacancyById(
        vacancyKey: String,
        id: Int
    ): Any? {
        var token = getToken()
        // Keeps only the last failure seen. Later steps overwrite earlier ones, so a user-data
        // error replaces a participants error, which in turn replaces a room-info error.
        var error: String? = null
        var vacancyResult = repository.getVacancy(
            token = token,
            id = id,
        )
        // These defaults are what VacancyByIdLoaded carries for any step that did not succeed. For
        // example, a RoomInfoFailure whose error is empty leaves error empty, so the loaded result
        // holds an empty RoomUserInfoChatDetails.
        var vacancy: DetailedVacancyItem = DetailedVacancyItem()
        var roomInfo: RoomUserInfoChatDetails = RoomUserInfoChatDetails()
        var participants: ParticipantsData = ParticipantsData()
        var userData: UserData = UserData()

        // The profile source depends on the stored role. Candidates load their profile and
        // employees load their user data. Any other role, including UNDEFINED, yields
        // UserDataEmpty and skips loading. This request runs before the vacancy result is
        // inspected.
        var userDataResult = getUserRole().let { role ->
            when (role) {
                UserRole.CANDIDATE -> userSessionInteractor.loadProfile()
                UserRole.EMPLOYEE -> userSessionInteractor.loadUserData()
                else -> UserDataEmpty
            }
        }

        when (vacancyResult) {
            is VacancySuccess -> {
                vacancy = vacancyResult.vacancy
                // Room info and participants are requested only after the vacancy loaded, because
                // the participants request needs vacancy.id.
                val roomInfoResult = repository.getRoomUserInfo(
                    token = token,
                    vacancyKey = vacancyKey,
                )
                when (roomInfoResult) {
                    is RoomInfoFailure -> {
                        error = roomInfoResult.error
                    }

                    is RoomInfoSuccess -> {
                        // Only a successful lookup saves the room info and room key and asks the
                        // router to refresh. A failed lookup records its error but still lets the
                        // participants request run.
                        roomInfo = roomInfoResult.roomInfo
                        storageManager.saveRoomInfo(roomInfo)
                        storageManager.saveRoomKey(vacancyKey)
                        refreshScreen()
                    }
                }

                val participantsResult = repository.getParticipants(
                    token = token,
                    vacancyId = vacancy.id,
                )
                when (participantsResult) {
                    is ParticipantsFailure -> {
                        error = participantsResult.error
                    }

                    is ParticipantsSuccess -> {
                        participants = participantsResult.participants
                    }
                }
            }
            is VacancyFailure -> {
                error = vacancyResult.error
            }

        }
       when (userDataResult) {
            is UserDataError -> {
            error = userDataResult.error
            }
            is UserDataLoaded -> {
                userData = userDataResult.user
                // The loaded user is saved to storage before getCachedMessages runs, and
                // getCachedMessages receives the same user object.
                storageManager.saveUser(userData)
            }
           UserDataEmpty -> {
               Logger2.log(message = "getVacancyById - UserDataErrorLoad - no need action")
           }
        }

        // Any non-empty error selects the failure branch. Null and "" both count as no error, so
        // error!! cannot throw here.
        return if (error.isNullOrEmpty().not()){
             VacancyByIdFailure(error!!, getCachedMessages(userData,vacancyKey))
        }else {
            VacancyByIdLoaded(vacancy,roomInfo,participants,userData,getCachedMessages(userData,vacancyKey))
        }
    }

    override suspend fun uploadImage(
        chatId: Int,
        imageUri: Uri,
        roomInfo: RoomUserInfoChatDetails,
        zonedDateTime: ZonedDateTime
    ) : UploadResult{
        var messageType = ChatMessageType.Image
        // The timestamped name becomes the item's file name, while the temporary file is created
        // under that name with the 10,485,760-byte limit. If createFile returns null, NoUpload is
        // returned before anything is uploaded.
        var fileName = imagesRepository.createImageName(zonedDateTime)
        var tempFile = imagesRepository.createFile(
            imageUrl = fileName,
            maxSize = MAX_FILE_SIZE_IN_BYTES
        ) ?: return  NoUpload

        // imageUri is kept on the item and passed on as the file data's imageUri, so the local
        // copy stays linked to the uploaded link.
        return createMessageItem(zonedDateTime, imageUri, fileName, roomInfo, messageType).let { item ->
            updateMessageAfterUpload(
                file = tempFile,
                item = item,
                uri = imageUri,
                chatId = chatId,
                fileType = ChatFileType.IMAGE,
                roomInfo = roomInfo
            )
        } ?: NoUpload
    }

    override suspend fun uploadPhoto(
        zonedDateTime: ZonedDateTime,
        chatId: Int,
        roomInfo: RoomUserInfoChatDetails
    ) : UploadResult {
        val messageType = ChatMessageType.Image
        // Unlike uploadImage, the temporary file is created under the fixed
        // PhotoType.ChatPhoto.value name, and the item gets a separate timestamped name.
        val tempFile = imagesRepository.createFile(
            imageUrl = PhotoType.ChatPhoto.value,
            maxSize = MAX_FILE_SIZE_IN_BYTES
        ) ?: return NoUpload

        // With epochSecond 1000 this gives PhotoType.ChatPhoto.value followed by "_1000". Photos
        // taken within the same second therefore share a name.
        val fileName =
            PhotoType.ChatPhoto.value + DELIMITER_UNDER_LINE + zonedDateTime.toInstant().epochSecond

        return createMessageItem(
            zonedDateTime = zonedDateTime,
            uri = null,
            fileName = fileName,
            roomInfo = roomInfo,
            messageType = messageType
        ).let { item ->
            updateMessageAfterUpload(
                file = tempFile,
                item = item,
                uri = null,
                chatId = chatId,
                fileType = ChatFileType.PHOTO,
                roomInfo = roomInfo
            )
        } ?: NoUpload
    }

    override suspend fun uploadFile(
        chatId: Int,
        fileUri: Uri,
        roomInfo: RoomUserInfoChatDetails,
        zonedDateTime: ZonedDateTime
    ) : UploadResult  {
        val messageType = ChatMessageType.File

        // The uri's path is used directly as a local file path. A uri without a path gives
        // File(""), whose name is empty.
        var file = File(fileUri.path ?: "")
        var name = file.name

        return createMessageItem(
            zonedDateTime = zonedDateTime,
            uri = null,
            fileName = name ?: "",
            roomInfo = roomInfo,
            messageType = messageType
        ).let { item ->
            updateMessageAfterUpload(
                file = file,
                item = item,
                chatId = chatId,
                roomInfo = roomInfo
            )
        }
    }

    /**
     * Stream variant. The caller supplies the name, MIME type and extension, and no size limit is
     * checked here; getFileSource is where the 1,048,576-byte check happens.
     */
    override suspend fun uploadFileFromStream(
        zonedDateTime: ZonedDateTime,
        inputStream: InputStream,
        fileName: String,
        mimeType: String,
        fileExtension: String,
        chatId: Int,
        roomInfo: RoomUserInfoChatDetails
    ): UploadResult  {
        val messageType = ChatMessageType.File

        return createMessageItem(
            zonedDateTime = zonedDateTime,
            uri = null,
            fileName = fileName,
            roomInfo = roomInfo,
            messageType = messageType
        ).let { item ->
            updateMessageAfterUpload(
                inputStream = inputStream,
                mimeType = mimeType,
                fileExtension = fileExtension,
                item = item,
                chatId = chatId,
                roomInfo = roomInfo
            )
        }
    }

    /**
     * Image and photo overload, uploading through repository.uploadImage. A failure returns
     * UploadFailure without touching the router. On success, the first returned link, or "" when
     * there is none, goes into the message data, the data is handed to the router, and
     * sendMessageAfterUpload supplies the final result.
     */
    suspend fun updateMessageAfterUpload(
        file: File,
        item: ChatMessageItem,
        chatId: Int,
        uri: Uri?,
        roomInfo: RoomUserInfoChatDetails,
        fileType: ChatFileType
    ) : UploadResult {
        var token = getToken()

        return when (val uploadResult = repository.uploadImage(token, file)) {
            is PhotoUploadFailure -> UploadFailure(uploadResult.error)
            is PhotoUploadSuccess -> {
                // Only PHOTO copies the link into item.imageUrl, because photo items have no local
                // uri to display. IMAGE items keep their uri, and FILE does nothing on this path.
                when (fileType) {
                    ChatFileType.IMAGE -> {

                    }
                    ChatFileType.PHOTO -> {
                        item.imageUrl = uploadResult.response.links.firstOrNull() ?: ""
                    }
                    ChatFileType.FILE -> {

                    }
                }

                // The message data is stamped with the moment the upload finished, not with the
                // time the item was created.
                createMessageData(
                    item = item,
                    zonedDateTime = ZonedDateTime.now(),
                    link = uploadResult.response.links.firstOrNull() ?: "",
                    imageUri = uri,
                    roomInfo = roomInfo
                ).let {messageResult ->
                    when (messageResult) {
                        is ChatMessageDataResult -> router.addMessage(messageResult.data)
                        // NoMessageData arises when the item has no file name. The router is then
                        // skipped, but the message is still sent below.
                        NoMessageData -> {}
                    }
                }
                sendMessageAfterUpload(chatId)
            }
        }
    }

    /**
     * File overload. The extension is derived from the path and passed to repository.uploadFile.
     * Message data is built with isFile set, so its file entry gets the "txt" content type.
     */
    suspend fun updateMessageAfterUpload(
        file: File,
        item: ChatMessageItem,
        chatId: Int,
        roomInfo: RoomUserInfoChatDetails
    ): UploadResult  {
        var token = getToken()
        // For "/data/report.pdf", lastIndexOf finds ".pdf" and the dot is removed, giving "pdf". A
        // path with no dot gives index -1, substring throws, and the extension falls back to "".
        var fileExtension = try {
            file.absolutePath.substring(file.absolutePath.lastIndexOf ("."))
                .replace (".","")
        } catch (e : Exception){
            e.printStackTrace()
            ""
        }

        return when (val uploadResult = repository.uploadFile(token, file, fileExtension)) {
            is PhotoUploadFailure -> UploadFailure(uploadResult.error)
            is PhotoUploadSuccess -> {
                item.imageUrl = uploadResult.response.links.firstOrNull() ?: ""
                item.userId = getToken()

                createMessageData(
                    item = item,
                    zonedDateTime = ZonedDateTime.now(),
                    link = uploadResult.response.links.firstOrNull() ?: "",
                    isFile = true,
                    roomInfo = roomInfo
                ).let {messageResult ->
                    when (messageResult) {
                        is ChatMessageDataResult -> router.addMessage(messageResult.data)
                        NoMessageData -> {}
                    }
                }
                sendMessageAfterUpload(chatId)
            }
        }
    }

    /**
     * Stream overload. It behaves like the file overload, except that the caller supplies the
     * extension and the MIME type goes to repository.uploadFileStream.
     */
    suspend fun updateMessageAfterUpload(
        inputStream: InputStream,
        mimeType: String,
        fileExtension: String,
        item: ChatMessageItem,
        chatId: Int,
        roomInfo: RoomUserInfoChatDetails
    ): UploadResult  {
        val token = getToken()

        return when (val uploadResult = repository.uploadFileStream(token, inputStream, mimeType, fileExtension)) {
            is PhotoUploadFailure -> UploadFailure(uploadResult.error)
            is PhotoUploadSuccess -> {
                item.imageUrl = uploadResult.response.links.firstOrNull() ?: ""

                createMessageData(
                    item = item,
                    zonedDateTime = ZonedDateTime.now(),
                    link = uploadResult.response.links.firstOrNull() ?: "",
                    isFile = true,
                    roomInfo = roomInfo
                ).let {messageResult ->
                    when (messageResult) {
                        is ChatMessageDataResult -> router.addMessage(messageResult.data)
                        NoMessageData -> {}
                    }
                }
                sendMessageAfterUpload(chatId)
            }
        }
    }

    /**
     * The stream is opened before the size is checked, so a too-large source closes it again. For
     * example, 2,000,000 bytes exceeds 1,048,576, which gives FileSourceTooLarge. Within the
     * limit, a null stream gives FileSourceNotFound and any other stream is wrapped in
     * FileSourceStream.
     */
    override fun getFileSource(sizeInBytes: Long, fileUri: Uri): s2_2 {
        val inputStream = imagesRepository.openInputStream(fileUri)
        return if (sizeInBytes > MAX_SOURCE_FILE_SIZE_IN_BYTES) FileSourceTooLarge.also { inputStream?.close() }
        else inputStream?.let { FileSourceStream(it) } ?: FileSourceNotFound
    }

    /**
     * Final step of every successful upload. MessageSuccess maps to UploadComplete, and
     * MessageFailure maps to UploadFailure carrying the same error text.
     */
    suspend fun sendMessageAfterUpload(chatId: Int) : UploadResult {
        val token = getToken()
        val messageResult = repository.sendMessage(token, chatId)

        return when (messageResult) {
            MessageSuccess -> UploadComplete
            is MessageFailure -> {
                UploadFailure(messageResult.error)
            }
        }
    }

    override fun setMessagesRead(
        chatId: Int,
        isSuccess: Boolean
    ) {
        router.setMessagesRead(chatId, isSuccess)
    }

    override suspend fun sendTextMessage(
        chatId: Int,
        message: String,
        zonedDateTime: ZonedDateTime
    ): MessageResult {
        val token = getToken()

        // The text itself goes only to the router, which runs before the repository send. The
        // repository call receives just the token and the chat id.
        router.sendTextMessage(message, zonedDateTime)
        return repository.sendMessage(token, chatId)
    }

    /**
     * When a file with this title already exists locally, it is shown through the router and
     * NoActionResult is returned. Otherwise a download starts and its id is returned in
     * DownloadStarted, so the caller can match the later completion broadcast.
     */
    override fun downloadFile(
        url: String,
        fileName: String
    ): DownloadResult {
        val fileTitle = fileName
        val file = downloadFilesService.getFile(fileTitle)

        if (file != null && file.exists()){
            val existingFile = downloadFilesService.getFile(fileTitle)
            val fileExt = f_2.b(fileTitle)
            if (existingFile != null) {
                val authority = imagesRepository.getAuthority()
                router.showFile(existingFile, fileExt, authority)
            }
        } else {
            val downloadId = downloadFilesService.download(url, fileTitle)
            return DownloadStarted(downloadId)
        }
        return NoActionResult
    }

    override fun openFile(
        file: ChatReceiver,
        downloadFilesReceiver: DownloadFilesReceiver
    ) {
        router.openFile(file, downloadFilesReceiver)
    }

    override fun openUrl(url: String) {
        router.openUrl(url)
    }

    override fun registerDownloadReceiver(downloadFilesReceiver: DownloadFilesReceiver) {
        router.registerDownloadReceiver(downloadFilesReceiver)
    }

    override fun registerReceiver(intentFilter: BroadcastReceiver) {
        router.registerReceiver(intentFilter)
    }

    /**
     * Turns raw items into the displayed list. Old headers are replaced by one header per day,
     * avatar flags and own-versus-support types are set, the list is sorted, and duplicates are
     * removed at three levels.
     */
    override fun getLocalMessages(
        items: List<ChatMessageItem>,
        user: UserData
    ): ArrayList<ChatMessageItem> {
        // The list is a new copy, so removing headers leaves the caller's list intact. The
        // elements are shared, though, so the avatar and type changes below also show in the
        // caller's objects.
        var list = items.toMutableList() as ArrayList<ChatMessageItem>

        val itemsForHeaders = ArrayList<ChatMessageItem>()
        for (item in list) {
            if (item.type == ChatMessageType.Header) itemsForHeaders.add(item)
        }
        // Existing headers are dropped so they can be rebuilt for exactly the days that are
        // present.
        list.removeAll(itemsForHeaders)

        // Only messages from the given user get that user's avatar. Every flag is reset, so the
        // pass below decides visibility from scratch.
        list.forEach { chatItem ->
            if (chatItem.userId == user.uuid) {
                chatItem.avatarUrl = user.avatar ?: ""
            }
            chatItem.showAvatar = false
        }

        // Walking backwards, the avatar is shown only where the sender changes
        var previousId = ""
        // For sender ids [A, A, B], the reversed walk marks B (after "") and the second A (after
        // B) as showing, and the first A (after A) as hidden. The flags follow the unsorted input
        // order.
        list.asReversed().forEach { curAdapter ->
            curAdapter.showAvatar = curAdapter.userId != previousId
            previousId = curAdapter.userId ?: ""
        }

        // The loop iterates the original items, which may include old headers. Because new headers
        // are added to list, later items on the same day find them, so each day gets one header.
        // Three messages on two days yield two headers.
        items.forEach {
            val day = stringProvider.getDay(it)

            val result = list.firstOrNull {
                it.type == ChatMessageType.Header && it.day() == day
            } == null
            if (result) {
                list.add(
                    ChatMessageItem("", "", ChatMessageType.Header, "", it.time?.toLocalDateTimeString(), "")
                )
            }
        }

        // Sorting happens only after headers are added, so they take their places among the
        // messages.
        if (list.size > 1) list.sortWith(ChatMessageComparator())

        // Messages of other users are shown as support messages, own ones as regular messages
        for (i in list){
            // A message counts as another user's only when its userId is non-null and matches
            // neither the token nor the user's uuid. A null userId is therefore treated as one of
            // the user's own messages.
            if (i.userId != null  && i.userId != getToken() && i.userId != user.uuid){
                when (i.type) {
                    ChatMessageType.Employment -> {
                        i.type = ChatMessageType.Support
                    }

                    ChatMessageType.File -> {
                        i.type = ChatMessageType.SupportFile
                    }

                    ChatMessageType.Image -> {
                        i.type = ChatMessageType.SupportImage
                    }
                    else -> {
                        Logger2.log(message = "getLocalMessages - no need action")
                    }
                }
            }else{
                when (i.type){
                    ChatMessageType.Support -> {
                        i.type =  ChatMessageType.Employment
                    }

                    ChatMessageType.SupportFile -> {
                        i.type =  ChatMessageType.File
                    }

                    ChatMessageType.SupportImage -> {
                        i.type =  ChatMessageType.Image
                    }
                    else -> {
                        Logger2.log(message = "getLocalMessages - no need action")
                    }
                }
            }
        }

        // Items that match on all ten listed fields collapse to the first one in sorted order.
        var list2 = list.distinctBy { item ->
            listOf(
                item.userName,
                item.userSurname,
                item.type,
                item.avatarUrl,
                item.userId,
                item.time,
                item.message,
                item.imageUrl,
                item.imageUri,
                item.fileName
            )
        }.toMutableList() as ArrayList<ChatMessageItem>

        if(list2.isNotEmpty()) {
            // Passing through a hash set loses the order, so the day comparator re-sorts the list.
            var set2 = list2.toHashSet()
            list2.clear()
            list2.addAll(set2)
            if (list2.size > 1) list2.sortWith(ChatMessageDayComparator())
        }

        // The walk runs from the end and removes the earlier item of each matching pair, so a run
        // of copies collapses to its last one. For [X, X', Y], where X' matches X without the uri,
        // index 1 removes X and leaves [X', Y].
        for (i in list2.size-1 downTo 1) {
            if (list2[i].checkSameWithoutUri(list2[i-1])) {
                list2.removeAt(i-1)
            }
        }

        return list2
    }

    /**
     * Rebuilds message items from the messages stored for roomKey and sends them through the same
     * pipeline as live items, so the cached history gets headers and avatars the same way.
     */
    fun getCachedMessages(
        user: UserData,
        roomKey: String
    ) : ArrayList<ChatMessageItem> {
        val cachedMessages = storageManager.dataSource.getMessages(roomKey).map {
            ChatMessageData().apply {
                // A stored date that cannot be parsed is logged and replaced with the current
                // time. The message is kept, but it sorts as newest.
                date = try {
                    ZonedDateTime.parse(it.message.date)
                }catch (e : Throwable){
                    Logger2.logError(e)
                    ZonedDateTime.now()
                }
                files = it.files.map { imageData ->
                    FileData().apply {
                        name = imageData.name ?: ""
                        url = imageData.url ?: ""
                        contentType = imageData.contentType ?: ""
                        imageUri = imageData.imageUri ?: ""

                    }
                }
                role = it.message.role ?: ""
                avatarUrl = it.message.avatarUrl ?: ""
                jabberName = it.message.jabberName ?: ""
                text = it.message.text ?: ""
                lastName = it.message.lastName ?: ""
                firstName = it.message.firstName ?: ""
                uuid = it.message.uuid ?: ""
            }
        }
        val messages = mutableListOf<ChatMessageItem>()
        cachedMessages.forEach { cachedMessage ->
            when {
                // Messages with files expand through convertToMessageItems. Messages without files
                // become a single item.
                cachedMessage.files.isNotEmpty() -> {
                    messages.addAll(cachedMessage.convertToMessageItems())
                }
                else -> {
                    messages.add(cachedMessage.convertToMessageItem())
                }
            }
        }
        return getLocalMessages(messages,user)
    }

    override suspend fun getMessageInfo(chatId: Int): MessageResult {
        val token = getToken()
        return repository.getMessageInfo(token, chatId)
    }

    override suspend fun getRoomInfo(chatId: Int): RoomInfoResponse {
        val token = getToken()
        return repository.getRoomInfo(token, chatId)
    }

    /**
     * Read again on every call rather than cached, so a token saved later is picked up by the next
     * request.
     */
    fun getToken(): String {
        val user = storageManager.dataSource
        return user.token
    }

    /**
     * A missing role becomes UNDEFINED, which getVacancyById treats as having no profile to load.
     */
    override fun getUserRole(): UserRole {
        val user = storageManager.dataSource.getUser()
        return user.role ?: UserRole.UNDEFINED
    }

    override fun openShiftDetail(
        detail: ChatShiftDetail,
        isEmployee: Boolean
    ) {
        router.openShiftDetail(detail, isEmployee)
    }

    override fun goBack() {
        router.goBack()
    }

    /**
     * Only compresses and saves the bitmap locally under a timestamped name. Nothing is uploaded
     * or sent here, and onCompressed is handed to the repository.
     */
    override suspend fun uploadBitmap(
        bitmap: Bitmap,
        zonedDateTime: ZonedDateTime,
        onCompressed: () -> Unit
    ) {
        val imageUrl = imagesRepository.createImageName(zonedDateTime)
        imagesRepository.saveBitmap(
            bitmap = bitmap,
            imageUrl = imageUrl,
            onCompressed = onCompressed
        )
    }

    override fun loadBitmap(fileUri: Uri): Bitmap {
        return imagesRepository.loadBitmap(fileUri)
    }

    override fun clearRoom() {
        router.clearRoom()
    }

    override fun closeScreen() {
        router.closeScreen()
    }

    override fun registerCameraLauncher(cameraActivityResultLauncher: IntentLauncher<Intent>) {
        router.registerCameraLauncher(cameraActivityResultLauncher)
    }

    override fun registerPickerLauncher(pickerActivityActivityResultLauncher: IntentLauncher<Intent>) {
        router.registerPickerLauncher(pickerActivityActivityResultLauncher)
    }

    override fun showLoading() {
        router.showLoading()
    }

    override fun refreshScreen() {
        router.refreshScreen()
    }

    override fun openDownloadedFile(id: Long, uri: Uri) {
        val manager = downloadFilesService.downloadManager
        val mime = manager?.getMimeTypeForDownloadedFile(id) ?: "*/*"
        router.openDownloadedFile(uri, mime)
    }

    /**
     * Builds the ChatMessageData for an uploaded item. The author fields come from roomInfo, the
     * uuid from the stored user, and the role from the item type. Returns NoMessageData when no
     * file entry was added.
     */
    override fun createMessageData(
        item: ChatMessageItem,
        zonedDateTime: ZonedDateTime,
        link: String,
        imageUri: Uri?,
        isFile: Boolean,
        roomInfo: RoomUserInfoChatDetails
    ) : m_2 {
        val user = storageManager.dataSource.getUser()

        var role = ""

        val files = mutableListOf<FileData>().apply {
            // Only an item with a non-empty file name gets a FileData entry, and that entry alone
            // decides the result returned at the end. Its contentType is "txt" for any file and
            // "image" otherwise.
            if (item.fileName?.isNotEmpty() == true) {
                add(
                    FileData(
                        url = link,
                        contentType = if (isFile) FILES_TYPE else IMAGES_TYPE,
                        name = item.fileName ?: "",
                        imageUri = imageUri?.toString() ?: ""
                    )
                )
            }
        }

        // Own message types take the stored user's role value. Support types are labelled "ADMIN",
        // and headers keep an empty role.
        when (item.type){
            ChatMessageType.Employment,
            ChatMessageType.File,
            ChatMessageType.Image -> {
                role = user.role?.value ?: ""
            }


            ChatMessageType.Support,
            ChatMessageType.SupportFile,
            ChatMessageType.SupportImage-> {
                role = "ADMIN"
            }
            else -> {}
        }

        val messageData = ChatMessageData(
            date = zonedDateTime,
            files = files,
            role = role,
            avatarUrl = roomInfo.userInfoChatDetails?.userInfoChat?.avatar ?: "",
            text = item.message,
            jabberName = roomInfo.userInfoChatDetails?.userInfoChat?.jabberName ?: "",
            lastName = roomInfo.userInfoChatDetails?.userInfoChat?.lastName ?: "",
            firstName = roomInfo.userInfoChatDetails?.userInfoChat?.firstName ?: "",
            uuid = user.uuid
        )
        return if (messageData.files.isNotEmpty()) ChatMessageDataResult(messageData) else NoMessageData
    }

    override fun registerIntentLauncher(shareActivityResultLauncher: IntentLauncher<Intent>) {
        router.registerIntentLauncher(shareActivityResultLauncher)
    }

    private companion object {
        const val DELIMITER_UNDER_LINE = "_"
        const val FILES_TYPE = "txt"
        const val IMAGES_TYPE = "image"
        /**
         * 10,485,760 = 10 × 1024 × 1024 bytes. It is passed to createFile for image and photo
         * temporary files.
         */
        const val MAX_FILE_SIZE_IN_BYTES = 10485760
        /**
         * 1,048,576 = 1024 × 1024 bytes. It is checked in getFileSource, so a stream source is
         * limited to a tenth of the temporary-file size.
         */
        const val MAX_SOURCE_FILE_SIZE_IN_BYTES = 1048576L

        /**
         * Creates the local item for an upload. The author names and avatar come from roomInfo,
         * with "" as the fallback, and the message text is always empty, so only the file name and
         * uri identify the content.
         */
        fun createMessageItem(
            zonedDateTime: ZonedDateTime,
            uri: Uri?,
            fileName: String,
            roomInfo: RoomUserInfoChatDetails,
            messageType: ChatMessageType
        ) : ChatMessageItem {
            return ChatMessageItem(
                userName = roomInfo.userInfoChatDetails?.userInfoChat?.firstName ?: "",
                userSurname = roomInfo.userInfoChatDetails?.userInfoChat?.lastName ?: "",
                type = messageType,
                avatarUrl = roomInfo.userInfoChatDetails?.userInfoChat?.avatar ?: "",
                time = zonedDateTime,
                "",
                imageUri = uri,
                fileName = fileName
            )
        }
    }
}
