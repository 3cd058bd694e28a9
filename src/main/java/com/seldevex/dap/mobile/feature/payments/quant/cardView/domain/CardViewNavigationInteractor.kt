/*
 * Implements ICardViewNavigationInteractor by passing each back call unchanged to the injected
 * ICardViewRouter, with no state of its own.
 */
package com.seldevex.dap.mobile.feature.payments.quant.cardView.domain

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.feature.payments.quant.cardView.ICardViewNavigationInteractor
import com.seldevex.dap.mobile.feature.payments.quant.cardView.ICardViewRouter
import javax.inject.Inject

class CardViewNavigationInteractor @Inject constructor(
    private val router: ICardViewRouter
) : ICardViewNavigationInteractor {
    override fun goBack() {
        router.routBack()
    }

    override fun goBack(hostController: NavHostController) {
        router.routBack(hostController)
    }

    /**
     * The wallet variant maps to the router's differently named routBackWalletProfile.
     */
    override fun goBackWallet(hostController: NavHostController) {
        router.routBackWalletProfile(hostController)
    }
}
