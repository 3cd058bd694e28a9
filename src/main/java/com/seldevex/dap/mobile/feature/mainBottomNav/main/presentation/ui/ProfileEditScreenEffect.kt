package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController

/**
 * `LaunchedEffect` для экрана редактирования профиля — выставляет route
 * и регистрирует слушатели диалогов добавления фото, шторки и обычного диалога.
 */
@Composable
internal fun ProfileEditScreenEffect(
    activity: MainActivity,
    navController: NavHostController,
) {
    // Keyed on Unit: the route and the three listeners are set once each time this screen enters
    // composition, not on recomposition.
    LaunchedEffect(Unit) {
        activity.route = MainActivity.ROUTE_PROFILE_EDIT
        activity.setupAddPhotoDialogListener()
        activity.setupSheetDialogListener(navController)
        activity.setupDialogListener(navController)
    }
}
