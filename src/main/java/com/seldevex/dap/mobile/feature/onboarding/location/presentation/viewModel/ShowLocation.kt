/*
 * Screen state that carries a display location string and private coordinates.
 */
package com.seldevex.dap.mobile.feature.onboarding.location.presentation.viewModel

data class ShowLocation(
    val location: String,
    private val latitude: Double,
    private val longitude: Double,
) : OnboardingLocationViewModelState()
