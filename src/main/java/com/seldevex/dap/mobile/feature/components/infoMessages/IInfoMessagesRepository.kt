/*
 * Data-layer contract taking a uuid and a list of message ids, suspending until it yields an
 * InfoMessagesUpdateEntity.
 */
package com.seldevex.dap.mobile.feature.components.infoMessages

import com.seldevex.dap.mobile.feature.components.infoMessages.domain.entity.InfoMessagesUpdateEntity

interface IInfoMessagesRepository {
    suspend fun markReadMessages(uuid: String, ids: List<Long>): InfoMessagesUpdateEntity
}
