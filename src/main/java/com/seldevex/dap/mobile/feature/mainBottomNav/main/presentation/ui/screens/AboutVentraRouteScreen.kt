/*
 * Hosts the About Ventra screen. On first composition it passes the route view model's screen item
 * to the screen view model, then opens the screen and loads links unless this back stack entry's
 * saved state holds a true BACK_REQUEST_KEY flag. Back and link taps are forwarded to the route
 * view model with the nav controller.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.feature.aboutVentra.presentation.view.AboutVentraScreen
import com.seldevex.dap.mobile.feature.aboutVentra.presentation.view.viewModel.AboutVentraScreenViewModel
import com.seldevex.dap.mobile.feature.aboutVentra.presentation.viewModel.AboutVentraViewModel

@Composable
fun AboutVentraRouteScreen(
    viewModelScreen: AboutVentraScreenViewModel,
    viewModel: AboutVentraViewModel,
    navController: NavHostController
) {
    // Keyed on Unit, so it runs once per entry into composition and not on recomposition.
    LaunchedEffect(key1 = Unit) {
        setupData(viewModelScreen, viewModel)
        reloadData(navController, viewModel)
    }

    AboutVentraScreen(
        viewModel = viewModelScreen,
        navigationBack = {
            viewModel.navigateBack(navController)
        },
        navigationLink = {
            viewModel.navigateLink(it, navController)
        }
    )
}

private fun setupData(
    viewModelScreen: AboutVentraScreenViewModel,
    viewModel: AboutVentraViewModel,
) {
    viewModelScreen.setItem(viewModel.screenItem)
}

private fun reloadData(
    navController: NavHostController,
    viewModel: AboutVentraViewModel,
) {
    val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
    // A missing handle, a missing key or a null value all count as false, so loading goes ahead.
    val saveState = savedStateHandle
        ?.getLiveData<Boolean>("BACK_REQUEST_KEY")
        ?.value
        ?: false
    // Cleared at once so the flag suppresses only one reload, and a later entry loads again.
    savedStateHandle?.remove<Boolean>("BACK_REQUEST_KEY")

    if (saveState.not()) {
        viewModel.openScreen()
        viewModel.loadLinks()
    }
}
