/*
 * Declares routing targets that mirror the navigation interactor's six actions with the same
 * parameters. Gallery and camera take the caller's ActivityResultLauncher so that results return
 * to that caller.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController

interface IProfileEditRouter {

    fun routGallery(result: ActivityResultLauncher<Intent>)
    fun routCamera(result: ActivityResultLauncher<Intent>)
    fun routSupport()
    fun routEmail(email: String)
    fun routTelegram(link: String)
    fun routBack(fromWorkDoneActivityId: Int, hostController: NavHostController)
}
