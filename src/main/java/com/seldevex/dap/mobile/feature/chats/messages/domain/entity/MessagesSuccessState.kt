/*
 * A MessagesDataState variant holding ChatMessageItem lists keyed by String; an empty map is
 * valid, and equality compares the whole map.
 */
package com.seldevex.dap.mobile.feature.chats.messages.domain.entity

import com.seldevex.dap.mobile.uikit.screens.messages.data.ChatMessageItem

data class MessagesSuccessState(val messages: Map<String, List<ChatMessageItem>>): MessagesDataState()
