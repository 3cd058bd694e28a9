/*
 * Implements the passport data scan router on top of the passport start-screen activity: one route
 * moves the passport nav controller to the registration-scan fragment, the other leaves the flow.
 */
package com.seldevex.dap.mobile.feature.passport.passportDataScan.presentation.router

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.PassportPhotoStartScreenActivity
import com.seldevex.dap.mobile.feature.passport.passportDataScan.IPassportDataScanRouter
import com.seldevex.dap.mobile.helpers.extensions.passportNavController

class PassportDataScanRouter(
    private val activity: PassportPhotoStartScreenActivity,
) : IPassportDataScanRouter {

    override fun routPassportRegistrationScanDescription() =
        activity.passportNavController().navigate(R.id.fragmentPassportRegistrationScan)

    override fun routBackBottomNav() {
        // Called while the activity is still alive, before finish.
        activity.returnToMainBottomNav()
        activity.finish()
    }

}
