/*
 * Hands the nav controller to the activity so that it can set up its dialog listener.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import androidx.navigation.NavHostController

internal class DialogListenerSetup(
    private val activity: MainActivity,
    private val navController: NavHostController
) {
    suspend fun run() {
        activity.setupDialogListener(navController)
    }
}
