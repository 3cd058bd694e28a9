/*
 * Builds the onboarding address-confirmation screen model in three variants. The variants differ
 * only in the secondary description, which is taken from the Text2, TextCoordinate or TextUser
 * key. Each private getter builds a new RemoteResource under ADDRESS_CONFIRM_SCREEN with a bundled
 * default on every call, so each builder call reads current values. The given address is passed
 * through unchanged.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.onboardingAddress

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.feature.onboarding.address.presentation.ui.data.OnboardingAddressScreenViewModelItem

internal class OnboardingAddressResource {
    /**
     * Every remote key in this class, including the search texts, is looked up under this single
     * screen type.
     */
    private val screenType = RemoteScreenType.ADDRESS_CONFIRM_SCREEN

    //confirm
    private fun getStepTitleText() = RemoteResource(
        screenType,
        "StepTitleText",
        ResourcesManager.get(R.string.address_confirm_screen_step_title_text)
    ).value

    private fun getText1() = RemoteResource(
        screenType,
        "Text1",
        ResourcesManager.get(R.string.address_confirm_screen_text_1)
    ).value

    private fun getText2() = RemoteResource(
        screenType,
        "Text2",
        ResourcesManager.get(R.string.address_confirm_screen_text_2)
    ).value

    private fun getButtonText() = RemoteResource(
        screenType,
        "ButtonText",
        ResourcesManager.get(R.string.address_confirm_screen_button_text)
    ).value

    private fun getChangeButtonText() = RemoteResource(
        screenType,
        "ChangeButtonText",
        ResourcesManager.get(R.string.address_confirm_screen_change_button_text)
    ).value


    //search
    private fun getTextCoordinate() = RemoteResource(
        screenType,
        "TextCoordinate",
        ResourcesManager.get(R.string.address_confirm_screen_search_textCoordinate)
    ).value

    private fun getTextUser() = RemoteResource(
        screenType,
        "TextUser",
        ResourcesManager.get(R.string.address_confirm_screen_search_textUser)
    ).value

    /**
     * StepTitleText is fetched twice, building two RemoteResource objects, and feeds both the step
     * indicator title and the screen title. The step description skips RemoteResource and always
     * comes from the bundled string.
     */
    fun getAddressConfirmItem(address: String) = OnboardingAddressScreenViewModelItem(
        stepIndicatorTitle = getStepTitleText(),//StepTitleText
        title = getStepTitleText(),//StepTitleText
        stepIndicatorDescription = ResourcesManager.get(R.string.address_confirm_screen_step_description_text),
        addressDescription = getText1(),//Text1
        addressSecondDescription = getText2(),//Text2
        activeButtonText = getButtonText(),//ButtonText
        borderlessButtonText = getChangeButtonText(),//ChangeButtonText
        address = address,
    )

    /**
     * Identical to getAddressConfirmItem, except that the second description comes from the
     * TextCoordinate key instead of Text2.
     */
    fun getAddressConfirmCoordinateItem(address: String) = OnboardingAddressScreenViewModelItem(
        stepIndicatorTitle = getStepTitleText(),//StepTitleText
        title = getStepTitleText(),//StepTitleText
        stepIndicatorDescription = ResourcesManager.get(R.string.address_confirm_screen_step_description_text),
        addressDescription = getText1(),//Text1
        addressSecondDescription = getTextCoordinate(),//TextCoordinate
        activeButtonText = getButtonText(),//ButtonText
        borderlessButtonText = getChangeButtonText(),//ChangeButtonText
        address = address,
    )

    /**
     * Identical to getAddressConfirmItem, except that the second description comes from the
     * TextUser key. When changing a shared field, keep all three builders in step.
     */
    fun getAddressConfirmUserItem(address: String) = OnboardingAddressScreenViewModelItem(
        stepIndicatorTitle = getStepTitleText(),//StepTitleText
        title = getStepTitleText(),//StepTitleText
        stepIndicatorDescription = ResourcesManager.get(R.string.address_confirm_screen_step_description_text),
        addressDescription = getText1(),//Text1
        addressSecondDescription = getTextUser(),//TextUser
        activeButtonText = getButtonText(),//ButtonText
        borderlessButtonText = getChangeButtonText(),//ChangeButtonText
        address = address,
    )
}
