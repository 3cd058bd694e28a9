/*
 * Reads a BonusViewItem from the navigation arguments, passes it once to BonusDetailViewModel, and
 * shows BonusInfoScreen, whose back and link actions go through the detail view model.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.presentation.ui.BonusInfoScreen
import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.presentation.ui.viewModel.BonusInfoScreenViewModel
import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.presentation.viewModel.BonusDetailViewModel
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusViewItem
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra

@Composable
fun BonusInfoRouteScreen(
    viewModelScreen: BonusInfoScreenViewModel,
    viewModel: BonusDetailViewModel,
    navBackStackEntry: NavBackStackEntry,
    navController: NavHostController
) {
    // The item is read under the "bonusItem" key and may be null, in which case nothing is loaded
    // but the screen is still shown.
    val bonus = navBackStackEntry.arguments.getNullableExtra("bonusItem", BonusViewItem::class.java)

    // Keying on Unit runs the load once when this composable enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        bonus?.let { setupData(viewModel, it) }
    }

    BonusInfoScreen(
        viewModelScreen,
        navigationBack = {
            viewModel.goBack(navController)
        },
        navigationLink = { link ->
            viewModel.goBonusLink(link)
        }
    )
}

private fun setupData(
    viewModel: BonusDetailViewModel,
    bonus: BonusViewItem,
) {
    viewModel.loadBonus(bonus)
}
