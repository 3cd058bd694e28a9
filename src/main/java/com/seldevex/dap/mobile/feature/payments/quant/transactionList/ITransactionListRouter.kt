/*
 * Router contract parallel to the navigation interactor, but it takes transactions and card as
 * String and sum as Float rather than lists, items and Double; routTasks alone needs no
 * NavHostController.
 */
package com.seldevex.dap.mobile.feature.payments.quant.transactionList

import androidx.navigation.NavHostController

interface ITransactionListRouter {
    fun routTasks()
    fun routBack(hostController: NavHostController)
    fun routCard(hostController: NavHostController, transactions: String, sum: Float)
    fun routEmptyCard(hostController: NavHostController, transactions: String, sum: Float)
    fun routWalletCard(hostController: NavHostController, card: String, transactions: String, sum: Float)
    fun routEmptyCard(hostController: NavHostController, sum: Float)
    fun routWalletCard(hostController: NavHostController, card: String, sum: Float)
}
