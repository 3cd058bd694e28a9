/*
 * Packs the registration-client text and button, both fetched from ResourcesManager on each call,
 * together with the caller's delay into a RegistrationClientInfo.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.login

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.uikit.screens.login.clientRegistration.data.RegistrationClientInfo

class RegistrationClientResource {
    fun item(delay: Long): RegistrationClientInfo = RegistrationClientInfo(
        text = ResourcesManager.get(R.string.fragment_registration_client_text),
        button = ResourcesManager.get(R.string.fragment_registration_client_button),
        delay = delay
    )
}
