/*
 * Two-outcome result of sending push data, returned by PushRepository.updatePushData.
 */
package com.seldevex.dap.mobile.push.domain.entity

sealed class PushSendState {

    internal data object PushSuccess : PushSendState()

    internal data object PushError : PushSendState()
}
