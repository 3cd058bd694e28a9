/*
 * Builds the screen's text item by passing the search text and the select-button flag straight to
 * a resource object, which each provider creates once at construction.
 */
package com.seldevex.dap.mobile.feature.onboarding.adressSelector.presentation.stringProvider

import javax.inject.Inject

import com.seldevex.dap.mobile.config.screens.data.resources.onboardingAddressSelector.OnboardingAddressSelectorResource
import com.seldevex.dap.mobile.feature.onboarding.adressSelector.presentation.ui.data.OnboardingAddressSelectorScreenViewModelItem

class OnboardingAddressSelectorStringProvider @Inject constructor() {
    /**
     * Created directly rather than injected, so every provider instance holds its own resource.
     */
    private val resource = OnboardingAddressSelectorResource()
    fun getItem(
        search: String,
        showSelectButton: Boolean
    ): OnboardingAddressSelectorScreenViewModelItem {
        return resource.getItem(
            search,
            showSelectButton
        )
    }

}
