/*
 * Sets up the profile screen and connects its callbacks to the profile view models. On first
 * composition it gives the screen view model the main view model's `screenItem`, then reloads
 * profile data unless the route was reached through a back request. Back, edit, item and banner
 * navigation use `navController`. Item and passport navigation also get the `reloadProfileResults`
 * launcher that the caller provides.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.ui.ProfileScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.ui.viewModel.ProfileScreenViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.ProfileViewModel

@Composable
fun ProfileRouteScreen(
    viewModelScreen: ProfileScreenViewModel,
    viewModel: ProfileViewModel,
    navController: NavHostController,
    reloadProfileResults: ActivityResultLauncher<Intent>,
    onBack: (() -> Unit)? = null,
) {

    // Runs once per entry into composition. The item is handed over before any reload, so the
    // screen has it while loading starts.
    LaunchedEffect(Unit) {
        setupProfileData(viewModelScreen, viewModel)
        reloadData(navController, viewModel)
    }

    // When `onBack` is given, it takes the place of `viewModel.goBack(navController)`.
    ProfileScreen(
        viewModel = viewModelScreen,
        modifier = Modifier.statusBarsPadding(),
        navigationBack = onBack ?: { viewModel.goBack(navController) },
        navigationProfileEdit = { viewModel.goToEdit(navController) },
        navigationProfileInfo = { data -> viewModel.goToProfileInfo(data) },
        navigationProfileItem = { type ->
            viewModel.goToItem(
                navController,
                type,
                reloadProfileResults
            )
        },
        navigationReload = { viewModel.reloadProfile() },
        navigationProfileStatus = { viewModel.goToPassport(reloadProfileResults) },
        navigationProfileBannerItem = { type -> viewModel.goToBanner(type, navController) },
        navigationProfileImage = { viewModel.goToImage() },
        navigationRegistration = { viewModel.goToRegistration() }
    )
}

//region Private Functions

private fun setupProfileData(viewModel: ProfileScreenViewModel, viewModelMain: ProfileViewModel) {
    // Reads the `screenItem` property, unlike the edit route, which calls a getter function.
    viewModel.setItem(viewModelMain.screenItem)
}

// Skips reloading when the screen was returned to with the back-request flag set; the flag is consumed
private fun reloadData(
    navController: NavHostController,
    viewModelMain: ProfileViewModel,
) {
    // Uses the current entry's saved state. If there is no current entry, this is null and the
    // flag is treated as absent.
    val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
    // Reads the value stored under `"BACK_REQUEST_KEY"`. A missing key or a null value gives
    // `false`.
    val isBackRequest = savedStateHandle?.getLiveData<Boolean>("BACK_REQUEST_KEY")?.value ?: false
    // The flag is read before it is removed. Removing it first would always give `false`.
    savedStateHandle?.remove<Boolean>("BACK_REQUEST_KEY")

    // For example, on a return with the flag set to `true`, loading is skipped. The next entry
    // finds no key and loads normally.
    if (isBackRequest) return

    viewModelMain.loadData()
}

//endregion
