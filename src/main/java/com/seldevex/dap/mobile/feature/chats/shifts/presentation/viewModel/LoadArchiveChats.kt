/*
 * Loads all archived shift chats in a single call with no offset, limit or paging. On success the
 * result replaces chats and leaves page untouched. Either outcome sets ViewStateLoading right
 * before the error or loaded state.
 */
package com.seldevex.dap.mobile.feature.chats.shifts.presentation.viewModel

import chatrooms.ShiftsChatsRoomsError
import chatrooms.ShiftsChatsRoomsSuccess
import viewstate.ViewStateError
import viewstate.ViewStateLoaded
import viewstate.ViewStateLoading

internal suspend fun ShiftsChatsViewModel.loadArchiveChats() {
    val archiveChats = useCase.getArchiveChats()
    when (archiveChats) {
        is ShiftsChatsRoomsError -> {
            state.value = ViewStateLoading
            state.value = ViewStateError(archiveChats.error)
        }
        is ShiftsChatsRoomsSuccess -> {
            chats = archiveChats.items
            state.value = ViewStateLoading
            state.value = ViewStateLoaded(chats)
        }
    }
}
