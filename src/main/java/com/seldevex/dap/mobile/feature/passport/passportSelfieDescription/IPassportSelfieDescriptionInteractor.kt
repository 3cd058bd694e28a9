/*
 * Declares the three navigation actions the selfie-instructions screen can request: the main
 * screen, selfie capture or the signature step.
 */
package com.seldevex.dap.mobile.feature.passport.passportSelfieDescription

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

interface IPassportSelfieDescriptionInteractor {

    fun navigateToMain()
    fun navigateNext(result: ActivityResultLauncher<Intent>)
    fun navigateSignature()
}
