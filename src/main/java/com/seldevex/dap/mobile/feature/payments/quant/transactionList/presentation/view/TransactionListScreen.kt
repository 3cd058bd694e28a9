/*
 * Renders a transaction selection screen from the view model's state flows. The header shows
 * either a "transfer all" block with a small description, or a large title, subtitle and
 * description when that block is null. The body shows a shimmer while loading, an empty
 * illustration for an empty list, or a checkable withdrawal list. Each toggle goes to
 * viewModel.updateTransaction and then navigateSelection, and a bottom button passes the checked
 * ids and their sum to navigateNext. The top bar's action and the system back both call clearData
 * before navigateBack.
 */
package com.seldevex.dap.mobile.feature.payments.quant.transactionList.presentation.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.presentation.view.data.TransactionScreenData
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.presentation.view.viewModel.TransactionListScreenViewModel
import com.seldevex.dap.mobile.uikit.block.EmptyBlock
import com.seldevex.dap.mobile.uikit.block.WithdrawalRowBlock
import com.seldevex.dap.mobile.uikit.block.data.EmptyBlockItem
import com.seldevex.dap.mobile.uikit.block.data.WithdrawalItem
import com.seldevex.dap.mobile.uikit.buttons.ActiveBlurButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.SnackbarContent
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.state.SnackbarState
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.screens.wallet.blocks.WalletTransferAllBlock
import com.seldevex.dap.mobile.uikit.screens.wallet.data.TransferAllItem
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerView
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.AnimationVisibilityButton
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.getSum
import kotlinx.coroutines.delay

/**
 * Each collectAsState below subscribes for as long as this composable is composed, and reading
 * .value makes the screen recompose whenever that flow emits; the navigation lambdas are only
 * invoked, never stored.
 */
@Composable
fun TransactionListScreen(
    item: TransactionScreenData,
    viewModel: TransactionListScreenViewModel,
    modifier: Modifier = Modifier,
    navigateNext: (withdrawals: List<Int>, sum: Double) -> Unit,
    navigateBack: () -> Unit,
    navigateSelection: () -> Unit,
    navigationTransfer: (sum: Double) -> Unit,
    navigationTasks: () -> Unit
) {
    val errorEmptyState = viewModel.errorEmptyState.collectAsState()
    val transactionsState = viewModel.transactionsState.collectAsState()
    val transactionsCheckedState = viewModel.transactionsCheckedState.collectAsState()
    val showShimmersState = viewModel.showShimmersState.collectAsState()
    val transactionsSum = viewModel.transactionsSumState.collectAsState()

    val transferAllState = viewModel.transferAllItemState.collectAsState()

    val context = LocalContext.current
    // getColor returns an ARGB Int for the current theme, so each value is wrapped in Color(...)
    // where Compose needs it.
    val backgroundColor = ContextCompat.getColor(context, R.color.color_white_solid)
    val blackColor = ContextCompat.getColor(context, R.color.color_black_solid)
    val color8 = ContextCompat.getColor(context, R.color.color_black)

    val spacing8 = ComposeConstants.Value8.value.dp
    val spacing16 = ComposeConstants.Value16.value.dp

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color(backgroundColor))
            .testTag("TransactionsScreen"),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The bar shows the title only in "transfer all" mode; otherwise it stays blank,
            // because the run branch below already draws item.title as the large H2 heading.
            val title = if(transferAllState.value == null) "" else item.title.orEmpty()

            // Clears view-model data before leaving, the same order BackHandler uses, so both back
            // paths reset state first.
            NavigationBar(state = NavigationBarState.Default, title = title, action = {
                viewModel.clearData()
                navigateBack()
            })

            transferAllState.value?.let {
                // The sum is read again from the state when clicked rather than taken from `it`,
                // and becomes 0.0 if the block turned null meanwhile.
                WalletTransferAllBlock(item = it, onClickAll = {
                    val sum = transferAllState.value?.sumValue ?: 0.0
                    navigationTransfer.invoke(sum)
                }, onClickTasks = navigationTasks)

                TextContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = spacing16)
                        .testTag("Description"),
                    state = TextState.SiriusTextFieldsSmall,
                    text = item.textAll,
                    color = color8
                )
            } ?: run {
                TextContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = spacing16)
                        .testTag("Title"),
                    state = TextState.H2,
                    text = item.title,
                    color = blackColor
                )
                TextContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = spacing8)
                        .padding(horizontal = spacing16)
                        .testTag("Available"),
                    state = TextState.Small,
                    text = item.subtitle,
                    color = color8
                )
                TextContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = spacing16)
                        .padding(horizontal = spacing16)
                        .testTag("Description"),
                    state = TextState.Small,
                    text = item.text,
                    color = color8
                )
            }

            when {
                // The branches are checked in order, so the shimmer wins over an empty list while
                // loading; weight(1F) lets the body take the space left in the Column and keeps
                // the button at the bottom.
                showShimmersState.value -> ShimmerContent(
                    Modifier
                        .fillMaxSize()
                        .weight(1F)
                )

                transactionsState.value.isEmpty() -> EmptyContent(
                    item.emptyText,
                    Modifier
                        .fillMaxSize()
                        .weight(1F)
                )

                transactionsState.value.isNotEmpty() -> {
                    val listModifier = Modifier
                        .fillMaxSize()
                        .weight(1F)
                    // Inside this lambda `item` is the tapped WithdrawalItem, shadowing the
                    // screen's TransactionScreenData parameter.
                    TransactionList(
                        list = transactionsState.value,
                        modifier = listModifier
                            .testTag("TransactionList")
                    ) { item, checked ->
                        viewModel.updateTransaction(item, checked)
                        // Runs after every toggle, whether the row was checked or unchecked.
                        navigateSelection.invoke()
                    }
                }
            }

            // A sum of 0.0 or less hides the button, so it appears only once the selection adds up
            // to a positive amount.
            AnimationVisibilityButton(visible = transactionsSum.value > 0.0) {
                // The regex is greedy: "Pay [a] for [b]" becomes "Pay <sum>", because everything
                // from the first '[' to the last ']' is replaced, while text without brackets is
                // shown unchanged.
                val sum = transactionsSum.value.getSum()
                // Put the formatted sum in place of the bracketed placeholder
                val buttonText = item.buttonSelected.replace(Regex("\\[.*\\]"), sum)
                // The checked ids and the sum are read when the button is tapped, and toList()
                // hands the caller a separate list rather than the state's collection.
                ActiveBlurButton(
                    text = buttonText,
                    state = ButtonState.Normal,
                    onClick = {
                        navigateNext.invoke(transactionsCheckedState.value.toList(), transactionsSum.value)
                    }
                )
            }
        }

        // Aligned to BottomCenter inside the Box, so the snackbar overlays the bottom of the
        // column, the button included, instead of taking layout space.
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            if (errorEmptyState.value) {
                SnackbarContent(
                    text = item.emptyError,
                    state = SnackbarState.Error,
                    onClose = {
                        viewModel.setErrorEmpty(false)
                    }
                )
                // The key is the State object itself, which stays the same across recompositions,
                // so the 4000 ms timer starts when the snackbar enters composition. It is
                // cancelled if the user closes it first, and it restarts when the error is raised
                // again.
                LaunchedEffect(errorEmptyState) {
                    delay(4000)
                    viewModel.setErrorEmpty(false)
                }
            }
        }
    }

    // Always enabled, so the system back on this screen is taken over and follows the same
    // clear-then-navigate order as the top bar.
    BackHandler(enabled = true) {
        viewModel.clearData()
        navigateBack()
    }
}

/**
 * Lays out the withdrawal rows below a 24 dp top gap; every row gets the same onValueChange
 * callback and reports its own item and new checked value.
 */
@Composable
private fun TransactionList(
    list: List<WithdrawalItem>,
    modifier: Modifier,
    onValueChange: (WithdrawalItem, Boolean) -> Unit
) {
    LazyColumn(
        modifier = modifier.padding(top = ComposeConstants.Value24.value.dp)
    ) {
        // The list index is passed as the row's position, so moving an item changes the position
        // that row receives.
        itemsIndexed(list) { index, item ->
            WithdrawalRowBlock(item = item, position = index, onValueChange = onValueChange)
        }
    }
}

/**
 * Wraps the caller's empty-state text together with the bundled empty illustration.
 */
@Composable
private fun EmptyContent(
    emptyText: String,
    modifier: Modifier
) {
    EmptyBlock(
        item = EmptyBlockItem(
            text = emptyText,
            localImage = R.drawable.ic_empty_illustration
        ),
        modifier = modifier
    )
}

/**
 * A shimmer at 0.3 alpha over an empty box that fills the modifier's bounds, so the loading area
 * has the same size as the list it stands in for.
 */
@Composable
private fun ShimmerContent(modifier: Modifier) {
    ShimmerView(
        modifier = modifier,
        color = R.color.color_white_solid,
        alpha = 0.3F,
    ) {
        Box(modifier = Modifier.fillMaxSize())
    }
}
