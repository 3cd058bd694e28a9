/*
 * Declares screen navigation for the withdrawal flow, with one action for each navigation
 * interactor action under "rout" names.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdraw

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItemState

interface IWithdrawRouter {
    fun routCard(hostController: NavHostController, state: CardViewItemState)
    /**
     * Takes the card as a String, where the interactor overload takes a CardViewItem.
     */
    fun routCard(hostController: NavHostController, state: CardViewItemState, card: String)
    fun routBack(hostController: NavHostController)
    fun routSuccess(hostController: NavHostController)
    fun routBackTransfer(hostController: NavHostController)
    fun routCheckingTransferAvailable(hostController: NavHostController, ids: List<Int>, cardId: String)
}
