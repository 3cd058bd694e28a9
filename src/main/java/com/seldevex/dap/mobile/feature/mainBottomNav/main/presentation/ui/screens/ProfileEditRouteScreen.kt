/*
 * Sets up the profile edit screen and connects it to two view models. On first composition it
 * gives the screen view model the item from the main view model, then loads the user into the main
 * view model. The user is taken from `userArgs` or, if that is null, from the `"current_user"`
 * extra of the back stack entry arguments. Every screen callback is forwarded to the main view
 * model.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.ui.ProfileEditScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.ui.viewModel.ProfileEditScreenViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel.ProfileEditViewModel
import com.seldevex.dap.mobile.uikit.utils.getExtra

@Composable
internal fun ProfileEditRouteScreen(
    viewModelScreen: ProfileEditScreenViewModel,
    viewModel: ProfileEditViewModel,
    navController: NavHostController,
    navBackStackEntry: NavBackStackEntry,
    userArgs: UserData?,
    onBack: (() -> Unit)? = null,
) {

    // Keyed on `Unit`, this runs once when the route enters composition and not on recomposition.
    // The screen item is set before `loadData` runs.
    LaunchedEffect(Unit) {
        setupProfileEditData(viewModelScreen, viewModel)
        // `userArgs` wins whenever it is non-null, and the arguments bundle is only read
        // otherwise.
        viewModel.loadData(userArgs ?: navBackStackEntry.arguments.getExtra("current_user", UserData::class.java))
    }

    // A caller-supplied `onBack` replaces the default back action, which pops through
    // `navController`.
    ProfileEditScreen(
        viewModel = viewModelScreen,
        modifier = Modifier.statusBarsPadding(),
        navigationBack = onBack ?: { viewModel.goBack(navController) },
        navigationImage = { viewModel.goToImage() },
        navigationEmailConfirm = { viewModel.goToConfirmEmail() },
        navigationEmail = { viewModel.goToEmail() },
        navigationSave = { viewModel.saveProfile() },
        navigationDelete = { viewModel.goToDeleteDialog() },
        navigationSupport = { viewModel.goToSupport() },
        onChangeData = { email -> viewModel.setupEmail(email) },
    )
}

//region Private Functions

private fun setupProfileEditData(
    viewModel: ProfileEditScreenViewModel,
    viewModelMain: ProfileEditViewModel,
) {
    // The screen view model receives the item from `getScreenItem()` and keeps no link back to the
    // main view model.
    viewModel.setItem(viewModelMain.getScreenItem())
}

//endregion
