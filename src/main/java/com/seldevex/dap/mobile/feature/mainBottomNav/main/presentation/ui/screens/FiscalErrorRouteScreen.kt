/*
 * Shows the fiscal-access error screen for a state passed as a navigation argument. It reads the
 * "fnsErrorState" string from the back-stack entry and converts it to FNSErrorState. It hands that
 * state to FNSAccessErrorViewModel once, then shows FNSAccessErrorScreen, whose back action goes
 * through the view model.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.enums.FNSErrorState
import com.seldevex.dap.mobile.feature.fns.fnsAccessError.presentation.view.FNSAccessErrorScreen
import com.seldevex.dap.mobile.feature.fns.fnsAccessError.presentation.view.viewModel.FNSAccessErrorViewModelScreen
import com.seldevex.dap.mobile.feature.fns.fnsAccessError.presentation.viewModel.FNSAccessErrorViewModel
import com.seldevex.dap.mobile.uikit.utils.getExtraString

@Composable
internal fun FiscalErrorRouteScreen(
    viewModelScreen: FNSAccessErrorViewModelScreen,
    viewModel: FNSAccessErrorViewModel,
    navBackStackEntry: NavBackStackEntry,
    navController: NavHostController,
) {
    val stateString = navBackStackEntry.arguments.getExtraString("fnsErrorState")
    // valueOf is case-sensitive and throws IllegalArgumentException when the string names no
    // FNSErrorState constant. It runs again on every recomposition.
    val state = FNSErrorState.valueOf(stateString)

    // Keyed on Unit, so setup receives the state only once per entry into composition.
    LaunchedEffect(Unit) {
        viewModel.setup(state)
    }
    // statusBarsPadding insets the screen below the system status bar.
    FNSAccessErrorScreen(
        viewModel = viewModelScreen,
        modifier = Modifier.statusBarsPadding()
    ) {
        viewModel.routBack(navController)
    }
}
