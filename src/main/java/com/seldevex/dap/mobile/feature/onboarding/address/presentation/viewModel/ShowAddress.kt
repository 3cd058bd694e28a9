/*
 * OnboardingAddressViewModelState case that carries the Address for the screen to show.
 */
package com.seldevex.dap.mobile.feature.onboarding.address.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.address.Address

data class ShowAddress(val address: Address) : OnboardingAddressViewModelState()
