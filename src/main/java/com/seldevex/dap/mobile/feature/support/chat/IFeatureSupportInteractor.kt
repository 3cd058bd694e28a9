/*
 * Declares what the support chat screen needs from its domain layer: loading and sending messages,
 * files and images, opening documents, starting pickers, navigating, and remembering flags per
 * activity. Chat loading, sending, image saving and support setup are suspend functions, so
 * callers must run them from a coroutine, while file checks, navigation and flags are plain calls.
 */
package com.seldevex.dap.mobile.feature.support.chat

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.models.chat.ChatMessageItem
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.feature.support.chat.domain.entity.DownloadFileState
import com.seldevex.dap.mobile.feature.support.chat.domain.entity.responseState.GetChatItemsState
import com.seldevex.dap.mobile.feature.support.chat.domain.entity.responseState.SendChatItemState
import com.seldevex.dap.mobile.feature.support.chat.domain.entity.responseState.SendZendeskFileState
import com.seldevex.dap.mobile.feature.support.chat.domain.entity.responseState.SendZendeskImageState
import com.seldevex.dap.mobile.network.controller.profile.entity.SendOverbookingMessageEntity
import com.seldevex.dap.mobile.shared.support.SupportState
import java.io.File
import java.time.ZonedDateTime

interface IFeatureSupportInteractor {

    /**
     * Needs the current user, which loadUserData supplies.
     */
    suspend fun getZendeskChatItems(currentUser: UserData): GetChatItemsState

    suspend fun sendZendeskMessage(subject: String, message: String): SendChatItemState

    /**
     * File and image uploads take the same arguments but return distinct state types, so callers
     * handle each outcome separately.
     */
    suspend fun sendZendeskFile(
        file: File,
        fileName: String,
        mimeType: String,
        subject: String
    ): SendZendeskFileState

    suspend fun sendZendeskImage(
        file: File,
        fileName: String,
        mimeType: String,
        subject: String
    ): SendZendeskImageState

    suspend fun sendOverbookingMessage(activityId: Int): SendOverbookingMessageEntity

    /**
     * Accepts a MutableList, so the caller's list is open to change by the implementation.
     */
    suspend fun processMessages(items: MutableList<ChatMessageItem>): List<ChatMessageItem>

    fun checkFileState(fileName: String): DownloadFileState

    fun downloadFile(url: String, fileName: String): Long

    fun openDocument(id: Long, uri: Uri)

    fun openDocument(file: File, mimeType: String)

    fun openDocument(url: String)

    fun isNetworkAvailable(): Boolean

    fun isZendeskAvailable(): Boolean

    /**
     * Each picker takes a launcher registered by the caller, so the picked result comes back
     * through that launcher's own callback.
     */
    fun navigateToMakePhoto(result: ActivityResultLauncher<Intent>)

    fun navigateToSelectFile(result: ActivityResultLauncher<Intent>)

    fun navigateToSelectImage(result: ActivityResultLauncher<Intent>)

    fun navigateBack(hostController: NavHostController)

    fun navigateBack()

    fun routSettings()

    fun getImage(uri: Uri): Bitmap?

    fun getChatImageName(date: ZonedDateTime): String

    /**
     * The action lambda takes and returns nothing, so it can only signal a step, not carry a
     * result.
     */
    suspend fun saveImageLocal(bitmap: Bitmap, imageName: String, action: () -> Unit)

    suspend fun getSavedImage(fileName: String): File?

    suspend fun createFile(fileName: String): File?

    fun openImage(url: String)

    /**
     * Getter and setter for a single Boolean flag about the push sheet.
     */
    fun getNeedShowPushSheet(): Boolean

    fun saveNeedShowSupportPushSheet(needShow: Boolean)

    fun getAnalyticsParams(): Map<String, String>

    /**
     * Check and save methods come in pairs keyed by activityId, a Boolean query beside a call that
     * returns nothing.
     */
    fun checkNoGeoMessageSend(activityId: Int): Boolean

    fun saveNoGeoMessageSend(activityId: Int)

    fun checkFarForOutletMessageSend(activityId: Int): Boolean

    fun saveFarForOutletMessageSend(activityId: Int)

    fun checkTakeMessageSend(activityId: Int): Boolean

    fun saveTakeMessageSend(activityId: Int)

    fun isOverbookingMessageAlreadySend(activityId: Int): Boolean

    suspend fun loadUserData(): UserData

    suspend fun initSupport(): SupportState

    suspend fun markAllMessagesRead()
}
