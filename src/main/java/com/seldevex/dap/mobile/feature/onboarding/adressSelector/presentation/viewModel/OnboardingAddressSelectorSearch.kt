/*
 * State published after a successful search or selection, pairing the screen item with the address
 * list so the screen receives both together.
 */
package com.seldevex.dap.mobile.feature.onboarding.adressSelector.presentation.viewModel

import com.seldevex.dap.mobile.feature.onboarding.adressSelector.domain.entity.AddressSearchItem
import com.seldevex.dap.mobile.feature.onboarding.adressSelector.presentation.ui.data.OnboardingAddressSelectorScreenViewModelItem

data class OnboardingAddressSelectorSearch(
    val item: OnboardingAddressSelectorScreenViewModelItem,
    val addresses: List<AddressSearchItem>
): OnboardingAddressSelectorViewModelState()
