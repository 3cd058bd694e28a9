/*
 * Supplies the screen's display item by passing the select-button flag to a resource object the
 * provider creates itself, so injection needs no constructor arguments.
 */
package com.seldevex.dap.mobile.feature.onboarding.locationSelector.presentation.stringProvider

import javax.inject.Inject

import com.seldevex.dap.mobile.config.screens.data.resources.onboardingLocationSelector.OnboardingLocationSelectorResource
import com.seldevex.dap.mobile.feature.onboarding.locationSelector.presentation.ui.data.OnboardingLocationSelectorViewModelItem

class OnboardingLocationSelectorStringProvider @Inject constructor() {

    /**
     * Each provider instance builds and keeps its own resource.
     */
    private val resource: OnboardingLocationSelectorResource = OnboardingLocationSelectorResource()

    /**
     * The flag is passed through unchanged; the item's text comes entirely from the resource.
     */
    fun getItem(showSelectButton: Boolean): OnboardingLocationSelectorViewModelItem {
        return resource.getItem(showSelectButton)
    }
}
