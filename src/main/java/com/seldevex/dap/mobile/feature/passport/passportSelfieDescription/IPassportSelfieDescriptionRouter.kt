/*
 * Declares the screen transitions that the interactor hands its navigation requests to, and that
 * implementations carry out.
 */
package com.seldevex.dap.mobile.feature.passport.passportSelfieDescription

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

interface IPassportSelfieDescriptionRouter {

    fun routMainBottomNav()
    fun routNext(result: ActivityResultLauncher<Intent>)
    fun routSignature()
}
