/*
 * Implements IMainRepository by calling the payment and offers network controllers inside an
 * injected coroutine context and turning their replies into domain entities. getTransferStatus
 * sends a success reply through getState. getState uses MapNetworkEntity to map the status.
 * checkConnection reduces the offers reply to a plain success or error entity.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.data

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.main.IMainRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.domain.entity.TransferEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntityError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntitySuccess
import com.seldevex.dap.mobile.network.controller.offers.IOffersController
import com.seldevex.dap.mobile.network.controller.offers.entity.OfferSimpleNetworkError
import com.seldevex.dap.mobile.network.controller.offers.entity.OfferSimpleNetworkSuccess
import com.seldevex.dap.mobile.network.controller.payments.payment.IPaymentController
import com.seldevex.dap.mobile.network.controller.payments.payment.entity.TransferStatusNetworkEntity
import com.seldevex.dap.mobile.network.entity.payment.NetworkTransferStatus
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import javax.inject.Inject

class MainRepository @Inject constructor(
    private val coroutinesContext: CoroutineContext,
    private val paymentController: IPaymentController,
    private val offersController: IOffersController,
    private val mapNetworkEntity: MapNetworkEntity,
) : IMainRepository {

    /**
     * Runs the controller call inside the injected coroutinesContext.
     */
    override suspend fun getTransferStatus(uuid: String): TransferEntity =
        withContext(coroutinesContext) {
            val networkTransfer = paymentController.checkTransfer(uuid)
            // A null reply is matched with the error branch, so a missing reply and a failed one
            // both give TransferError.
            return@withContext when (networkTransfer) {
                is TransferStatusNetworkEntity.TransferStatusError, null -> TransferEntity.TransferError

                is TransferStatusNetworkEntity.TransferStatusSuccess -> {
                    getState(networkTransfer.item)
                }
            }
        }

    override suspend fun checkConnection(uuid: String): CheckConnectionEntity =
        withContext(coroutinesContext) {
            val networkConnection = offersController.checkConnection()
            // An error reply becomes CheckConnectionEntityError and a success becomes
            // CheckConnectionEntitySuccess; nothing from the reply is carried over.
            return@withContext when (networkConnection) {
                is OfferSimpleNetworkError -> CheckConnectionEntityError
                is OfferSimpleNetworkSuccess -> CheckConnectionEntitySuccess
            }
        }

    /**
     * A null or empty status gives TransferEmpty without calling the mapper. Otherwise the mapped
     * status is paired with the id. A null id falls back to 0L, so a reply with a status and no id
     * gives TransferStatus(mapped, 0).
     */
    private fun getState(data: NetworkTransferStatus): TransferEntity {
        return when {
            data.status.isNullOrEmpty() -> TransferEntity.TransferEmpty

            else -> TransferEntity.TransferStatus(
                mapNetworkEntity.mapNetworkTransferStatus(data),
                data.id ?: 0L
            )
        }
    }
}
