/*
 * Declares navigation actions for the withdrawal flow, each acting on the NavHostController it is
 * given.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdraw

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItem
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItemState

interface IWithdrawNavigationInteractor {
    fun goCard(hostController: NavHostController, state: CardViewItemState)
    /**
     * Overload that also passes the selected card; the router's matching overload takes the card
     * as a String instead.
     */
    fun goCard(hostController: NavHostController, state: CardViewItemState, card: CardViewItem)
    fun goBack(hostController: NavHostController)
    fun goToSuccess(hostController: NavHostController)
    fun goBackTransfer(hostController: NavHostController)
    /**
     * Passes the transaction ids and card id on to the transfer availability check.
     */
    fun goToCheckingTransferAvailable(hostController: NavHostController, ids: List<Int>, cardId: String)
}
