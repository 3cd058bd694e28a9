/*
 * Shows a tutorial built from the "tutorialItem" argument and connects its back, support and
 * copy-link actions to the view model. Each action calls navigationDismiss first and then
 * navigates, so the hosting dialog or sheet is closed before the route changes.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.feature.mainBottomNav.tutorial.presentation.viewModel.TutorialViewModel
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.TutorialScreen
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.RoutMode
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData
import com.seldevex.dap.mobile.uikit.utils.getExtra

@Composable
fun TutorialRouteScreen(
    viewModel: TutorialViewModel,
    navController: NavHostController,
    navBackStackEntry: NavBackStackEntry,
    navigationDismiss: () -> Unit
) {
    val screenItem = navBackStackEntry.arguments.getExtra("tutorialItem", TutorialsData::class.java)
    // The item's routMode picks the support navigation. Default calls navigateSupport with no
    // controller, and HostController passes this route's navController.
    val onSupport = remember(screenItem, viewModel, navController) {
        {
            when (screenItem.routMode) {
                RoutMode.Default -> viewModel.navigateSupport()
                RoutMode.HostController -> viewModel.navigateSupport(navController)
            }
        }
    }

    TutorialScreen(
        item = screenItem,
        navigationBack = remember(navigationDismiss, viewModel, navController) {
            {
                // The dismiss callback runs before the view model pops the back stack.
                navigationDismiss()
                viewModel.navigateBack(navController)
            }
        },
        navigationSupport = remember(navigationDismiss, onSupport) {
            {
                navigationDismiss()
                onSupport()
            }
        },
        navigationCopyLink = remember(viewModel, navigationDismiss) {
            {
                navigationDismiss()
                // The link value comes from TutorialScreen and is passed on unchanged after the
                // dismiss.
                viewModel.navigateCopyLink(it)
            }
        }
    )
}
