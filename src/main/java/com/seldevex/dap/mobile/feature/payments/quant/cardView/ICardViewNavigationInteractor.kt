/*
 * Contract for leaving the card screen; CardViewNavigationInteractor forwards each call to
 * ICardViewRouter.
 */
package com.seldevex.dap.mobile.feature.payments.quant.cardView

import androidx.navigation.NavHostController

interface ICardViewNavigationInteractor {
    fun goBack()

    fun goBack(hostController: NavHostController)

    fun goBackWallet(hostController: NavHostController)
}
