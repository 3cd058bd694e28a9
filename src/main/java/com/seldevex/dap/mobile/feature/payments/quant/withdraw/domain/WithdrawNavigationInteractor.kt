/*
 * Forwards navigation requests from the withdrawal screens to the router, passing the host
 * controller through unchanged. Every method delegates at once and returns what the router
 * returns. The only data it changes is in the goCard overload that takes a card, which formats the
 * card through the string provider before routing.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.feature.payments.quant.withdraw.IWithdrawNavigationInteractor
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.IWithdrawRouter
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.stringProvider.WithdrawStringProvider
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItem
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItemState
import javax.inject.Inject

class WithdrawNavigationInteractor @Inject constructor(
    private val router: IWithdrawRouter,
    private val stringProvider: WithdrawStringProvider
) : IWithdrawNavigationInteractor {
    /**
     * There are two back routes: this plain one and goBackTransfer, each mapped to its own router
     * method.
     */
    override fun goBack(hostController: NavHostController) = router.routBack(hostController)

    override fun goBackTransfer(hostController: NavHostController) = router.routBackTransfer(hostController)

    override fun goCard(hostController: NavHostController, state: CardViewItemState) = router.routCard(
        hostController = hostController,
        state = state
    )

    /**
     * The card goes through the string provider before routing, so the router gets the formatted
     * value, not the CardViewItem itself.
     */
    override fun goCard(hostController: NavHostController, state: CardViewItemState, card: CardViewItem) = router.routCard(
        hostController = hostController,
        state = state,
        card = stringProvider.formatCard(card)
    )

    override fun goToSuccess(hostController: NavHostController) = router.routSuccess(hostController)
    override fun goToCheckingTransferAvailable(hostController: NavHostController, ids: List<Int>, cardId: String) = router.routCheckingTransferAvailable(
        hostController = hostController,
        ids = ids,
        cardId = cardId
    )
}
