/*
 * The two modes the location onboarding screen can be in: Choice and Confirm.
 */
package com.seldevex.dap.mobile.feature.onboarding.location.presentation.ui.data

enum class OnboardingLocationState {
    Choice,
    Confirm,
}
