/*
 * Contract for a support chat backend: upload files, send and fetch messages, and count or mark
 * unread ones. It also starts the chat from InitChatData and logs out. Suspend methods must run in
 * a coroutine, while logout, eltebexState, getUnreadMessageCount and markMessagesRead are plain
 * blocking calls.
 */
package com.seldevex.dap.mobile.shared.eltebex.domain

import com.seldevex.dap.mobile.shared.support.entity.InitChatData
import com.seldevex.dap.mobile.shared.support.entity.SupportFile

/**
 * Results return as EltebexResponse; only startEltebex and eltebexState report EltebexState.
 */
internal interface IEltebexRepository {
    suspend fun uploadFile(file: SupportFile) : EltebexResponse

    fun logout()

    suspend fun startEltebex(data: InitChatData) : EltebexState

    fun eltebexState(): EltebexState

    suspend fun addMessage(text: String) : EltebexResponse

    suspend fun getMessages(): EltebexResponse

    fun getUnreadMessageCount(): EltebexResponse

    fun markMessagesRead()
}
