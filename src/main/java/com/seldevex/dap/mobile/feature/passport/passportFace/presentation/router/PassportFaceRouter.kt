/*
 * Leaves the passport photo screen by finishing the Activity it wraps. routSignature reports
 * success to the screen that started this one. routMainBottomNav first asks the Activity to return
 * to the main bottom navigation.
 */
package com.seldevex.dap.mobile.feature.passport.passportFace.presentation.router

import android.app.Activity
import android.content.Intent
import com.seldevex.dap.mobile.feature.passport.passportFace.IPassportFaceRouter
import com.seldevex.dap.mobile.feature.passport.passportFace.presentation.view.PassportFaceActivity

/**
 * Роутер страницы "Фото с паспортом"
 */
class PassportFaceRouter(
    private val activity: PassportFaceActivity
) : IPassportFaceRouter {
    override fun routSignature() {
        val returnIntent = Intent()
        // The result must be set before finish() so that the caller receives RESULT_OK. The
        // returned Intent carries no extras.
        activity.setResult(Activity.RESULT_OK, returnIntent)
        activity.finish()
    }

    override fun routMainBottomNav() {
        activity.returnToMainBottomNav()
        activity.finish()
    }
}
