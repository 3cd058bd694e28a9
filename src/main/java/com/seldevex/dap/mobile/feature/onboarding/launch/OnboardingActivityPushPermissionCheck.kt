/*
 * Checks whether push notifications are enabled, but only while the lifecycle state is RESUMED; in
 * any other state the call does nothing.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController

internal fun OnboardingActivity.checkPushPermissionWhenResumed(
    navController: NavHostController,
    lifecycleState: State<Lifecycle.State>,
) {
    if (lifecycleState.value == Lifecycle.State.RESUMED) {
        longTempoPermissionViewModel.checkPushPermissionEnabled(navController)
    }
}
