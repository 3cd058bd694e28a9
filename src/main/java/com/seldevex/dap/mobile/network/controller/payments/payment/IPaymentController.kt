/*
 * Declares the payment operations offered to callers. They cover adding a bank card in two
 * variants, sending a transfer and checking its status, listing transfer requests and transfer
 * history, and reading agreement, quantized and history payments. Every function suspends, so it
 * must be called from a coroutine. Every result is nullable, so each caller must handle null.
 * PaymentController implements it by passing each call straight to IPaymentInteractor, whose
 * functions match these one for one.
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
 * getHistoryPayments has three overloads, and the compiler tells them apart by parameter count and
 * types. A call with (7, "X", 0, 20, "s", "t") takes the six-argument form, (7, "X", "s", "t")
 * takes the entityId form, and ("u", 0, 20, "s") takes the uuid form.
 */
interface IPaymentController {

    /**
     * addCard and addCardV2 take and return exactly the same types, so the compiler cannot catch a
     * call to the wrong one.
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
