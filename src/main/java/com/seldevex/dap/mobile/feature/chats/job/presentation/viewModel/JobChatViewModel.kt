/*
 * Drives a job-related chat screen by turning interactor results into ChatState values pushed
 * through viewState. loadVacancy fills vacancy, roomUserInfo and userData, and the send methods
 * read vacancy.id and roomUserInfo from there, so sends made before a successful load use the
 * default objects. Each send or upload path that emits RefreshEvent later emits CloseEvent; on
 * failure, CloseEvent comes before ShowErrorEvent. The messages field holds the list last passed
 * to setupMessages, and sendMessage rebuilds the list from it.
 */
package com.seldevex.dap.mobile.feature.chats.job.presentation.viewModel

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.ChatMessageType
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkStatus
import com.seldevex.dap.mobile.core.domain.entity.models.chat.ChatMessageItem
import com.seldevex.dap.mobile.core.domain.entity.models.chat.ChatShiftDetail
import com.seldevex.dap.mobile.core.domain.entity.models.user.RoomUserInfoChatDetails
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.DetailedVacancyItem
import messageresult.MessageFailure
import messageresult.MessageSuccess
import chatresult.FileReady
import chatresult.FileStream
import chatresult.FileTooLarge
import chatresult.UploadFailure
import chatresult.VacancyError
import chatresult.VacancySuccess
import strings.StringProvider
import activitystatus.ActivitySuccess
import java.time.ZonedDateTime
import chatstate.ChatState
import chatstate.CloseEvent
import chatstate.MessagesState
import chatstate.NewMessageEvent
import chatstate.RefreshEvent
import chatstate.ShowErrorEvent
import chatstate.ShowMessageEvent
import chatstate.SubtitleState
import chatstate.TitleState
import chatstate.VacancyState
import base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import logging.Logger
import chatinteractor.ChatActions
import resutil.pluralString

class JobChatViewModel(
    internal val interactor: ChatActions,
    private val stringProvider: StringProvider
) : BaseViewModel() {

    /**
     * Flags read by other methods: isChatAvailable picks the branch in checkActivityStatus, and
     * isReadOnly is copied from the vacancy there.
     */
    var vacancyId: Int = 0
    var isChatAvailable: Boolean = false
    var isReadOnly: Boolean = false
    var isVacancyLoaded: Boolean = false

    /**
     * Each value assigned here goes to active observers as it is set, so back-to-back assignments
     * such as CloseEvent then ShowErrorEvent are seen in that order.
     */
    val viewState = MutableLiveData<ChatState>()
    internal var roomId: String = "room_0"
    internal var vacancy = DetailedVacancyItem()
    internal var shiftDetail = ChatShiftDetail()
    private var userData = UserData()
    private var roomUserInfo = RoomUserInfoChatDetails()
    /**
     * Holds the list last passed to setupMessages; sendMessage builds the next list from it
     * together with userData.
     */
    private var messages = listOf<ChatMessageItem>()
    internal var lastUpdateTime = -1L

    fun loadVacancy(
        vacancyId: Int,
        workActivityId: String
    ) {
        // Emits RefreshEvent before the fetch starts; both result branches below end with
        // CloseEvent.
        viewState.value = RefreshEvent
        launchJob {
            val result = interactor.fetchVacancy(roomId, this@JobChatViewModel.vacancyId)
            when (result) {
                is VacancyError -> {
                    viewState.value = CloseEvent
                    viewState.value = ShowErrorEvent(result.message)
                    setupMessages(result.messages)
                }
                is VacancySuccess -> {
                    vacancy = result.vacancy
                    roomUserInfo = result.roomUserInfo
                    userData = result.userData
                    isVacancyLoaded = true
                    // Runs only after vacancy is assigned, because checkActivityStatus reads
                    // vacancy.isReadOnly, the client company name and vacancy.id; needRetry is
                    // false on this first check.
                    checkActivityStatus(vacancy.id, workActivityId, needRetry = false)
                    setupMessages(result.messages)
                    // For example, three chat members pass count 3, and the same 3 as the format
                    // argument, so the matching plural form shows the number 3.
                    val participants = result.chat.chatMembers.size
                    viewState.value = SubtitleState(
                        title = pluralString(
                            context = stringProvider.context,
                            resId = R.plurals.job_chat_participants_number,
                            count = participants,
                            participants
                        )
                    )
                    viewState.value = CloseEvent
                }
            }
        }.invokeOnCompletion {
            resetRoomMessages()
        }
    }

    private fun resetRoomMessages() {
        launchJob {
            interactor.clearRoomMessages(vacancy.id)
        }
    }



    /**
     * Shows the message at once through NewMessageEvent and sends it in the background; a
     * successful send changes nothing more, and a failure only emits ShowErrorEvent.
     */
    fun sendMessage(message: String) {
        val chatMessageItem = ChatMessageItem(
            firstName = roomUserInfo.userInfoChatDetails?.userInfoChat?.firstName.orEmpty(),
            lastName = roomUserInfo.userInfoChatDetails?.userInfoChat?.lastName.orEmpty(),
            messageType = ChatMessageType.Employment,
            userAvatar = roomUserInfo.userInfoChatDetails?.userInfoChat?.avatar.orEmpty(),
            message = message,
            time = ZonedDateTime.now()
        )

        viewState.value = NewMessageEvent(chatMessageItem)

        val sendMessage = chatMessageItem.message
        // The item's time may be null as far as this code is concerned, so the current time is
        // used as a fallback.
        val time = chatMessageItem.time ?: ZonedDateTime.now()
        // vacancy.id is read now, before the coroutine starts, so the send uses the id at the
        // moment of the call.
        val id = vacancy.id

        launchJob {
            when (val result = interactor.sendTextMessage(id, sendMessage, time)) {
                is MessageFailure -> {
                    viewState.value = ShowErrorEvent(result.message)
                }
                MessageSuccess -> {
                    Logger.tag("JobChatViewModel")
                    Logger.debug("sendMessage - no need action")
                }
            }

        }

        // Runs right away, without waiting for the send result, and rebuilds the list from the
        // stored messages and userData.
        val buildMessages = interactor.buildMessages(messages, userData)
        setupMessages(buildMessages)
    }

    /**
     * When the chat is available, only the title is set. Otherwise VacancyState is shown and the
     * activity status is fetched; only a WORK_CANCELED status leads to further action.
     */
    fun checkActivityStatus(
        vacancyId: Int,
        workActivityId: String,
        needRetry: Boolean
    ) {
        if (isChatAvailable) {
            isReadOnly = vacancy.isReadOnly
            // An empty workActivityId falls back to the client company name, and to an empty
            // string if there is no company.
            val title = workActivityId.ifEmpty {
                vacancy.clientCompany?.name.orEmpty()
            }
            viewState.value = TitleState(
                title = title,
                isChatReadOnly = isReadOnly
            )
        } else {
            viewState.value = VacancyState(vacancy, needRetry)
            launchJob {
                when (val result = interactor.fetchActivityStatus(vacancyId)) {
                    is ActivitySuccess -> {
                        if (result.activity.workStatus == WorkStatus.WORK_CANCELED) {
                            val message = stringProvider.context.getString(
                                R.string.fragment_job_chat_work_is_canceled
                            )
                            // The lambda runs interactor.exitChat when the message's action is
                            // invoked, so that call happens only from the UI side.
                            viewState.value = ShowMessageEvent(message) {
                                interactor.exitChat()
                            }
                        }
                    }
                    else -> {
                        Logger.tag("JobChatViewModel")
                        Logger.debug("checkActivityStatus - no need action")
                    }
                }

            }
        }
    }

    /**
     * checkFileSize returns one of three outcomes: FileReady uploads from the uri, FileTooLarge
     * shows the maximum-size hint without RefreshEvent, and FileStream uploads the stream it
     * carries along with the file's name, MIME type and extension.
     */
    fun sendFile(
        fileName: String,
        mimeType: String,
        extension: String,
        uri: Uri,
        fileSize: Long,
        time: ZonedDateTime
    ) {
        launchJob {
            when (val size = interactor.checkFileSize(fileSize, uri)) {
                // Each upload runs in its own nested job, started only after the size check has
                // returned.
                FileReady -> {
                    launchJob {
                        viewState.value = RefreshEvent
                        when (val result = interactor.sendFileFromUri(vacancy.id, uri, roomUserInfo, time)) {
                            is UploadFailure -> {
                                viewState.value = CloseEvent
                                viewState.value = ShowErrorEvent(result.message)
                            }
                            else -> {
                                viewState.value = CloseEvent
                            }
                        }
                    }
                }
                FileTooLarge -> {
                    val message = stringProvider.context.getString(R.string.fragment_job_chat_max_upload_hint)
                    viewState.value = ShowErrorEvent(message)
                }
                is FileStream -> {
                    val afd = size.stream
                    launchJob {
                        viewState.value = RefreshEvent
                        val result = interactor.uploadFileStream(
                            time = time,
                            afd = afd,
                            fileName = fileName,
                            mimeType = mimeType,
                            extension = extension,
                            vacancyId = vacancy.id,
                            userInfo = roomUserInfo
                        )
                        when (result) {
                            is UploadFailure -> {
                                viewState.value = CloseEvent
                                viewState.value = ShowErrorEvent(result.message)
                            }
                            else -> {
                                viewState.value = CloseEvent
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The bitmap goes only to compressAndSendImage; the upload in the callback is sent from the
     * uri, with the same time value.
     */
    fun setupImage(bitmap : Bitmap, uri: Uri, time: ZonedDateTime) {
        launchJob {
            interactor.compressAndSendImage(bitmap, time) {
                launchJob {
                    viewState.value = RefreshEvent
                    when (val result = interactor.sendImageFromUri(vacancy.id, uri, roomUserInfo, time)) {
                        is UploadFailure -> {
                            viewState.value = CloseEvent
                            viewState.value = ShowErrorEvent(result.message)
                        }
                        else -> {
                            viewState.value = CloseEvent
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on Dispatchers.Main because LiveData.value may only be set on the main thread, and this
     * also keeps updates to messages on that one thread.
     */
    fun setupMessages(newMessages: List<ChatMessageItem>) {
        launchJob(Dispatchers.Main) {
            messages = newMessages
            viewState.value = MessagesState(newMessages)
        }
    }

    /**
     * Follows the same RefreshEvent and CloseEvent pattern as the other uploads, using the current
     * vacancy.id and roomUserInfo.
     */
    fun sendPhoto(time: ZonedDateTime) {
        launchJob {
            viewState.value = RefreshEvent
            when (val result = interactor.sendPhotoMessage(time, vacancy.id, roomUserInfo)) {
                is UploadFailure -> {
                    viewState.value = CloseEvent
                    viewState.value = ShowErrorEvent(result.message)
                }
                else -> {
                    viewState.value = CloseEvent
                }
            }
        }

    }
}
