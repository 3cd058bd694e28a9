/*
 * Models a transfer-status result as either a success carrying a NetworkTransferStatus item, or a
 * payload-free error singleton.
 */
package com.seldevex.dap.mobile.network.controller.payments.payment.entity

import com.seldevex.dap.mobile.network.entity.payment.NetworkTransferStatus

sealed class TransferStatusNetworkEntity {
    data class TransferStatusSuccess(val item: NetworkTransferStatus) : TransferStatusNetworkEntity()

    data object TransferStatusError : TransferStatusNetworkEntity()
}
