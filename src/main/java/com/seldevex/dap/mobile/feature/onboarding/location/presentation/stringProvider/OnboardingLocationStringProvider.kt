/*
 * Supplies localized text for the location onboarding screen, read from Android string resources
 * through the injected Context.
 */
package com.seldevex.dap.mobile.feature.onboarding.location.presentation.stringProvider

import android.content.Context

import com.seldevex.dap.mobile.R
import javax.inject.Inject

class OnboardingLocationStringProvider @Inject constructor(private val context: Context) {
    /**
     * The getter runs on every access, so each read fetches the string again.
     */
    val locationError: String
        get() = context.getString(R.string.onboarding_address_request_location_error)

}
