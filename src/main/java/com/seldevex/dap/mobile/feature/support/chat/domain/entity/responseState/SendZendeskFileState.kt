/*
 * Success or failure of sending a file, as payload-free singletons.
 */
package com.seldevex.dap.mobile.feature.support.chat.domain.entity.responseState

sealed class SendZendeskFileState {
    data object SendFileSuccess : SendZendeskFileState()
    data object ErrorSendFile : SendZendeskFileState()
}
