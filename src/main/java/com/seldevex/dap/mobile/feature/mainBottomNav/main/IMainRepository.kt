/*
 * Declares the suspend data source behind the main screen: it fetches a transfer status and checks
 * the connection, each with a uuid string.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main

import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.domain.entity.TransferEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntity

interface IMainRepository {

    suspend fun getTransferStatus(uuid: String): TransferEntity

    suspend fun checkConnection(uuid: String): CheckConnectionEntity
}
