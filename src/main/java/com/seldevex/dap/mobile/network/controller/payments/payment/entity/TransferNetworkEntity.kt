/*
 * Transfer outcome is either an error with a message or a singleton success with no payload.
 */
package com.seldevex.dap.mobile.network.controller.payments.payment.entity

sealed class TransferNetworkEntity {
    data class TransferError(val message: String) : TransferNetworkEntity()
    data object TransferSuccess : TransferNetworkEntity()
}
