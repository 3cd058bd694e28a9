/*
 * Tells the screen to hide its loading indicator when loading ends.
 */
package com.seldevex.dap.mobile.feature.onboarding.locationSelector.presentation.viewModel

data object HideLocationSelectorLoader : OnboardingLocationSelectorViewModelState()
