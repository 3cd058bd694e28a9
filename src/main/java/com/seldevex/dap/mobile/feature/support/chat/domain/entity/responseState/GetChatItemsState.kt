/*
 * Result of loading chat items; the base class exposes items for both outcomes.
 */
package com.seldevex.dap.mobile.feature.support.chat.domain.entity.responseState

import com.seldevex.dap.mobile.core.domain.entity.models.chat.ChatMessageItem

sealed class GetChatItemsState(val items: List<ChatMessageItem>) {

    class ChatItems(items: List<ChatMessageItem>) : GetChatItemsState(items)

    /**
     * A failure yields a fresh empty list, so callers never receive null.
     */
    class ErrorChatItems : GetChatItemsState(arrayListOf())
}
