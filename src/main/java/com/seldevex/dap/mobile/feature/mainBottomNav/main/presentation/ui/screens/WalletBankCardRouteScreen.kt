/*
 * Builds the card-view screen from the navigation arguments in the back stack entry, parsing card
 * state, sheet type, card item, total sum, section flag and a comma-separated transaction id list.
 * The logic view model is configured once with the parsed values and then opened. The screen item
 * is computed from the total sum, and every screen callback is forwarded to that view model. The
 * transfer callback carries the parsed transaction ids and the navigation controller.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.view.WalletCardViewScreen
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.view.viewModel.WalletCardViewScreenViewModel
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.viewModel.WalletCardViewViewModel
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItem
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItemState
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType
import com.seldevex.dap.mobile.uikit.utils.getExtraBoolean
import com.seldevex.dap.mobile.uikit.utils.getExtraFloat
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra

/**
 * Takes two view models: one is handed straight to the UI screen, the other receives setup, item
 * building and every forwarded callback.
 */
@Composable
fun WalletBankCardRouteScreen(
    viewModelScreen: WalletCardViewScreenViewModel,
    viewModel: WalletCardViewViewModel,
    navBackStackEntry: NavBackStackEntry,
    navController: NavHostController,
) {
    val state = CardViewItemState.getValue(navBackStackEntry.arguments.getExtraString("cardViewState"))
    // valueOf needs the stored string to match a SheetType constant name exactly.
    val type = SheetType.valueOf(navBackStackEntry.arguments.getExtraString("walletSheetViewState"))
    val data: CardViewItem? = navBackStackEntry.arguments.getNullableExtra("cardViewItem", CardViewItem::class.java)
    // The sum is read as a Float here and widened to Double only when the screen item is built.
    val totalSum = navBackStackEntry.arguments.getExtraFloat("total_sum")
    val mainSection = navBackStackEntry.arguments.getExtraBoolean("mainSection")
    val listCardsString = navBackStackEntry.arguments.getExtraString("transactionsList")
    // An empty string gives an empty list, and " 4, 7 ,9" gives [4, 7, 9]; a blank or non-numeric
    // piece, such as a trailing comma, makes toInt throw.
    val transactions =
        if (listCardsString.isNotEmpty()) listCardsString.split(",").map { it.trim().toInt() } else emptyList()
    // Keyed on Unit, so this runs once when the route enters composition and not on recomposition;
    // setup comes before openScreen so the screen opens with the parsed state.
    LaunchedEffect(Unit) {
        viewModel.setup(cardState = state, sheetState = type, cardView = data)
        viewModel.openScreen()
    }

    // Called on every recomposition, for example 12.5f becomes 12.5.
    val item = viewModel.getScreenItem(totalSum.toDouble())


    // navigateViewDelete reuses the sheet type read from the arguments and only switches the
    // state to CardDelete. In navigateBack, the lambda's own type parameter shadows that value.
    WalletCardViewScreen(
        item = item,
        viewModel = viewModelScreen,
        navigateSave = { name, number, date ->
            viewModel.saveCard(
                name,
                number,
                date,
                mainSection,
            )
        },
        navigateBack = { type, data ->
            viewModel.navigateBack(type, data, navController)
        },
        navigateDelete = { transferType ->
            viewModel.navigateDelete(transferType)
        },
        navigateViewDelete = { transferType ->
            viewModel.setup(cardState = CardViewItemState.CardDelete, type, transferType)
        },
        navigateTransfer = { transferType ->
            viewModel.navigateTransfer(navController, transactions, transferType)
        },
        viewModel.isAutofill,
        viewModel.isCardNameNumber,
    )
}
