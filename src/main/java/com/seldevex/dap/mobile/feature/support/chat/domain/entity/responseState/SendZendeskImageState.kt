/*
 * Success or failure of sending an image, as payload-free singleton objects.
 */
package com.seldevex.dap.mobile.feature.support.chat.domain.entity.responseState

sealed class SendZendeskImageState {
    data object SendImageSuccess : SendZendeskImageState()
    data object ErrorSendImage : SendZendeskImageState()
}
