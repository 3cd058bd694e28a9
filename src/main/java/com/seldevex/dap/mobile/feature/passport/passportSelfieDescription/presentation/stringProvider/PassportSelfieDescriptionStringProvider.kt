/*
 * Supplies the cancel-confirmation dialog title and subtitle by reading them from one
 * TerminateScreenResource held by each provider instance.
 */
package com.seldevex.dap.mobile.feature.passport.passportSelfieDescription.presentation.stringProvider

import javax.inject.Inject

import com.seldevex.dap.mobile.config.screens.data.resources.passport.TerminateScreenResource

class PassportSelfieDescriptionStringProvider @Inject constructor() {

    private val resource = TerminateScreenResource()

    fun getCancelDialogTitle(): String {
        return resource.title
    }
    fun getCancelDialogSubtitle(): String {
        return resource.subtitle
    }

}
