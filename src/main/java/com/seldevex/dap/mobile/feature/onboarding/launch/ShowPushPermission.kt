/*
 * Sets the push permission screen item, then shows that screen.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch

fun OnboardingActivity.showPushPermission() {
    pushPermissionRequestViewModelScreen.setItem(pushPermissionRequestResource.getItem())
    pushPermissionRequestViewModel.eventShowScreen()
}
