/*
 * Declares the low-level routes for the wallet flow. Amounts are passed as Float and cards as
 * String. Most routes need a NavHostController, but routRegistrationProfile, routLink, routTax and
 * routOfferta take none.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.wallet

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsStatus

interface IWalletRouter
{
    fun routEmptyCard(hostController: NavHostController)
    fun routCard(
        hostController: NavHostController,
        card: String
    )
    // Overloads of the empty-card and card routes that also carry a sum.
    fun routEmptyCard(hostController: NavHostController, sum: Float)
    fun routCard(
        hostController: NavHostController,
        card: String,
        sum: Float
    )
    fun routBrowserLink(link: String, hostController: NavHostController, authEnable: Boolean)
    fun routBackProfile(hostController: NavHostController)
    fun routRegistrationProfile()
    fun routSupport(hostController: NavHostController)
    fun routLink(link: String)
    fun routTasks(hostController: NavHostController)
    fun routTax()
    // The PaymentsStatus argument selects which kind of payment history is opened for the given
    // sum and user.
    fun routPaymentHistory(
        sum: Float,
        user: String,
        hostController: NavHostController,
        type: PaymentsStatus
    )
    fun routAgreementPayment(sum: Float, user: String, hostController: NavHostController)
    fun routTransactions(sum: Float, hostController: NavHostController)
    fun routPendingPayment(sum: Float, user: String, hostController: NavHostController)
    fun routTutorial(item: String, hostController: NavHostController)
    fun routOfferta(phone: String)
}
