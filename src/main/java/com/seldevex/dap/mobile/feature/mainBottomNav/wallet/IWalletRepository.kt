package com.seldevex.dap.mobile.feature.mainBottomNav.wallet

import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.domain.entity.TransferEntity
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.CardsEntity

/**
 * WalletRepository turns network error results into domain error entities instead of returning raw
 * network types.
 */
interface IWalletRepository
{
    suspend fun getTransferStatus(uuid: String): TransferEntity
    suspend fun getCards(executorId: Int): CardsEntity
}
