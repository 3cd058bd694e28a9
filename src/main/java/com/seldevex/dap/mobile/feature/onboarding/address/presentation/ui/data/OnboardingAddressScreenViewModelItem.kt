/*
 * Holds every text the address screen shows; empty defaults let a blank instance seed state before
 * real content arrives.
 */
package com.seldevex.dap.mobile.feature.onboarding.address.presentation.ui.data

data class OnboardingAddressScreenViewModelItem(
    val title: String = "",
    val stepIndicatorTitle: String = "",
    val stepIndicatorDescription: String = "",
    val activeButtonText: String = "",
    val borderlessButtonText: String = "",
    val address: String = "",
    val addressDescription: String = "",
    val addressSecondDescription: String = ""
)
