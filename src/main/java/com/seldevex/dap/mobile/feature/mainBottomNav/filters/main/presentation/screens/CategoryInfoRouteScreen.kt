/*
 * Compose entry point for the category info route: it takes a category list from the caller and
 * copies the info view model's screen item into the screen view model. It then opens the info view
 * model with that list once, when the composable enters composition. The back action is a
 * remembered lambda that calls goBack on the info view model.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.main.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaCategoryData
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.categoryInfo.presentation.ui.CategoriesInfoScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.categoryInfo.presentation.ui.viewModel.CategoryInfoScreenViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.categoryInfo.presentation.viewModel.CategoryInfoViewModel

@Composable
fun CategoryInfoRouteScreen(
    viewModelScreen: CategoryInfoScreenViewModel,
    viewModel: CategoryInfoViewModel,
    navController: NavHostController,
    categories: List<MetaCategoryData>
) {
    navController.currentBackStackEntry?.savedStateHandle?.let {
    }
    LaunchedEffect(key1 = Unit) {
        setupData(viewModelScreen, viewModel)
        // The effect is keyed on Unit, so only the list given at first composition is used; a
        // different list passed on a later recomposition is not sent to the view model.
        viewModel.openScreen(categories)
    }
    CategoriesInfoScreen(
        viewModelScreen,
        remember(viewModel) { { viewModel.goBack() } }
    )
}

private fun setupData(
    viewModelScreen: CategoryInfoScreenViewModel,
    viewModel: CategoryInfoViewModel
) {
    viewModelScreen.setItem(viewModel.getScreenItem())
}
