/*
 * Shows the favorites screen for this route and wires its callbacks to FavoriteViewModel. On first
 * composition it hands FavoriteViewModel's screenItem to the screen view model, then reads a flag
 * from the current back-stack entry's saved state. That flag decides whether to call loadData or
 * only clear the loading state. setupFavoriteOffersData runs before the reload step, so the screen
 * view model has its item before any loading state changes.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.ui.FavoriteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.ui.viewModel.FavoriteScreenViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.viewModel.FavoriteViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.ui.data.OffersState

@Composable
internal fun FavoriteRouteScreen(
    state: OffersState = OffersState.Default,
    viewModelScreen: FavoriteScreenViewModel,
    viewModel: FavoriteViewModel,
    navController: NavHostController,
    onBack: (() -> Unit)? = null
) {
    // Keyed on Unit, so setup and reload run once each time this route enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        setupFavoriteOffersData(viewModelScreen, viewModel)
        reloadFavoriteOffersData(navController, viewModelScreen, viewModel)
    }
    FavoriteScreen(
        state = state,
        viewModel = viewModelScreen,
        navigationBack = onBack ?: { viewModel.goBack(navController) },
        navigationAction = { id ->
            when (state) {
                // Only the Default state passes navController; Main, Catalog and Gph use the
                // id-only goToOffer overload.
                OffersState.Default -> viewModel.goToOffer(id, navController)
                OffersState.Main -> viewModel.goToOffer(id)
                OffersState.Catalog -> viewModel.goToOffer(id)
                OffersState.Gph -> viewModel.goToOffer(id)
            }
        },
        navigationLoadMore = { viewModel.loadNextPage() },
        navigationReload = { viewModel.loadFirstPage(true) },
        navigationOffers = { viewModel.goToCatalog(navController) },
        navigationRegistration = { viewModel.goToRegistration() },
    )
}

private fun setupFavoriteOffersData(
    viewModelScreen: FavoriteScreenViewModel,
    viewModel: FavoriteViewModel,
) {
    viewModelScreen.setItem(viewModel.screenItem)
}

// Skips reloading when the current entry carries a save-request result; the flag is consumed.
private fun reloadFavoriteOffersData(
    navController: NavHostController,
    viewModelScreen: FavoriteScreenViewModel,
    viewModel: FavoriteViewModel,
) {
    val resultSavedStateHandle: SavedStateHandle? = navController.currentBackStackEntry?.savedStateHandle
    // A missing back-stack entry, a missing key or a null LiveData value all count as false, so
    // data is loaded.
    val result: Boolean =
        resultSavedStateHandle?.getLiveData<Boolean>("MARKETPLACE_SAVE_REQUEST_KEY")?.value ?: false
    resultSavedStateHandle?.remove<Boolean>("MARKETPLACE_SAVE_REQUEST_KEY")
    // When the flag is true, loadData is not called and only the loading indicator is turned off.
    if (result) viewModelScreen.setLoading(false)
    else viewModel.loadData()
}
