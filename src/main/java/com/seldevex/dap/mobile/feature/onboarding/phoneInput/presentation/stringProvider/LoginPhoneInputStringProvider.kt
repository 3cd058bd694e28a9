/*
 * Supplies the phone input screen's text. The default SMS error is read from Android string
 * resources through the injected Context on every access. The new-onboarding item comes from a
 * PhoneInputResource created once per provider.
 */
package com.seldevex.dap.mobile.feature.onboarding.phoneInput.presentation.stringProvider

import android.content.Context
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.login.PhoneInputResource
import com.seldevex.dap.mobile.uikit.screens.login.phoneInput.data.PhoneInputInfo
import javax.inject.Inject

/**
 * Поставщик строк для [LoginPhoneInput] и его компонентов.
 */
internal class LoginPhoneInputStringProvider @Inject constructor(
    private val context: Context,
) {

    private val resource = PhoneInputResource()

    /**
     * Стандартное сообщение об ошибке.
     */
    val defaultSmsError: String
        get() = context.getString(R.string.login_string_provider_default_sms_error)
    /**
     * The getter runs on each read, so every access calls getNewOnboardingItem again.
     */
    val newOnboardingItem: PhoneInputInfo
        get() = resource.getNewOnboardingItem()
}
