/*
 * Loads a room's participants from the chat API and turns the API's success or failure into the
 * repository's result types: success data goes through the network entity mapper, while a
 * failure's error is passed on unchanged.
 */
package com.seldevex.dap.mobile.feature.chats.jobParticipants.data

import mapper.NetworkEntityMapper
import result.ParticipantsFailure
import result.ParticipantsResult
import result.ParticipantsSuccess
import api.ChatApi
import response.ParticipantsApiFailure
import response.ParticipantsApiSuccess
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import repository.ParticipantsRepository

class JobChatParticipantsRepository(
    private val mapNetworkEntity: NetworkEntityMapper,
    private val controller: ChatApi,
    private val coroutinesContext: CoroutineContext
) : ParticipantsRepository {
    override suspend fun getRoomParticipants(roomId: String, vacancyId: Int): ParticipantsResult {
        // Both the API call and the mapping run in the injected context rather than the caller's.
        return withContext(coroutinesContext) {
            when (val result = controller.getRoomParticipants(roomId, vacancyId)) {
                is ParticipantsApiSuccess -> ParticipantsSuccess(mapNetworkEntity.mapParticipantsData(result.data))
                is ParticipantsApiFailure -> ParticipantsFailure(result.error)
            }
        }
    }
}
