/*
 * Loads one page of active shift chats through the view model's use case and publishes the result
 * on its state. On refresh the page replaces chats. Otherwise the page is merged into the current
 * list, and page may advance. Each outcome first sets ViewStateLoading, then the error or loaded
 * state.
 */
package com.seldevex.dap.mobile.feature.chats.shifts.presentation.viewModel

import chatrooms.ShiftsChatsRoomsError
import chatrooms.ShiftsChatsRoomsSuccess
import utils.CollectionUtils
import viewstate.ViewStateError
import viewstate.ViewStateLoaded
import viewstate.ViewStateLoading

internal suspend fun ShiftsChatsViewModel.loadActiveChats(offset: Int, limit: Int, refresh: Boolean) {
    val activeChats = useCase.getActiveChats(offset, limit)
    when (activeChats) {
        is ShiftsChatsRoomsError -> {
            state.value = ViewStateLoading
            state.value = ViewStateError(activeChats.error)
        }
        is ShiftsChatsRoomsSuccess -> {
            // A refresh replaces the list and leaves page unchanged.
            if (refresh) chats = activeChats.items
            else {
                // Merge the loaded page into the list, one chat per vacancy
                chats = CollectionUtils.union(activeChats.items, chats).distinctBy { it.vacancyId }
                // A full page of 20 means more chats may follow
                if (chats.isNotEmpty() && activeChats.items.size == 20) ++page
            }
            state.value = ViewStateLoading
            state.value = ViewStateLoaded(chats)
        }
    }
}
