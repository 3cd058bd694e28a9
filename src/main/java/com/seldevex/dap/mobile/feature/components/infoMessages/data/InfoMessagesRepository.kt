/*
 * Marks messages as read through the information controller, running the call on the injected
 * coroutine context. It then reports the fixed InfoMessagesUpdated result, and an exception from
 * the controller reaches the caller.
 */
package com.seldevex.dap.mobile.feature.components.infoMessages.data

import com.seldevex.dap.mobile.feature.components.infoMessages.IInfoMessagesRepository
import com.seldevex.dap.mobile.feature.components.infoMessages.domain.entity.InfoMessagesUpdateEntity
import com.seldevex.dap.mobile.feature.components.infoMessages.domain.entity.InfoMessagesUpdated
import com.seldevex.dap.mobile.network.controller.information.IInformationController
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import javax.inject.Inject

internal class InfoMessagesRepository @Inject constructor(
    private val controller: IInformationController,
    private val coroutineContext: CoroutineContext
): IInfoMessagesRepository {
    override suspend fun markReadMessages(uuid: String, ids: List<Long>): InfoMessagesUpdateEntity {
        // withContext suspends until the controller call finishes, so InfoMessagesUpdated is
        // returned only after it completes.
        withContext(coroutineContext) {
            controller.markReadMessages(uuid, ids)
        }

        return InfoMessagesUpdated
    }
}
