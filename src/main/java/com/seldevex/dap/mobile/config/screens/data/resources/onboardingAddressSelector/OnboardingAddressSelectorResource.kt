/*
 * Builds the display model for the address-choice screen. Its three texts are each read through a
 * RemoteResource built from ADDRESS_CHOICE_SCREEN, a key name and a local string resource. getItem
 * combines them with the caller's search text and button flag.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.onboardingAddressSelector

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.feature.onboarding.adressSelector.presentation.ui.data.OnboardingAddressSelectorScreenViewModelItem

class OnboardingAddressSelectorResource {

    private val screenType = RemoteScreenType.ADDRESS_CHOICE_SCREEN
    /**
     * Each getter builds a new RemoteResource on every read, so this class holds no text between
     * calls.
     */
    private val titleText get() = RemoteResource(screenType, "TitleText", ResourcesManager.get(R.string.address_choice_screen_title_text)).value
    private val searchText get() = RemoteResource(screenType, "SearchText", ResourcesManager.get(R.string.address_choice_screen_search_text)).value
    private val buttonText get() = RemoteResource(screenType, "ButtonText", ResourcesManager.get(R.string.address_choice_screen_button_text)).value

    /**
     * The search text gets a comma and a space appended, so "Kazan" becomes "Kazan, " in the third
     * position.
     */
    fun getItem(search: String, showSelectButton: Boolean) = OnboardingAddressSelectorScreenViewModelItem(
        titleText,
        searchText,
        "$search, ",
        buttonText,
        showSelectButton
    )
}
