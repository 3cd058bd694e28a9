/*
 * Navigation for this onboarding screen runs through the hosting BaseActivity: forward moves use
 * its safeNavigate with a string route, backward moves pop the NavHostController, and settings
 * leave the app through an Intent started from the activity.
 */
package com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoPermission.presentation.router

import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoPermission.ILongTempoPermissionRouter

/**
 * The push step ends the long tempo slides; the executor goes on to phone input.
 */
class LongTempoPermissionRouter(private val activity: BaseActivity) : ILongTempoPermissionRouter {

    override fun routNext(hostController: NavHostController) {
        // The role travels as the path segment after PhoneInput/, built from the enum's value.
        activity.safeNavigate(hostController, "PhoneInput/${UserRole.EXECUTOR.value}")
    }

    override fun routAppSettings() {
        val intent = Intent()
        // From Android O the package goes in the platform extra; older releases get package name
        // and uid as plain extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        } else {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra("app_package", activity.packageName)
            intent.putExtra("app_uid", activity.applicationInfo.uid)
        }
        // Starts nothing when no activity resolves the intent, so startActivity cannot throw
        // ActivityNotFoundException.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }

    override fun routBack(hostController: NavHostController) {
        hostController.popBackStack()
    }
}
