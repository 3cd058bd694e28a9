package com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.presentation.stringProvider

import com.seldevex.dap.mobile.config.screens.data.resources.passport.TerminateScreenResource

class PassportPhotoStartScreenStringProvider {

    /**
     * The cancel dialog texts come from the terminate screen resource.
     */
    private val resource = TerminateScreenResource()

    fun getCancelDialogTitle() = resource.title
    fun getCancelDialogSubtitle() = resource.subtitle
}
