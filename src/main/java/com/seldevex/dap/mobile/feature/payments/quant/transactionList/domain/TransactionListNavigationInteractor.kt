/*
 * Turns navigation requests from the transaction list into router calls and reshapes the arguments
 * into forms the router puts into routes. Transaction id lists become one string through
 * joinToString, whose default separator is a comma and a space, so [3, 7] becomes "3, 7". Sums
 * narrow from Double to Float, and a CardViewItem becomes a string through mapToView.mapItem. The
 * overloads differ only in whether a card, a transaction list or both are passed.
 */
package com.seldevex.dap.mobile.feature.payments.quant.transactionList.domain

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.ITransactionListNavigationInteractor
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.ITransactionListRouter
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItem
import javax.inject.Inject

class TransactionListNavigationInteractor @Inject constructor(
    private val router: ITransactionListRouter,
    private val mapToView: MapToView
) : ITransactionListNavigationInteractor {


    override fun goBack(hostController: NavHostController) {
        router.routBack(hostController)
    }

    override fun goToCard(
        hostController: NavHostController,
        transactions: List<Int>,
        sum: Double
    ) {
        // The Double to Float conversion can drop precision for large or finely fractional sums
        // before they reach the route.
        router.routCard(hostController, transactions.joinToString(), sum.toFloat())
    }

    override fun goToEmptyCard(
        hostController: NavHostController,
        sum: Double
    ) {
        router.routEmptyCard(hostController, sum.toFloat())
    }

    override fun goToCard(hostController: NavHostController, item: CardViewItem, sum: Double) {
        router.routWalletCard(hostController, mapToView.mapItem(item), sum.toFloat())
    }

    override fun goToEmptyCard(
        hostController: NavHostController,
        transactions: List<Int>,
        sum: Double
    ) {
        router.routEmptyCard(hostController, transactions.joinToString(), sum.toFloat())
    }

    override fun goToCard(
        hostController: NavHostController,
        item: CardViewItem,
        transactions: List<Int>,
        sum: Double
    ) {
        router.routWalletCard(hostController, mapToView.mapItem(item), transactions.joinToString(), sum.toFloat())
    }

    override fun goToTasks() {
        router.routTasks()
    }
}
