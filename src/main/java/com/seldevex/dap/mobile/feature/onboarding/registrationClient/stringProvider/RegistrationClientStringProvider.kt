/*
 * Reads the value used as the lng parameter of the registration link from the app's string
 * resources.
 */
package com.seldevex.dap.mobile.feature.onboarding.registrationClient.stringProvider

import android.content.Context

import com.seldevex.dap.mobile.R
import javax.inject.Inject

class RegistrationClientStringProvider @Inject constructor(
    private val context: Context
) {
    fun locale(): String = context.getString(R.string.registration_client_locale)
}
