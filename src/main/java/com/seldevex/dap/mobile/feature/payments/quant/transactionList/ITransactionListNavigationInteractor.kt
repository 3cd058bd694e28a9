/*
 * Navigation contract for the transaction list, with overloads of goToCard and goToEmptyCard that
 * differ only in which of card item, transaction list and sum they take, and Kotlin picks one by
 * argument types. goToTasks is the only method that needs no NavHostController.
 */
package com.seldevex.dap.mobile.feature.payments.quant.transactionList

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItem

interface ITransactionListNavigationInteractor {
    fun goToTasks()
    fun goToCard(hostController: NavHostController, transactions: List<Int>, sum: Double)
    fun goToEmptyCard(hostController: NavHostController, transactions: List<Int>, sum: Double)
    fun goToCard(hostController: NavHostController, item: CardViewItem, transactions: List<Int>, sum: Double)
    fun goToEmptyCard(hostController: NavHostController, sum: Double)
    fun goToCard(hostController: NavHostController, item: CardViewItem, sum: Double)
    fun goBack(hostController: NavHostController)
}
