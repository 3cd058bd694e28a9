/*
 * Supplies the phone-input screen's text: item asks the one DeeplinkUnAuthResource instance for a
 * fresh value on every read, while getDefaultSmsError reads a string resource through the injected
 * Context.
 */
package com.seldevex.dap.mobile.feature.deeplinkOnboarding.phoneInput.presentation.stringProvider

import android.content.Context
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.login.DeeplinkUnAuthResource
import com.seldevex.dap.mobile.uikit.screens.login.phoneInput.data.PhoneInputInfo
import javax.inject.Inject

class DeeplinkInputStringProvider @Inject constructor(private val context: Context) {
    private val resource = DeeplinkUnAuthResource()

    val item: PhoneInputInfo
        get() = resource.getItemPhone()

    fun getDefaultSmsError() = context.getString(R.string.login_string_provider_default_sms_error)
}
