/*
 * Turns read-QR screen actions into navigation: start and finish task routes built from an
 * activity id, finishing the host activity, and opening this app's settings details through a
 * result launcher.
 */
package com.seldevex.dap.mobile.feature.startStopTaskByQr.readQr.presentation.router

import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavController

import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.startStopTaskByQr.readQr.IReadQrRouter

class ReadQrRouter(private val activity: BaseActivity) : IReadQrRouter {

    override fun navigateToStartTask(navController: NavController, activityId: Int) {
        // Activity id 42 gives START_TASK/42; the nav graph needs a matching route or navigate
        // throws.
        navController.navigate("START_TASK/$activityId")
    }

    override fun navigateToFinishTask(navController: NavController, activityId: Int) {
        navController.navigate("FINISH_TASK/$activityId")
    }

    override fun navigateBack() {
        activity.finish()
    }

    override fun routSettings(result: ActivityResultLauncher<Intent>) {
        val action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val pkg: String = activity.packageName
        val scheme = "package"
        val intent = Intent(action).apply {
            data = Uri.fromParts(scheme, pkg, null)
        }
        // Uses the caller's launcher, so its callback runs after the user returns from settings.
        activity.launchWithResult(result, intent)
    }

}
