/*
 * Fetches active and archived shift chat rooms from ChatApi and turns the responses into domain
 * results. Both public methods make the API call on the injected coroutine context. A success list
 * is mapped field by field into ChatShiftDetail objects and wrapped in ShiftsChatsRoomsSuccess,
 * while an API error message is wrapped in ShiftsChatsRoomsError.
 */
package com.seldevex.dap.mobile.feature.chats.shifts.data

import api.ChatApi
import com.seldevex.dap.mobile.core.domain.entity.models.chat.ChatShiftDetail
import com.seldevex.dap.mobile.network.entity.chat.NetworkChatShiftDetail
import kotlinx.coroutines.withContext
import mappers.NetworkEntityMapper
import responses.ChatApiError
import responses.ChatApiSuccess
import rooms.ShiftsChatsRooms
import rooms.ShiftsChatsRoomsError
import rooms.ShiftsChatsRoomsSuccess
import kotlin.coroutines.CoroutineContext

class ShiftsChatsRepository(
  private val mapNetworkEntity: NetworkEntityMapper,
  private val controller: ChatApi,
  private val coroutinesContext: CoroutineContext,
) : repositories.ShiftsChatsRepository {

  /**
   * Builds a new ChatShiftDetail for each network item, keeping order and size, so an empty list
   * maps to an empty list; fields not copied here keep ChatShiftDetail's defaults.
   */
  private fun List<NetworkChatShiftDetail>.mapToChatShiftDetails(): List<ChatShiftDetail> {
    return this.map {
      ChatShiftDetail().also { chat ->
        chat.vacancyId = it.vacancyId
        chat.projectName = it.projectName
        chat.projectId = it.projectId
        chat.address = it.address
        chat.startTime = it.startTime
        chat.endTime = it.endTime
        chat.timezone = it.timezone
        chat.fillRate = it.fillRate
        chat.amountNewMessages = it.amountNewMessages
        chat.amountOfExecutor = it.amountOfExecutor
        chat.roomName = it.roomName
        chat.workStatus = it.workStatus
        chat.vacancyStatus = it.vacancyStatus
      }
    }
  }

  override suspend fun getActiveRooms(
    tab: String?,
    pageNumber: Int?,
    pageSize: Int?
  ): ShiftsChatsRooms {
    // withContext runs the call on coroutinesContext and resumes the caller's context once the
    // result is returned.
    return withContext(coroutinesContext) {
      // The when is the lambda's result, so it must be exhaustive over the API response types to
      // compile.
      when (val result = controller.fetchActiveRooms(tab, pageNumber, pageSize)) {
        is ChatApiSuccess -> ShiftsChatsRoomsSuccess(result.result.mapToChatShiftDetails())
        is ChatApiError -> ShiftsChatsRoomsError(result.errorMessage)
      }
    }
  }

  /**
   * The name filter is passed through to the API unchanged, including null.
   */
  override suspend fun getArchiveRooms(name: String?): ShiftsChatsRooms {
    return withContext(coroutinesContext) {
      when (val result = controller.fetchArchiveRooms(name)) {
        is ChatApiSuccess -> ShiftsChatsRoomsSuccess(result.result.mapToChatShiftDetails())
        is ChatApiError -> ShiftsChatsRoomsError(result.errorMessage)
      }
    }
  }
}
