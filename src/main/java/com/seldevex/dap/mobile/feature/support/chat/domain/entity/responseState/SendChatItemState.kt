/*
 * Success or failure of sending a chat item, with no payload.
 */
package com.seldevex.dap.mobile.feature.support.chat.domain.entity.responseState

sealed class SendChatItemState {
    class SendItem : SendChatItemState()
    class ErrorSendItem : SendChatItemState()
}
