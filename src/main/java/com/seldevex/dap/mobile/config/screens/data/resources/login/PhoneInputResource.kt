/*
 * Builds the phone-entry display data for the new onboarding login from the LOGIN_PHONE_INPUT
 * screen type. Title, next button, agreement and step title go through RemoteResource again on
 * each call. The step count, support button and body text are fixed strings that are fetched from
 * ResourcesManager once, when the object is created.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.login

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.uikit.screens.login.phoneInput.data.PhoneInputInfo

class PhoneInputResource {
    private val screenType = RemoteScreenType.LOGIN_PHONE_INPUT
    fun getTitle(): String = RemoteResource(screenType, "Title", ResourcesManager.get(R.string.login_phoneInput_title)).value
    fun getNextButton(): String = RemoteResource(screenType, "NextButton", ResourcesManager.get(R.string.login_phoneInput_nextButton)).value
    fun getAgreementText(): String = RemoteResource(screenType, "AgreementText", ResourcesManager.get(R.string.login_phoneInput_agreementText)).value

    private fun getNewOnboardingTitle(): String = RemoteResource(screenType, "StepTitle", ResourcesManager.get(R.string.new_onboarding_login_phoneInput_step_title)).value
    /**
     * Read once at construction and not keyed by screen type, so only a new instance picks up a
     * changed string.
     */
    private val newOnboardingStepTitle = ResourcesManager.get(R.string.new_onboarding_login_phoneInput_step_title_count)
    private val newOnboardingSupportButton = ResourcesManager.get(R.string.new_onboarding_login_support_button)
    private val newOnboardingText = ResourcesManager.get(R.string.new_onboarding_login_phoneInput_text)

    /**
     * Each call builds a new PhoneInputInfo. The label and error come straight from
     * ResourcesManager rather than through RemoteResource.
     */
    fun getNewOnboardingItem(): PhoneInputInfo = PhoneInputInfo(
        title = getTitle(),
        stepTitle = getNewOnboardingTitle(),
        stepCountTitle = newOnboardingStepTitle,
        nextButton = getNextButton(),
        supportButton = newOnboardingSupportButton,
        agreementText = getAgreementText(),
        phoneLabel = ResourcesManager.get(R.string.login_phoneInput_phone_label),
        phoneError = ResourcesManager.get(R.string.login_phoneInput_empty_error),
        text = newOnboardingText
    )
}
