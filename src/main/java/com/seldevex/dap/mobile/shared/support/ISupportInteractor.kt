package com.seldevex.dap.mobile.shared.support

import com.seldevex.dap.mobile.shared.support.entity.CustomAttributes
import com.seldevex.dap.mobile.shared.support.entity.InitChatData
import com.seldevex.dap.mobile.shared.support.entity.SupportFile

/**
 * The support chat as the features see it: start a session for the user, send messages and
 * files, read the history and the unread count, and end the session on logout.
 */
interface ISupportInteractor {

    suspend fun initSupport(data: InitChatData): SupportState

    /** True once a chat session is running. */
    fun isSupportAvailable(): Boolean

    suspend fun sendMessage(customAttributes: CustomAttributes, subject: String, text: String): SupportState

    suspend fun uploadFile(customAttributes: CustomAttributes, file: SupportFile): SupportState

    suspend fun getMessages(): SupportState

    suspend fun unreadMessagesCount(): Int

    fun markRequestRead()

    fun logout()
}
