/*
 * Domain entry point for info messages: suspending load and per-message update, plus a synchronous
 * mapping from a shown item to string event parameters.
 */
package com.seldevex.dap.mobile.feature.components.infoMessages

import com.seldevex.dap.mobile.feature.components.infoMessages.domain.entity.InfoMessagesEntity
import com.seldevex.dap.mobile.feature.components.infoMessages.domain.entity.InfoMessagesUpdateEntity
import com.seldevex.dap.mobile.uikit.infoMessages.data.InfoMessageItem

interface IInfoMessagesInteractor {
    suspend fun getMessages(): InfoMessagesEntity
    suspend fun updateMessage(id: Long, type: String?): InfoMessagesUpdateEntity
    fun getEventParams(item: InfoMessageItem): Map<String, String>
}
