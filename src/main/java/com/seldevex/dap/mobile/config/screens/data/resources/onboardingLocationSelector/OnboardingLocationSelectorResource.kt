/*
 * Builds the city-choice screen model from three texts and the caller's flag for the select
 * button. Each text is read through a RemoteResource keyed by CITY_CHOICE_SCREEN and a name, with
 * a local string resource supplied.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.onboardingLocationSelector

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.feature.onboarding.locationSelector.presentation.ui.data.OnboardingLocationSelectorViewModelItem

class OnboardingLocationSelectorResource {

    private val screenType = RemoteScreenType.CITY_CHOICE_SCREEN
    private val titleText get() = RemoteResource(screenType, "TitleText", ResourcesManager.get(R.string.city_choice_screen_title_text)).value
    private val searchText get() = RemoteResource(screenType, "SearchText", ResourcesManager.get(R.string.city_choice_screen_search_text)).value
    private val buttonText get() = RemoteResource(screenType, "ButtonText", ResourcesManager.get(R.string.city_choice_screen_button_text)).value

    /**
     * Unlike the address selector, no search text is passed; showSelectButton is given by name
     * after the three positional texts.
     */
    fun getItem(showSelectButton: Boolean) = OnboardingLocationSelectorViewModelItem(
        titleText,
        searchText,
        buttonText,
        showSelectButton = showSelectButton
    )
}
