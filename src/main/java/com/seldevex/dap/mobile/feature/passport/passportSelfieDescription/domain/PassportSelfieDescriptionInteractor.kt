/*
 * Domain layer for the selfie-instructions screen that adds no logic of its own: each navigation
 * request goes straight to the injected router, which decides what opens.
 */
package com.seldevex.dap.mobile.feature.passport.passportSelfieDescription.domain

import javax.inject.Inject

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.seldevex.dap.mobile.feature.passport.passportSelfieDescription.IPassportSelfieDescriptionInteractor
import com.seldevex.dap.mobile.feature.passport.passportSelfieDescription.IPassportSelfieDescriptionRouter

class PassportSelfieDescriptionInteractor @Inject constructor(private val router: IPassportSelfieDescriptionRouter): IPassportSelfieDescriptionInteractor{

    override fun navigateToMain() {
        router.routMainBottomNav()
    }

    /**
     * The fragment's launcher is passed through untouched, so the capture result still reaches the
     * fragment's callback.
     */
    override fun navigateNext(result: ActivityResultLauncher<Intent>) {
        router.routNext(result)
    }

    override fun navigateSignature() {
        router.routSignature()
    }

}
