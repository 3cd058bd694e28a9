/*
 * Holds the messages screen title and empty-list text, both defaulting to empty strings.
 */
package com.seldevex.dap.mobile.feature.chats.messages.presentation.view.data

data class MessagesScreenViewModelItem(
    val title: String = "",
    val emptyText: String = ""
)
