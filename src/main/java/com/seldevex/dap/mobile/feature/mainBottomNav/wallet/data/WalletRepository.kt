/*
 * Adapts the payment and card network controllers into wallet domain entities. Each public call
 * runs inside the injected coroutine context through withContext, queries one controller, and
 * turns the network result into a domain outcome. Transfer checks become a TransferEntity, and
 * card lists become CardsSuccess or CardsError. MapNetworkEntity does the field-level mapping,
 * while this class only decides which outcome to build.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.wallet.data

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.IWalletRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.domain.entity.TransferEntity
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.CardsEntity
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.CardsError
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.CardsSuccess
import com.seldevex.dap.mobile.network.controller.payments.card.ICardController
import com.seldevex.dap.mobile.network.controller.payments.card.entity.CardsNetworkError
import com.seldevex.dap.mobile.network.controller.payments.card.entity.CardsNetworkSuccess
import com.seldevex.dap.mobile.network.controller.payments.payment.IPaymentController
import com.seldevex.dap.mobile.network.controller.payments.payment.entity.TransferStatusNetworkEntity
import com.seldevex.dap.mobile.network.entity.payment.NetworkTransferStatus

import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext
import javax.inject.Inject

class WalletRepository @Inject constructor(
    private val coroutinesContext: CoroutineContext,
    private val paymentController: IPaymentController,
    private val cardsController: ICardController,
    private val mapNetworkEntity: MapNetworkEntity
): IWalletRepository
{
    override suspend fun getTransferStatus(uuid: String): TransferEntity =
        withContext(coroutinesContext){
            // A null response from checkTransfer is handled the same way as an explicit error, and
            // both yield TransferError.
            when(val entity = paymentController.checkTransfer(uuid))
            {
                is TransferStatusNetworkEntity.TransferStatusError, null -> TransferEntity.TransferError
                is TransferStatusNetworkEntity.TransferStatusSuccess -> getState(entity.item)
            }
        }

    override suspend fun getCards(executorId: Int): CardsEntity = withContext(coroutinesContext) {
        // Card items are mapped one by one in order, so an empty network list yields CardsSuccess
        // with an empty list rather than CardsError.
        when (val entity = cardsController.getCards(executorId)) {
            is CardsNetworkError -> CardsError(entity.message)

            is CardsNetworkSuccess -> CardsSuccess(
                entity.items.map { mapNetworkEntity.mapNetworkSdrCardItem(it) }
            )
        }
    }

    // A null or empty status gives TransferEmpty. Otherwise the mapped status is paired with the
    // id, which falls back to 0 when null; for example, status "x" with a null id yields
    // TransferStatus(mapped, 0).
    private fun getState(data: NetworkTransferStatus) = if (data.status.isNullOrEmpty())
        TransferEntity.TransferEmpty
    else TransferEntity.TransferStatus(mapNetworkEntity.mapNetworkTransferStatus(data), data.id ?: 0)
}
