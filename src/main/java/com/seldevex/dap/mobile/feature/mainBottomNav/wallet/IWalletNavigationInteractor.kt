/*
 * Declares the navigation actions the wallet screen can trigger. Most of them take the
 * NavHostController that performs the transition, but goToRegistration and goToTax take none.
 * goPayment pairs a wallet item state with a parameter map. goToCard and goToEmptyCard each have a
 * second overload that also carries a sum.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.wallet

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItem
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData
import com.seldevex.dap.mobile.uikit.screens.wallet.data.WalletItemState

interface IWalletNavigationInteractor
{
    fun goToTasks(hostController: NavHostController)
    fun goBack(hostController: NavHostController)
    fun goToRegistration()
    fun goPayment(state: WalletItemState, params: Map<String, String>, hostController: NavHostController)
    fun goToTax()
    fun goToSupport(hostController: NavHostController)
    fun goToLink(link: String, hostController: NavHostController)
    fun goWithdraw(hostController: NavHostController)
    fun goToCard(hostController: NavHostController, item: CardViewItem)
    fun goToEmptyCard(hostController: NavHostController)
    // These sums are Double, while the matching IWalletRouter routes take Float, so they must be
    // converted before routing.
    fun goToCard(hostController: NavHostController, item: CardViewItem, sum: Double)
    fun goToEmptyCard(hostController: NavHostController, sum: Double)
    fun goToTutorial(item: TutorialsData, hostController: NavHostController)
}
