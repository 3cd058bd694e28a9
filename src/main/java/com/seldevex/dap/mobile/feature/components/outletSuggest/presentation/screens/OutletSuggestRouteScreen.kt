/*
 * Composable route that connects the outlet suggestion view to its two view models and the
 * navigation controller. On first composition it hands the screen item from OutletSuggestViewModel
 * to the screen view model, then loads data for the brand and optional outlet. View callbacks are
 * forwarded to OutletSuggestViewModel. Back, select and create hide the keyboard first.
 */
package com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.view.OutletSuggestScreen
import com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.view.viewModel.OutletSuggestScreenViewModel
import com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.viewModel.OutletSuggestViewModel

@Composable
fun OutletSuggestRouteScreen(
    viewModelScreen: OutletSuggestScreenViewModel,
    viewModel: OutletSuggestViewModel,
    navController: NavHostController,
    brandId: Long,
    outletId: Long?,
    actionHideKeyboard: () -> Unit,
) {
    // The first search callback is ignored
    var skipNextSearch by remember { mutableStateOf(true) }

    // Keyed on Unit, so the setup and load run once when the route enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        setupData(viewModelScreen, viewModel)
        reloadData(navController, viewModel, brandId, outletId)
    }

    OutletSuggestScreen(
        viewModel = viewModelScreen,
        navigationBack = {
            actionHideKeyboard()
            viewModel.goBack()
        },
        navigationSearch = {
            if (!skipNextSearch) {
                // The flag is cleared after the first callback whether or not it searched, so
                // every later query reaches search.
                viewModel.search(it)
            }
            skipNextSearch = false
        },
        navigationSelect = {
            actionHideKeyboard()
            viewModel.goBack(it)
        },
        navigationLoadMore = { viewModel.loadMore(it) },
        navigationFocus = { viewModel.goToFocus() },
        navigationCreate = {
            actionHideKeyboard()
            viewModel.goCreateOutlet(navController)
        },
    )
}

private fun setupData(
    viewModelScreen: OutletSuggestScreenViewModel,
    viewModel: OutletSuggestViewModel,
) {
    viewModelScreen.setItemScreen(viewModel.screenItem())
}

// Opens the screen unless the entry was reached through a back request
private fun reloadData(
    navController: NavHostController,
    viewModel: OutletSuggestViewModel,
    brandId: Long,
    outletId: Long?,
) {
    val savedState = navController.currentBackStackEntry?.savedStateHandle
    // A missing back stack entry, saved state or key all read as false, so the screen opens.
    val backRequest = savedState?.getLiveData<Boolean>("BACK_REQUEST_KEY")?.value ?: false
    // Removing the flag makes it apply to one launch only; the next time the effect runs it opens
    // the screen again.
    savedState?.remove<Boolean>("BACK_REQUEST_KEY")

    if (!backRequest) {
        viewModel.openScreen(brandId, outletId)
    }
}
