/*
 * Immutable display state for the selector screen; every field defaults to empty or false, giving
 * a blank initial state.
 */
package com.seldevex.dap.mobile.feature.onboarding.locationSelector.presentation.ui.data

data class OnboardingLocationSelectorViewModelItem(
    val title: String = "",
    val hint: String = "",
    val selectButtonText: String = "",
    val search: String = "",
    val showSelectButton: Boolean = false
)
