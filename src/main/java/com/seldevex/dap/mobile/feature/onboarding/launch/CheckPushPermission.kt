/*
 * Asks the push permission view model to check whether push is enabled, but only while the
 * activity's lifecycle state is RESUMED.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController

fun OnboardingActivity.checkPushPermission(
    navController: NavHostController, lifecycleState: State<Lifecycle.State>
) {
    if (lifecycleState.value == Lifecycle.State.RESUMED) {
        pushPermissionRequestViewModel.checkPushPermissionEnabled(navController)
    }
}
