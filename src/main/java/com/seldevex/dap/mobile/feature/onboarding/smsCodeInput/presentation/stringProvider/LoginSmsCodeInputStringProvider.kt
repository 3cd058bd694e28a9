/*
 * Supplies the texts for the SMS code input screen, reading Android string resources through the
 * injected context and the input layout data from SMSCodeInputResource. Each property getter reads
 * its value again on every access.
 */
package com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.presentation.stringProvider

import android.content.Context

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.login.SMSCodeInputResource
import com.seldevex.dap.mobile.uikit.screens.login.smsInput.data.SmsInputInfo
import javax.inject.Inject

internal class LoginSmsCodeInputStringProvider @Inject constructor(private val context: Context) {

    private val resource = SMSCodeInputResource()

    val itemNewOnboarding: SmsInputInfo
        get() = resource.getItemSmsNewOnboarding()

    val defaultSmsError: String
        get() = context.getString(R.string.confirm_login_string_provider_default_sms_error)

    val inactiveError: String
        get() = context.getString(R.string.confirm_login_inactive_user_message)

    /**
     * When featureCallEnabled is false, this and getTooManyAttempts return the same wrong-code
     * message.
     */
    fun getIncorrectCode(featureCallEnabled: Boolean): String =
        if (featureCallEnabled) context.getString(R.string.login_smsCodeInput_incorrectCode)
        else context.getString(R.string.confirm_login_presenter_wrong_code_message)

    fun getTooManyAttempts(featureCallEnabled: Boolean): String =
        if (featureCallEnabled) context.getString(R.string.login_smsCodeInput_tooManyAttempts)
        else context.getString(R.string.confirm_login_presenter_wrong_code_message)
}
