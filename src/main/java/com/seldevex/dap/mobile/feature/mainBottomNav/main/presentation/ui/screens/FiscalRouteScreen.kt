/*
 * Shows the fiscal profile screen inside navigation. It reads a code_inn argument from the back
 * stack entry and asks ProfileFiscalViewModel to load the status for that code. It then passes
 * each user action from ProfileFiscalScreen on to a view model call, sometimes with the
 * NavHostController. No load happens when the current back stack entry has a back-request flag
 * set, so coming back with that flag does not reload.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.config.screens.data.resources.profile.ProfileFiscalResource
import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.view.ProfileFiscalScreen
import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.view.viewModel.ProfileFiscalScreenViewModel
import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.viewModel.ProfileFiscalViewModel
import com.seldevex.dap.mobile.uikit.utils.getExtraString

@Composable
internal fun FiscalRouteScreen(
    viewModelScreen: ProfileFiscalScreenViewModel,
    viewModel: ProfileFiscalViewModel,
    resource: ProfileFiscalResource,
    navBackStackEntry: NavBackStackEntry,
    navController: NavHostController
) {
    // The same codeInnScreen value is the key for the effect below and is also used by the copy
    // action, so both work on one code.
    val codeInnScreen = navBackStackEntry.arguments.getExtraString("code_inn")
    // The effect runs once when the screen enters composition and again only when codeInnScreen
    // changes, so recompositions with the same code do not reload.
    LaunchedEffect(codeInnScreen) {
        reloadData(navController, viewModel, codeInnScreen)
    }
    ProfileFiscalScreen(
        item = resource.getItem(),
        viewModel = viewModelScreen,
        navigateBack = {
            viewModel.navigateBack(it, navController)
        },
        navigateFiscal = {
            viewModel.navigateCopy(codeInnScreen)
        },
        navigateSelfTutorial = {
            viewModel.navigateMyTax()
        },
        navigateSelfInfo = {
            viewModel.navigateSelfEmployeeLink(navController)
        },
        navigatePartnershipTutorial = {
            viewModel.updatePartnership()
        },
        navigatePartnershipInfo = {
            viewModel.navigatePartnershipTutorial(navController)
        }
    )
}

// Skips reloading when returning with a back request flag; the flag is consumed either way.
private fun reloadData(
    navController: NavHostController,
    viewModel: ProfileFiscalViewModel,
    codeInnScreen: String
) {
    val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
    // getLiveData gives a null value when nothing is stored under the key, so the flag falls back
    // to false and the load goes ahead.
    val updatedData = savedStateHandle?.getLiveData<Boolean>(
        "BACK_REQUEST_KEY"
    )?.value ?: false
    // The key is removed right after it is read, so one flag can skip only one load and the next
    // effect run loads again.
    savedStateHandle?.remove<Boolean>("BACK_REQUEST_KEY")
    if (!updatedData) {
        viewModel.loadStatus(codeInnScreen, navController)
    }
}
