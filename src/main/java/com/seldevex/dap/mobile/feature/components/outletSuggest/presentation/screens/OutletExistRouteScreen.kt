/*
 * Opens the screen listing existing outlets for an address. The brand id, address id, address text
 * and outlet list are read from the back-stack entry and passed to openScreen once per entry into
 * composition. There is no back-request check, so openScreen runs on every return to this route.
 * The user's actions are forwarded to OutletExistViewModel: back and create get the
 * NavHostController, while choosing an outlet passes only the selected OutletSuggestItem to
 * goProject.
 */
package com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOutlet
import com.seldevex.dap.mobile.feature.project.outletExist.presentation.view.OutletExistScreen
import com.seldevex.dap.mobile.feature.project.outletExist.presentation.view.viewModel.OutletExistScreenViewModel
import com.seldevex.dap.mobile.feature.project.outletExist.presentation.viewModel.OutletExistViewModel
import com.seldevex.dap.mobile.uikit.screens.project.data.OutletSuggestItem
import com.seldevex.dap.mobile.uikit.utils.getExtraArray
import com.seldevex.dap.mobile.uikit.utils.getExtraLong
import com.seldevex.dap.mobile.uikit.utils.getExtraString

@Composable
fun OutletExistRouteScreen(
    viewModelScreen: OutletExistScreenViewModel,
    viewModel: OutletExistViewModel,
    navController: NavHostController,
    navBackStackEntry: NavBackStackEntry
) {
    val brandId: Long = navBackStackEntry.arguments.getExtraLong("brandId")
    val addressId: String = navBackStackEntry.arguments.getExtraString("addressId")
    val address: String = navBackStackEntry.arguments.getExtraString("address")
    // The outlets come from an array argument whose element type is given by ProjectOutlet's
    // class.
    val outlets: List<ProjectOutlet> = navBackStackEntry.arguments.getExtraArray("outlets", ProjectOutlet::class.java)

    // Keyed on Unit, so the effect does not run again on recomposition while the route stays
    // composed.
    LaunchedEffect(key1 = Unit) {
        viewModel.openScreen(brandId, addressId, address, outlets)
    }

    OutletExistScreen(
        viewModelScreen,
        navigationBack = { viewModel.goBack(navController) },
        navigationOutlet = { item: OutletSuggestItem -> viewModel.goProject(item) },
        navigationCreate = { viewModel.goCreateOutlet(navController) }
    )
}
