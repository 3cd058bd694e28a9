/*
 * Supplies the deeplink SMS screen's error texts from Android string resources. It also provides
 * the screen and lead sheet items from a DeeplinkUnAuthResource created once per provider. Some
 * error getters pick their text by whether the call feature is on.
 */
package com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput.presentation.stringProvider

import android.content.Context
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.login.DeeplinkUnAuthResource
import com.seldevex.dap.mobile.uikit.screens.login.smsInput.data.SmsInputInfo
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import javax.inject.Inject

class DeeplinkSmsCodeInputStringProvider @Inject constructor(private val context: Context) {

    fun getInactiveError(): String =
        context.getString(R.string.confirm_login_inactive_user_message)

    /**
     * When featureCallEnabled is false, this and getIncorrectCode return the same wrong-code
     * string.
     */
    fun getTooManyAttempts(featureCallEnabled: Boolean): String =
        if (featureCallEnabled) context.getString(R.string.login_smsCodeInput_tooManyAttempts)
        else context.getString(R.string.confirm_login_presenter_wrong_code_message)

    fun getIncorrectCode(featureCallEnabled: Boolean): String =
        if (featureCallEnabled) context.getString(R.string.login_smsCodeInput_incorrectCode)
        else context.getString(R.string.confirm_login_presenter_wrong_code_message)

    fun getDefaultSmsError(): String =
        context.getString(R.string.confirm_login_string_provider_default_sms_error)

    fun getItemScreen(): SmsInputInfo =
        resource.getItemSms()

    fun getItemLead(): SheetItem =
        resource.getItemLead()

    /**
     * Declared after the getters but initialized during construction, so it is ready before any
     * getter runs.
     */
    private val resource = DeeplinkUnAuthResource()


}
