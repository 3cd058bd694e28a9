/*
 * Assembles the text for the push permission request screen into one view-model item. Each private
 * property asks RemoteResource for one string, using the PUSH_ACCESS_SCREEN screen type, a fixed
 * key and the bundled string resource as the default. getItem reads all six properties to fill the
 * item. Nothing is kept between calls, so every getItem call looks the strings up again.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.pushPermissionRequest

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.feature.onboarding.pushPermissionRequest.presentation.ui.data.PushPermissionRequestScreenViewModelItem

internal class PushPermissionRequestResource {

    private val screenType: RemoteScreenType = RemoteScreenType.PUSH_ACCESS_SCREEN

    /**
     * A custom getter with no backing field, so every read builds a new RemoteResource and calls
     * ResourcesManager.get again; nothing is cached here.
     */
    private val titleText: String
        get() = RemoteResource(
            screenType,
            "TitleText",
            ResourcesManager.get(R.string.push_access_screen_title_text)
        ).value

    private val benefit1Text: String
        get() = RemoteResource(
            screenType,
            "Benefit1Text",
            ResourcesManager.get(R.string.push_access_screen_benefit_1_text)
        ).value

    private val benefit2Text: String
        get() = RemoteResource(
            screenType,
            "Benefit2Text",
            ResourcesManager.get(R.string.push_access_screen_benefit_2_text)
        ).value

    private val benefit3Text: String
        get() = RemoteResource(
            screenType,
            "Benefit3Text",
            ResourcesManager.get(R.string.push_access_screen_benefit_3_text)
        ).value

    private val buttonText: String
        get() = RemoteResource(
            screenType,
            "ButtonText",
            ResourcesManager.get(R.string.push_access_screen_button_text)
        ).value

    private val skipButtonText: String
        get() = RemoteResource(
            screenType,
            "SkipButtonText",
            ResourcesManager.get(R.string.push_access_screen_skip_button_text)
        ).value

    /**
     * Reads each of the six getters once, in argument order, so one call yields a snapshot of the
     * strings as they resolve at that moment.
     */
    fun getItem(): PushPermissionRequestScreenViewModelItem = PushPermissionRequestScreenViewModelItem(
        title = titleText,
        benefit1text = benefit1Text,
        benefit2text = benefit2Text,
        benefit3text = benefit3Text,
        buttonText = buttonText,
        skipButtonText = skipButtonText
    )

}
