/*
 * Defines the layer PaymentController delegates to: the same suspend payment functions as
 * IPaymentController, with identical names, parameters and nullable entity results. Because
 * nothing differs, the controller forwards each argument in order and returns the result as is.
 * The results are already entity types rather than Retrofit Response wrappers, so callers get no
 * HTTP status or raw network body through these functions.
 */
package com.seldevex.dap.mobile.network.controller.payments.payment

import com.seldevex.dap.mobile.network.controller.payments.payment.entity.PaymentsAgreementNetworkEntity
import com.seldevex.dap.mobile.network.controller.payments.payment.entity.PaymentsCardNetworkEntity
import com.seldevex.dap.mobile.network.controller.payments.payment.entity.PaymentsHistoryNetworkEntity
import com.seldevex.dap.mobile.network.controller.payments.payment.entity.PaymentsQuantizedNetworkEntity
import com.seldevex.dap.mobile.network.controller.payments.payment.entity.TransferNetworkEntity
import com.seldevex.dap.mobile.network.controller.payments.payment.entity.TransferRequestsNetworkEntity
import com.seldevex.dap.mobile.network.controller.payments.payment.entity.TransferStatusNetworkEntity
import com.seldevex.dap.mobile.network.entity.payment.NetworkAddCardData
import com.seldevex.dap.mobile.network.entity.payment.NetworkTransferTransactions

/**
 * Any signature change here must be matched in IPaymentController and PaymentController, since the
 * controller's forwarding calls rely on the parameter order being the same on both sides. Swapping
 * page and size, both Int, would still compile but send the two values crossed.
 */
interface IPaymentInteractor {

    /**
     * As in IPaymentController, two of the three getHistoryPayments overloads take four arguments.
     * They differ only in where the Int and String parameters sit, and overload resolution relies
     * on that difference.
     */
    suspend fun addCard(uuid: String, request: NetworkAddCardData): PaymentsCardNetworkEntity?

    suspend fun addCardV2(uuid: String, request: NetworkAddCardData): PaymentsCardNetworkEntity?

    suspend fun checkTransfer(uuid: String): TransferStatusNetworkEntity?

    suspend fun getAgreementPayments(
        uuid: String,
        offset: Int,
        take: Int
    ): PaymentsAgreementNetworkEntity?

    suspend fun getHistoryPayments(
        entityId: Int,
        entityType: String,
        page: Int,
        size: Int,
        sort: String,
        type: String
    ): PaymentsHistoryNetworkEntity?

    suspend fun getQuantizedPayments(uuid: String): PaymentsQuantizedNetworkEntity?

    suspend fun loadTransferHistory(
        entityId: Int,
        entityType: String,
        page: Int,
        size: Int,
        sort: String,
        type: String
    ): PaymentsHistoryNetworkEntity?

    suspend fun loadTransferRequests(
        uuid: String,
        page: Int,
        size: Int
    ): TransferRequestsNetworkEntity?

    suspend fun sendTransfer(uuid: String, request: NetworkTransferTransactions): TransferNetworkEntity?


    suspend fun getHistoryPayments(
        uuid: String,
        page: Int,
        size: Int,
        sort: String
    ): PaymentsHistoryNetworkEntity?

    suspend fun getHistoryPayments(
        entityId: Int,
        entityType: String,
        sort: String,
        type: String
    ): PaymentsHistoryNetworkEntity?

}
