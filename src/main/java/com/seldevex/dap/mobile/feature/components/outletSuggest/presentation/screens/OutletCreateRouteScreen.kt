/*
 * Opens the outlet creation screen from navigation arguments. The brand id and address id are read
 * from the back-stack entry. On entering composition, the screen view model first gets its item
 * from OutletCreateViewModel, and then reloadData decides whether to open the screen. The user's
 * actions in OutletCreateScreen are forwarded to OutletCreateViewModel, which receives the
 * NavHostController only for going back.
 */
package com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.feature.project.outletCreate.presentation.view.OutletCreateScreen
import com.seldevex.dap.mobile.feature.project.outletCreate.presentation.view.viewModel.OutletCreateScreenViewModel
import com.seldevex.dap.mobile.feature.project.outletCreate.presentation.viewModel.OutletCreateViewModel
import com.seldevex.dap.mobile.uikit.utils.getExtraLong
import com.seldevex.dap.mobile.uikit.utils.getExtraString

@Composable
internal fun OutletCreateRouteScreen(
    viewModelScreen: OutletCreateScreenViewModel,
    viewModel: OutletCreateViewModel,
    navController: NavHostController,
    navBackStackEntry: NavBackStackEntry
) {
    val brandId: Long = navBackStackEntry.arguments.getExtraLong("brandId")
    // addressId may be absent; it is then passed on as an empty string.
    val addressId: String = navBackStackEntry.arguments.getExtraString("addressId")

    // Keyed on Unit, so the effect runs once each time this route enters composition, including on
    // return to it, and not on recomposition.
    LaunchedEffect(key1 = Unit) {
        // The screen item is linked before openScreen runs.
        viewModelScreen.setupData(viewModel)
        reloadData(navController, viewModel, brandId, addressId)
    }

    OutletCreateScreen(
        viewModelScreen,
        navigationBack = { viewModel.goBack(navController) },
        navigationAddress = { viewModel.goBack(navController) },
        navigationCreate = { viewModel.createOutlet() },
        navigationName = { name: String -> viewModel.setupName(name) },
        navigationShop = { shop: String -> viewModel.setupShop(shop) }
    )
}

private fun OutletCreateScreenViewModel.setupData(
    viewModel: OutletCreateViewModel,
) {
    setItemScreen(
        itemScreen = viewModel.screenItem()
    )
}

// Reopens the screen unless we came back with a pending back request, which is consumed here.
private fun reloadData(navController: NavHostController, viewModel: OutletCreateViewModel, brandId: Long, addressId: String) {
    // With no current entry, the handle and flag are null, so the screen still opens.
    val stateHandle = navController.currentBackStackEntry?.savedStateHandle
    val backRequest = stateHandle?.getLiveData<Boolean>("BACK_REQUEST_KEY")?.value
    // Removing the key means one back request skips only one reload; the next entry opens
    // normally.
    stateHandle?.remove<Boolean>("BACK_REQUEST_KEY")
    // Null and false both open the screen, and only true skips it.
    if (backRequest != true) {
        viewModel.openScreen(brandId, addressId)
    }
}
