/*
 * Back-navigation contract; CardViewNavigationInteractor maps goBackWallet onto
 * routBackWalletProfile.
 */
package com.seldevex.dap.mobile.feature.payments.quant.cardView

import androidx.navigation.NavHostController

interface ICardViewRouter {
    fun routBack()

    fun routBackWalletProfile(hostController: NavHostController)

    fun routBack(hostController: NavHostController)
}
