/*
 * Implements IPaymentController by delegating each function to the injected IPaymentInteractor,
 * with the same arguments in the same order, and returns its result unchanged, null included. It
 * holds no state of its own and adds no error handling, so any exception the interactor throws
 * reaches the controller's caller. Because the controller only forwards, all behavior lives in
 * whichever IPaymentInteractor is injected.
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
import javax.inject.Inject

class PaymentController @Inject constructor(private val interactor: IPaymentInteractor) : IPaymentController {

    override suspend fun addCard(
        uuid: String,
        request: NetworkAddCardData
    ): PaymentsCardNetworkEntity? =
        interactor.addCard(uuid, request)

    override suspend fun addCardV2(
        uuid: String,
        request: NetworkAddCardData
    ): PaymentsCardNetworkEntity? =
        interactor.addCardV2(uuid, request)

    override suspend fun checkTransfer(uuid: String): TransferStatusNetworkEntity? =
        interactor.checkTransfer(uuid)

    override suspend fun getAgreementPayments(
        uuid: String,
        offset: Int,
        take: Int
    ): PaymentsAgreementNetworkEntity? =
        interactor.getAgreementPayments(uuid, offset, take)

    override suspend fun getHistoryPayments(
        entityId: Int,
        entityType: String,
        page: Int,
        size: Int,
        sort: String,
        type: String
    ): PaymentsHistoryNetworkEntity? =
        interactor.getHistoryPayments(entityId, entityType, page, size, sort, type)

    /**
     * Resolves to the interactor's entityId overload because entityId is Int. Passing (3, "A",
     * "s", "t") goes there, while ("u", 1, 20, "s") in the override further down goes to the uuid
     * form.
     */
    override suspend fun getHistoryPayments(
        entityId: Int, entityType: String,
        sort: String, type: String
    ): PaymentsHistoryNetworkEntity? =
        interactor.getHistoryPayments(entityId, entityType, sort, type)

    override suspend fun getQuantizedPayments(uuid: String): PaymentsQuantizedNetworkEntity? =
        interactor.getQuantizedPayments(uuid)

    /**
     * Forwards to loadTransferHistory, not getHistoryPayments, even though the parameters are
     * identical; swapping the two calls would still compile.
     */
    override suspend fun loadTransferHistory(
        entityId: Int,
        entityType: String,
        page: Int,
        size: Int,
        sort: String,
        type: String
    ): PaymentsHistoryNetworkEntity? =
        interactor.loadTransferHistory(entityId, entityType, page, size, sort, type)

    override suspend fun loadTransferRequests(
        uuid: String,
        page: Int,
        size: Int
    ): TransferRequestsNetworkEntity? =
        interactor.loadTransferRequests(uuid, page, size)

    override suspend fun sendTransfer(uuid: String, request: NetworkTransferTransactions): TransferNetworkEntity? =
        interactor.sendTransfer(uuid, request)

    /**
     * The uuid overload passes its arguments in the order uuid, page, size, sort, matching the
     * interactor's four-argument String-first form.
     */
    override suspend fun getHistoryPayments(
        uuid: String,
        page: Int,
        size: Int,
        sort: String
    ): PaymentsHistoryNetworkEntity? =
        interactor.getHistoryPayments(uuid, page, size, sort)

}
