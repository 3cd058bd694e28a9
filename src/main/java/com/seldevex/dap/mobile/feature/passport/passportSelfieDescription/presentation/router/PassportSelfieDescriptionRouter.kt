/*
 * Carries out the screen's navigation against the hosting PassportPhotoStartScreenActivity. It can
 * leave for the main bottom navigation, start the selfie capture activity for a result, or move
 * the passport nav graph to the signature fragment.
 */
package com.seldevex.dap.mobile.feature.passport.passportSelfieDescription.presentation.router

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.PassportPhotoStartScreenActivity
import com.seldevex.dap.mobile.feature.passport.passportFace.presentation.view.PassportFaceActivity
import com.seldevex.dap.mobile.feature.passport.passportSelfieDescription.IPassportSelfieDescriptionRouter
import com.seldevex.dap.mobile.helpers.extensions.passportNavController

class PassportSelfieDescriptionRouter(private val activity: PassportPhotoStartScreenActivity): IPassportSelfieDescriptionRouter {

    override fun routMainBottomNav() {
        activity.returnToMainBottomNav()
        // Finishing the host closes this activity as well as requesting the main screen.
        activity.finish()
    }

    override fun routNext(result: ActivityResultLauncher<Intent>) {
        // The fragment registered this launcher, so its callback decides whether to continue after
        // capture.
        activity.launchWithResult(result, PassportFaceActivity.newIntent(activity))
    }

    override fun routSignature() {
        // The signature step opens inside the controller returned by passportNavController, not as
        // a new activity; navigate throws if that destination is not in the controller's graph.
        val navController = activity.passportNavController()
        navController.navigate(R.id.fragmentPersonalSignature)
    }

}
