/*
 * Resolves the localized support labels and the version line that support requests attach. Each
 * getter reads from the injected context's resources on every access and caches nothing, so a
 * locale change shows up on the next read.
 */
package com.seldevex.dap.mobile.services.zendesk

import android.content.Context
import com.seldevex.dap.mobile.R
import javax.inject.Inject

class ZendeskStringProvider @Inject constructor(private val context: Context) {
    val fromClientDescription: String
        get() = context.getString(R.string.zendesk_string_provider_from_client)

    val fromExecutorDescription: String
        get() = context.getString(R.string.zendesk_string_provider_from_executor)

    val fromUndefinedUserDescription: String
        get() = context.getString(R.string.zendesk_string_provider_from_unknown_user)

    /**
     * Fills the app-version template with a fixed version name as the first argument and a fixed
     * number, converted to text, as the second.
     */
    val appVersion: String
        get() =
            context.getString(
                R.string.zendesk_app_version,
                "8.26.1",
                1776314967.toString(),
            )

    val geoTurnOnState: String
        get() = context.getString(R.string.zendesk_geo_state_turn_on)

    val geoTurnOffState: String
        get() = context.getString(R.string.zendesk_geo_state_turn_off)

    val geoPermissionAllow: String
        get() = context.getString(R.string.zendesk_geo_permission_allow)

    val geoPermissionDeny: String
        get() = context.getString(R.string.zendesk_geo_permission_deny)
}
