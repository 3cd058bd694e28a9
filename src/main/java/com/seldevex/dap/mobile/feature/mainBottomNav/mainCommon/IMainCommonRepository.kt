/*
 * Declares the suspend data calls for filters, cards, transactions, transfers, starting and
 * accepting work, connection checks, document numbers, QR codes and overbooking, each returning
 * its own entity. All but getCards and sendOverbooking take a uuid String first; those two key on
 * an Int executorId instead.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon

import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType
import com.seldevex.dap.mobile.core.domain.entity.models.payment.WithdrawData
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.MainFiltersEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.SnilsAddEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.CardsEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntity
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.domain.entity.TransactionListEntity
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawEntity
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.QRCodeScanEntity
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.OverbookingState
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.StartWorkEntity
import com.seldevex.dap.mobile.feature.work.workDetails.domain.entity.AcceptWorkEntity

interface IMainCommonRepository {

    suspend fun getMainFilters(
        uuid: String,
        cityGroupId: Long,
        latitude: Double,
        longitude: Double
    ): MainFiltersEntity

    suspend fun getCards(executorId: Int): CardsEntity

    suspend fun getTransactions(uuid: String): TransactionListEntity

    /**
     * Receives the whole request as one WithdrawData, while the interactor's withdraw takes
     * transaction ids, card id and sum separately.
     */
    suspend fun transferAsync(
        uuid: String,
        request: WithdrawData
    ): WithdrawEntity

    suspend fun startWork(uuid: String, id: Int): StartWorkEntity

    suspend fun acceptWork(uuid: String, activityId: Int): AcceptWorkEntity

    suspend fun checkConnection(uuid: String): CheckConnectionEntity

    suspend fun saveDocumentNumber(
        uuid: String,
        id: Int,
        number: String
    ): SnilsAddEntity

    /**
     * Argument order differs from the interactor's sendQRCode, which puts code before vacancyId;
     * since one is a String and the other a Long, a positional swap fails to compile rather than
     * passing wrong values.
     */
    suspend fun sendQrCode(
        uuid: String,
        vacancyId: Long,
        code: String,
        workType: WorkType
    ): QRCodeScanEntity

    suspend fun sendOverbooking(executorId: Int, vacancyId: Int): OverbookingState

}
