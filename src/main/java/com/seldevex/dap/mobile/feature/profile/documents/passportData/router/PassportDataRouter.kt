/*
 * Android implementation of the passport-data router, acting directly on the Activity given at
 * construction.
 */
package com.seldevex.dap.mobile.feature.profile.documents.passportData.router

import android.app.Activity
import com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.PassportPhotoStartScreenActivity
import com.seldevex.dap.mobile.feature.profile.documents.passportData.IPassportDataRouter

class PassportDataRouter (private val activity: Activity) : IPassportDataRouter{

    override fun routPassportDescription() {
        activity.startActivity(PassportPhotoStartScreenActivity.newIntent(activity))
    }

    override fun routBack() {
        // Finishing the host activity closes the whole passport-data screen, not only this
        // fragment.
        activity.finish()
    }

}
