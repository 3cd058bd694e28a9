/*
 * Compose entry point for the category filter route: once it enters composition, it copies the
 * filter view model's screen item into the screen view model and decides whether categories need
 * reloading. Every UI callback is forwarded to the filter view model. The callbacks are wrapped in
 * remember keyed on the objects they capture, so recompositions pass the screen the same lambda
 * instances.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.main.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.category.presentation.ui.CategoriesFilterScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.category.presentation.ui.viewModel.CategoriesFilterScreenViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.category.presentation.viewModel.CategoriesFilterViewModel

@Composable
fun CategoriesFilterRouteScreen(
    viewModelScreen: CategoriesFilterScreenViewModel,
    viewModel: CategoriesFilterViewModel,
    navController: NavHostController
) {
    // Keyed on Unit, so this runs when the composable enters composition and not on each
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        setupData(viewModelScreen, viewModel)
        reloadData(navController, viewModel)
    }
    CategoriesFilterScreen(
        viewModel = viewModelScreen,
        navigationBack = remember(viewModel) { { viewModel.routBack() } },
        navigationCategory = remember(viewModel) { { itemId, local, default, remote -> viewModel.changeItemSelected(itemId, local, default, remote) } },
        navigationAllCategories = remember(viewModel) { { local, default, remote -> viewModel.setupAllCategoriesSelected(local, default, remote) } },
        navigationCategoriesInfo = remember(viewModel, navController) { { categories -> viewModel.routCategoriesInfo(navController, categories) } },
        navigationCategoriesSave = remember(viewModel) { { categories -> viewModel.saveCategories(categories) } },
    )
}

private fun setupData(
    viewModelScreen: CategoriesFilterScreenViewModel,
    viewModel: CategoriesFilterViewModel
) {
    viewModelScreen.setItem(viewModel.getScreenItem())
}

private fun reloadData(
    navController: NavHostController,
    viewModel: CategoriesFilterViewModel
) {
    with (navController.currentBackStackEntry?.savedStateHandle) {
        // Reads a one-shot flag stored in this entry's saved state; with no current entry or no
        // value set, it falls back to false, so a normal open always loads.
        val isBack = this?.getLiveData<Boolean>("CATEGORIES_BACK_REQUEST_KEY")?.value ?: false
        // Removed right after reading, so the flag affects only one return; if left in place,
        // every later entry would also skip loading.
        this?.remove<Boolean>("CATEGORIES_BACK_REQUEST_KEY")

        // Example: returning with the flag true skips openScreen and loadCategories and keeps the
        // current selection; with false, the screen is opened and categories load anew.
        if (!isBack) {
            viewModel.openScreen()
            viewModel.loadCategories()
        }
    }
}
