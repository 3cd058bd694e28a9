/*
 * Copies the permission view model's view item onto the screen's model.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch

internal fun OnboardingActivity.syncLongTempoPermissionItem() {
    longTempoPermissionViewModelScreen.setItem(longTempoPermissionViewModel.viewItem)
}
