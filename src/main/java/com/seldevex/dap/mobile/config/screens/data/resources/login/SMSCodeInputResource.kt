/*
 * Builds the SMS-code entry data for the new onboarding login from the LOGIN_SMS_CODE_INPUT screen
 * type. Two texts become format patterns by replacing placeholders, so callers must format them
 * with matching arguments before display. The subtitle and support button are read once at
 * construction. The other texts are read each time getItemSmsNewOnboarding or getResendText runs.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.login

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.uikit.screens.login.smsInput.data.SmsInputInfo
import com.seldevex.dap.mobile.uikit.screens.login.smsInput.data.SmsInputType

class SMSCodeInputResource {
    private val screenType = RemoteScreenType.LOGIN_SMS_CODE_INPUT

    // "[time]" becomes a minutes:seconds format pattern for the countdown
    fun getResendText(): String =
        RemoteResource(screenType, "ResendText", ResourcesManager.get(R.string.login_smsCodeInput_resendText)).value.replace("[time]", "%02d:%02d")

    private fun getResendButtonSms(): String =
        RemoteResource(screenType, "ResendButton", ResourcesManager.get(R.string.login_smsCodeInput_resendButton)).value

    private fun getSupportButton(): String = RemoteResource(screenType, "SupportButton", ResourcesManager.get(R.string.login_smsCodeInput_supportButton)).value


    private val newOnboardingSubtitle = ResourcesManager.get(R.string.new_onboarding_login_smsCodeInput_step_count)
    private fun getNewOnboardingTitle(): String = RemoteResource(screenType, "Title", ResourcesManager.get(R.string.new_onboarding_login_smsCodeInput_title)).value
    private fun getNewOnboardingStepTitle(): String = RemoteResource(screenType, "StepTitle", ResourcesManager.get(R.string.new_onboarding_login_smsCodeInput_step_title)).value
    /**
     * "[phone]" becomes a %s slot wrapped in double asterisks. For example, "sent to [phone]"
     * formatted with a number string gives "sent to **", then the number, then "**".
     */
    private fun getNewOnboardingText(): String = RemoteResource(screenType, "TextCall", ResourcesManager.get(R.string.new_onboarding_login_smsCodeInput_text)).value.replace("[phone]", "**%s**")
    /**
     * This is initialized after screenType, so the call already sees it set. Moving this line
     * above that declaration would run getSupportButton while screenType is still null.
     */
    private val newOnboardingSupport = getSupportButton()

    fun getItemSmsNewOnboarding(): SmsInputInfo {
        return SmsInputInfo(
            title = getNewOnboardingTitle(),
            subtitle = newOnboardingSubtitle,
            stepTitle = getNewOnboardingStepTitle(),
            text = getNewOnboardingText(),
            resendButton = getResendButtonSms(),
            supportButton = newOnboardingSupport,
            length = 6,
            type = SmsInputType.Sms
        )
    }

    companion object
}
