/*
 * Transfer request outcomes are nested inside their sealed parent rather than split across
 * separate files.
 */
package com.seldevex.dap.mobile.network.controller.payments.payment.entity

import com.seldevex.dap.mobile.network.entity.enums.HttpError
import com.seldevex.dap.mobile.network.entity.payment.NetworkPaymentRequestItem

sealed class TransferRequestsNetworkEntity {
    data class TransferRequestsError(
        val type: HttpError,
        val message: String,
    ) : TransferRequestsNetworkEntity()

    /**
     * Success holds NetworkPaymentRequestItem entries under the name list, not items as the other
     * results do.
     */
    data class TransferRequestsSuccess(
        val list: List<NetworkPaymentRequestItem>
    ) : TransferRequestsNetworkEntity()
}
