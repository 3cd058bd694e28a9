/*
 * Declares the profile edit navigation actions: gallery or camera opened through a caller-supplied
 * result launcher, support, email and Telegram targets, and going back through a
 * NavHostController.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController

interface IProfileEditNavigationInteractor {

    fun goToGallery(result: ActivityResultLauncher<Intent>)
    fun goToCamera(result: ActivityResultLauncher<Intent>)
    fun goToSupport()
    fun routEmail(email: String)
    fun routTelegram(link: String)
    fun goBack(fromWorkDoneActivityId: Int, hostController: NavHostController)
}
