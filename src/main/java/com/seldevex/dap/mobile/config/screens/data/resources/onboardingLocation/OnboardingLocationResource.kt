/*
 * Supplies the two display models of the onboarding location step: one asks for an address and one
 * confirms a city given by the caller. Texts come from RemoteResource lookups keyed by either
 * ONBOARDING_ADDRESS_REQUEST or CITY_CONFIRM_SCREEN. The confirm model reuses the address-request
 * title and body text, and takes its buttons and extra lines from the city screen. Each getter
 * builds a fresh RemoteResource per read, so nothing is cached between the two builders.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.onboardingLocation

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.feature.onboarding.location.presentation.ui.data.OnboardingLocationScreenViewModelItem
import com.seldevex.dap.mobile.feature.onboarding.location.presentation.ui.data.OnboardingLocationState

class OnboardingLocationResource {

    private val addressRequestScreenType = RemoteScreenType.ONBOARDING_ADDRESS_REQUEST
    private val cityConfirmScreenType = RemoteScreenType.CITY_CONFIRM_SCREEN

    private val stepTitleText get() = RemoteResource(addressRequestScreenType, "StepTitleText", ResourcesManager.get(R.string.onboarding_address_request_step_title_text)).value
    private val text get() = RemoteResource(addressRequestScreenType, "Text", ResourcesManager.get(R.string.onboarding_address_request_text)).value
    private val buttonText get() = RemoteResource(addressRequestScreenType, "ButtonText", ResourcesManager.get(R.string.onboarding_address_request_button_text)).value
    private val chooseButtonText get() = RemoteResource(addressRequestScreenType, "ChooseButtonText", ResourcesManager.get(R.string.onboarding_address_request_choose_button_text)).value

    /**
     * The step title fills both of the first two positions. The step description is read straight
     * from the local string resource with no remote key, and the state is Choice.
     */
    fun getAddressRequestItem() = OnboardingLocationScreenViewModelItem(
        stepTitleText,
        stepTitleText,
        ResourcesManager.get(R.string.onboarding_address_request_step_description_text),
        text,
        buttonText,
        chooseButtonText,
        state = OnboardingLocationState.Choice
    )

    /**
     * These city-confirm texts are keyed by CITY_CONFIRM_SCREEN. The "ChangeButtonText" key is
     * paired with the choose_button string resource.
     */
    private val text1 get() = RemoteResource(cityConfirmScreenType, "Text1", ResourcesManager.get(R.string.city_confirm_screen_text_1)).value
    private val text2 get() = RemoteResource(cityConfirmScreenType, "Text2", ResourcesManager.get(R.string.city_confirm_screen_text_2)).value
    private val cityButtonText get() = RemoteResource(cityConfirmScreenType, "ButtonText", ResourcesManager.get(R.string.city_confirm_screen_button_text)).value
    private val cityChangeButtonText get() = RemoteResource(cityConfirmScreenType, "ChangeButtonText", ResourcesManager.get(R.string.city_confirm_screen_choose_button_text)).value

    /**
     * The first four arguments match getAddressRequestItem, and the two buttons come from the city
     * screen. The caller's city is placed before text1 and text2, and the state is Confirm.
     */
    fun getCityConfirmItem(city: String) = OnboardingLocationScreenViewModelItem(
        stepTitleText,
        stepTitleText,
        ResourcesManager.get(R.string.onboarding_address_request_step_description_text),
        text,
        cityButtonText,
        cityChangeButtonText,
        city,
        text1,
        text2,
        state = OnboardingLocationState.Confirm
    )
}
