/*
 * Navigation contract for the QR-reading flow: going back, moving to a start or finish step for an
 * activity id, and opening settings through a result launcher.
 */
package com.seldevex.dap.mobile.feature.startStopTaskByQr.readQr

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavController

interface IReadQrRouter {
    fun navigateBack()

    fun navigateToStartTask(navController: NavController, activityId: Int)
    fun navigateToFinishTask(navController: NavController, activityId: Int)

    fun routSettings(result: ActivityResultLauncher<Intent>)
}
