/*
 * Turns message-controller responses into domain entities for the chats feature. getMessages and
 * getMessagesV2 differ only in the controller call they hand to messagesRequest, which runs it and
 * maps each network message through MapNetworkEntity. markReadMessages reduces the controller's
 * simple result to a read-success or read-error object. Failure responses become domain error
 * values, and exceptions thrown by the controller are not caught here.
 */
package com.seldevex.dap.mobile.feature.chats.messages.data

import com.seldevex.dap.mobile.core.domain.entity.models.message.MessageData
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.chats.messages.IMessagesRepository
import com.seldevex.dap.mobile.feature.chats.messages.domain.entity.MarkReadMessagesEntity
import com.seldevex.dap.mobile.feature.chats.messages.domain.entity.MarkReadMessagesError
import com.seldevex.dap.mobile.feature.chats.messages.domain.entity.MarkReadMessagesSuccess
import com.seldevex.dap.mobile.feature.chats.messages.domain.entity.MessagesDataEntity
import com.seldevex.dap.mobile.feature.chats.messages.domain.entity.MessagesDataError
import com.seldevex.dap.mobile.feature.chats.messages.domain.entity.MessagesDataSuccess
import com.seldevex.dap.mobile.network.controller.messages.IMessagesController
import com.seldevex.dap.mobile.network.controller.messages.entity.MessageSimpleNetworkError
import com.seldevex.dap.mobile.network.controller.messages.entity.MessageSimpleNetworkSuccess
import com.seldevex.dap.mobile.network.controller.messages.entity.MessagesDataNetworkEntity
import com.seldevex.dap.mobile.network.controller.messages.entity.MessagesDataNetworkError
import com.seldevex.dap.mobile.network.controller.messages.entity.MessagesDataNetworkSuccess
import com.seldevex.dap.mobile.network.entity.NetworkMessageData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * The injected coroutineContext sets where every controller call runs, because each public method
 * switches into it.
 */
class MessagesRepository @Inject constructor(
    private val messagesController: IMessagesController,
    private val coroutineContext: CoroutineContext,
    private val mapNetworkEntity: MapNetworkEntity
) : IMessagesRepository {

    override suspend fun getMessages(uuid: String): MessagesDataEntity {
        return withContext(coroutineContext) {
            messagesRequest {
                messagesController.getMessages(uuid)
            }
        }
    }

    override suspend fun getMessagesV2(uuid: String): MessagesDataEntity {

        return withContext(coroutineContext) {
            return@withContext messagesRequest {
                messagesController.getMessagesV2(uuid)
            }
        }

    }

    override suspend fun markReadMessages(uuid: String, ids: List<Int>): MarkReadMessagesEntity {
        return withContext(coroutineContext) {

            val entity = messagesController.markMessages(uuid, ids)

            // With no else branch, this when only compiles because the controller result is a
            // sealed type with exactly these two subtypes. Any detail carried by the error is
            // dropped.
            return@withContext when (entity) {
                is MessageSimpleNetworkError -> MarkReadMessagesError
                is MessageSimpleNetworkSuccess -> MarkReadMessagesSuccess
            }

        }
    }

    private suspend fun messagesRequest(
        networkCall: suspend () -> MessagesDataNetworkEntity
    ): MessagesDataEntity {
        // Switching again keeps the helper on the injected context even if it is called without a
        // prior switch.
        return withContext(coroutineContext) {

            val entity = networkCall()

            return@withContext when (entity) {

                is MessagesDataNetworkError -> {
                    // Only the network error's message is carried into the domain error.
                    MessagesDataError(entity.message)
                }

                is MessagesDataNetworkSuccess -> {
                    // Mapping keeps order and count. Three network messages yield three
                    // MessageData in the same order, and an empty list yields a success with an
                    // empty list.
                    MessagesDataSuccess(mapMessages(entity.messages))
                }

            }

        }
    }

    private fun mapMessages(data: List<NetworkMessageData>): List<MessageData> {
        return data.map {
            mapNetworkEntity.mapNetworkMessageData(it)
        }
    }


}
