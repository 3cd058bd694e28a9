/*
 * Supplies the cancel dialog's title and subtitle from a TerminateScreenResource created once for
 * each provider instance.
 */
package com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.presentation.stringProvider

import javax.inject.Inject

import com.seldevex.dap.mobile.config.screens.data.resources.passport.TerminateScreenResource

class PassportRegistrationScanStringProvider @Inject constructor() {

    private val resource = TerminateScreenResource()

    /**
     * Each getter reads the resource again on every access instead of storing a copy.
     */
    val cancelDialogTitle: String
        get() = resource.title

    val cancelDialogSubtitle: String
        get() = resource.subtitle

}
