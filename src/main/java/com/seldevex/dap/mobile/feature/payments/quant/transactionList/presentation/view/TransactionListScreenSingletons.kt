/*
 * Holds composable lambdas for the transaction list screen as values on a singleton object, so
 * every use shares the same instances. shimmerList is the loading placeholder: two shimmer rows
 * under a top padding. previewContent renders the real screen with fixed sample texts. Its view
 * model is fed, in order, the sample transactions, the transfer-all item and the shimmer flag set
 * to off. Every navigation callback passed to it does nothing.
 */
package com.seldevex.dap.mobile.feature.payments.quant.transactionList.presentation.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.presentation.view.data.TransactionScreenData
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.presentation.view.viewModel.TransactionListScreenViewModel
import com.seldevex.dap.mobile.uikit.block.WithdrawalShimmerRowBlock
import com.seldevex.dap.mobile.uikit.block.data.WithdrawalItem
import com.seldevex.dap.mobile.uikit.screens.wallet.data.TransferAllItem
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

object TransactionListScreenSingletons {
    /**
     * This is the item content for LazyColumn's items(). It ignores the Int index, so every row
     * draws the same shimmer block.
     */
    private val shimmerRowItem: @Composable LazyItemScope.(Int) -> Unit = {
        WithdrawalShimmerRowBlock()
    }

    // Placeholder list of shimmer rows shown while transactions are loading
    internal val shimmerList: @Composable () -> Unit = {
        LazyColumn(modifier = Modifier.padding(top = ComposeConstants.Value24.value.dp)) {
            // The row count is fixed at two. It does not depend on how many transactions will
            // later load.
            items(2, itemContent = shimmerRowItem)
        }
    }

    // Sample content for previewing the screen
    private val previewContent: @Composable () -> Unit = {
        TransactionListScreen(
            item = TransactionScreenData(
                title = "Вывести деньги",
                subtitle = "Доступно для снятия **[K] ₽**",
                text = "Выбери выплаты, за которые хочешь получить деньги",
                textAll = "Или выберите позиции, за которые хотите получить деньги.",
                buttonEmpty = "Вывести деньги",
                buttonSelected = "Вывести [T] ₽",
                emptyText = "У тебя нет выплат, за которые хочешь получить деньги",
                emptyError = "Необходимо выбрать хотя бы одну выплату для продолжения",
            ),
            viewModel = TransactionListScreenViewModel().apply {
                // The second sample row sets checked, but setTransactions re-applies the stored
                // (empty) selection, so all three rows show unselected.
                setTransactions(listOf(
                    WithdrawalItem(amount = 500.1, title = "Title 1", text = "Text 1"),
                    WithdrawalItem(amount = 100.2, title = "Title 2", text = "Text 2", checked = true),
                    WithdrawalItem(amount = 43.0, title = "Title 3", text = "Text 3"),
                ))
                // Only three arguments are passed here, unlike the four in the string provider, so
                // the numeric sum falls back to the constructor's default. The sum text is given
                // already formatted rather than built through sum_format.
                setTransferAllItem(TransferAllItem("Доступно для снятия", "Вывести все деньги", "9 988 250 ₽"))
                // With shimmers switched off, the preview renders the screen in its non-loading
                // state.
                setShowShimmers(false)
            },
            navigateNext = {_, _ ->},
            navigateBack = {},
            navigateSelection = {},
            navigationTransfer = { _: Double -> },
            navigationTasks = {}
        )
    }
}
