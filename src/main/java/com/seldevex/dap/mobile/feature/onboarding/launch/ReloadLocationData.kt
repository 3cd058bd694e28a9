/*
 * Forwards to the activity's reloadLocationData with the same navController.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch

import androidx.navigation.NavHostController

fun OnboardingActivity.reloadLocation(navController: NavHostController) {
    reloadLocationData(navController)
}
