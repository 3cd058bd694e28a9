/*
 * Sealed set of screen commands, so a when over it can cover every case without an else branch.
 */
package com.seldevex.dap.mobile.feature.chats.messages.presentation.viewModel

import com.seldevex.dap.mobile.uikit.screens.messages.data.ChatMessageItem

/**
 * What the messages screen is told to show.
 */
sealed class MessagesViewModelState {
    /**
     * These are plain objects, so toString gives the class name and a hash, unlike the data
     * classes.
     */
    object ShowLoader : MessagesViewModelState()
    object HideLoader : MessagesViewModelState()
    data class ShowError(val message: String) : MessagesViewModelState()
    data class ShowSnackbarError(val message: String) : MessagesViewModelState()
    data class SetupMessages(val messages: Map<String, List<ChatMessageItem>>) : MessagesViewModelState()
}
