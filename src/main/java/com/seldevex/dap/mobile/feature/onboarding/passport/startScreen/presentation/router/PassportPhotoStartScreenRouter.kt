/*
 * Performs navigation for the passport photo start screen by acting directly on its activity: it
 * can return to the main bottom navigation, move to the passport data scan destination in the
 * passport nav graph, or open an app link.
 */
package com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.presentation.router

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.deeplink.domain.model.AppLink
import com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.IPassportPhotoStartScreenRouter
import com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.PassportPhotoStartScreenActivity
import com.seldevex.dap.mobile.helpers.extensions.passportNavController

class PassportPhotoStartScreenRouter(
    private val activity: PassportPhotoStartScreenActivity
): IPassportPhotoStartScreenRouter {

    override fun routMainBottomNav() {
        activity.returnToMainBottomNav()
        // Finishing after the return call takes this screen off the back stack, so back navigation
        // does not reopen it.
        activity.finish()
    }

    override fun routNext() = activity.passportNavController().navigate(R.id.fragmentPassportDataScan)
    override fun routLink(link: AppLink) = activity.openLink(link)
}
