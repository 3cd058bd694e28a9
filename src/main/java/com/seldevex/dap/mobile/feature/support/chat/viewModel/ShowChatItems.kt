/*
 * SupportViewModelState carrying the chat messages to display, possibly an empty list.
 */
package com.seldevex.dap.mobile.feature.support.chat.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.chat.ChatMessageItem

data class ShowChatItems(val items: List<ChatMessageItem>) : SupportViewModelState()
