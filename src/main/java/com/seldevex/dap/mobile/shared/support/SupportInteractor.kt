package com.seldevex.dap.mobile.shared.support

import com.seldevex.dap.mobile.shared.eltebex.domain.EltebexResponse
import com.seldevex.dap.mobile.shared.eltebex.domain.EltebexResponseResult
import com.seldevex.dap.mobile.shared.eltebex.domain.EltebexState
import com.seldevex.dap.mobile.shared.eltebex.domain.IEltebexRepository
import com.seldevex.dap.mobile.shared.support.entity.CustomAttributes
import com.seldevex.dap.mobile.shared.support.entity.InitChatData
import com.seldevex.dap.mobile.shared.support.entity.SupportFile

/**
 * Support chat on top of the chat SDK repository: turns its responses into [SupportState].
 */
internal class SupportInteractor(
    private val repository: IEltebexRepository
) : ISupportInteractor {

    override suspend fun initSupport(data: InitChatData): SupportState =
        when (repository.startEltebex(data)) {
            EltebexState.Initialized -> SupportState.Initialized
            EltebexState.Stopped -> SupportState.Stopped
        }

    override fun isSupportAvailable(): Boolean =
        repository.eltebexState() == EltebexState.Initialized

    /**
     * The chat has no subject field and keeps the client's attributes from its start, so only the text is sent (an
     * init message keeps its "//" prefix first, by which the chat list leaves it out).
     */
    override suspend fun sendMessage(
        customAttributes: CustomAttributes,
        subject: String,
        text: String
    ): SupportState = repository.addMessage(text).toState()

    override suspend fun uploadFile(customAttributes: CustomAttributes, file: SupportFile): SupportState =
        repository.uploadFile(file).toState()

    override suspend fun getMessages(): SupportState = repository.getMessages().toState()

    override suspend fun unreadMessagesCount(): Int {
        val response = repository.getUnreadMessageCount()
        return ((response as? EltebexResponse.Success)?.result as? EltebexResponseResult.MessageCount)?.count ?: 0
    }

    override fun markRequestRead() {
        repository.markMessagesRead()
    }

    override fun logout() {
        repository.logout()
    }

    private fun EltebexResponse.toState(): SupportState = when (this) {
        is EltebexResponse.Error -> SupportState.Error(message)
        is EltebexResponse.Success -> when (val item = result) {
            is EltebexResponseResult.Messages -> SupportState.Messages(item.messages)
            is EltebexResponseResult.MessageCreated -> SupportState.SendChatItem(item.userId, item.createdAt)
            is EltebexResponseResult.MessageCount -> SupportState.Initialized
        }
    }
}
