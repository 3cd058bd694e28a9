/*
 * Supplies the cancel dialog's title and subtitle, both read from one terminate screen resource
 * that each provider instance creates.
 */
package com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.presentation.stringProvider

import javax.inject.Inject

import com.seldevex.dap.mobile.config.screens.data.resources.passport.TerminateScreenResource

class PassportPhotoStartScreenStringProvider @Inject constructor() {

    private val resource = TerminateScreenResource()

    fun getCancelDialogTitle() = resource.title
    fun getCancelDialogSubtitle() = resource.subtitle
}
