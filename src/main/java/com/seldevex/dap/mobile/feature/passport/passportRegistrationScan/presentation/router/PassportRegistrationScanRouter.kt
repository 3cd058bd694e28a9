/*
 * Sends navigation requests from the registration scan step through its host
 * PassportPhotoStartScreenActivity, either forward within the passport nav controller or back out
 * to the main bottom navigation.
 */
package com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.presentation.router

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.PassportPhotoStartScreenActivity
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.IPassportRegistrationScanRouter
import com.seldevex.dap.mobile.helpers.extensions.passportNavController

class PassportRegistrationScanRouter(private val activity: PassportPhotoStartScreenActivity) : IPassportRegistrationScanRouter {

    override fun routSelfie() {
        activity.passportNavController().navigate(R.id.fragmentPassportSelfieDescription)
    }

    override fun routBackBottomNav() {
        activity.returnToMainBottomNav()
        // Finishing after the return call closes the host activity and removes it from the back
        // stack.
        activity.finish()
    }
}
