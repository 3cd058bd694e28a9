/*
 * Immutable UI state for the location onboarding screen. Every text defaults to empty and the
 * screen starts in Choice, so copy() can change single fields.
 */
package com.seldevex.dap.mobile.feature.onboarding.location.presentation.ui.data

data class OnboardingLocationScreenViewModelItem (
    val title: String = "",
    val stepIndicatorTitle: String = "",
    val stepIndicatorDescription: String = "",
    val description: String = "",
    val activeButtonText: String = "",
    val borderlessButtonText: String = "",
    val city: String = "",
    val cityDescription: String = "",
    val citySecondDescription: String = "",
    private val error: String = "",
    val state: OnboardingLocationState = OnboardingLocationState.Choice
)
