/*
 * Opens the bank card view from a navigation entry. A one-time effect reads the card state name
 * and an optional card item from the entry's arguments, then passes them to
 * CardViewViewModel.setup and calls openScreen. The screen's save, back and delete callbacks are
 * forwarded to that view model, with navController supplied for save and back.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.view.CardViewScreen
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.view.viewModel.CardViewScreenViewModel
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.viewModel.CardViewViewModel
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItem
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItemState
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra

@Composable
internal fun BankCardRouteScreen(
    viewModelScreen: CardViewScreenViewModel,
    viewModel: CardViewViewModel,
    navBackStackEntry: NavBackStackEntry,
    navController: NavHostController
) {
    // Keyed on Unit, so the arguments are read and the view model is set up once per entry into
    // composition, not on each recomposition.
    LaunchedEffect(Unit) {
        // The state arrives as a string argument and is turned into a CardViewItemState by
        // getValue.
        val state = CardViewItemState.getValue(navBackStackEntry.arguments.getExtraString("cardViewState"))
        // The card item may be absent from the arguments and is then passed on as null.
        val item = navBackStackEntry.arguments.getNullableExtra("cardViewItem", CardViewItem::class.java)
        viewModel.setup(state, item)
        // setup runs first, so the view model already holds the state and item when openScreen is
        // called.
        viewModel.openScreen()
    }

    // screenItem is read from the view model on each composition; delete passes only the value the
    // screen supplies, without navController.
    CardViewScreen(
        item = viewModel.screenItem,
        viewModel = viewModelScreen,
        modifier = Modifier.statusBarsPadding(),
        navigateSave = { name, card, date ->
            viewModel.saveCard(navController, name, card, date)
        },
        navigateBack = { viewModel.navigateBack(navController) },
        navigateDelete = { viewModel.navigateDelete(it) }
    )
}
