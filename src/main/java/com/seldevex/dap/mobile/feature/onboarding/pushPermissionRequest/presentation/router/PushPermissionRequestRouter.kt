/*
 * Moves the user on from the push permission request screen: into the main bottom navigation, into
 * a fresh onboarding flow at a given step, to the phone input route, or to the app's notification
 * settings. The two activity switches start the new activity and then finish the current one, so
 * Back does not return here. Phone input stays inside the current navigation graph.
 */
package com.seldevex.dap.mobile.feature.onboarding.pushPermissionRequest.presentation.router

import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.enums.OnboardingStepType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity
import com.seldevex.dap.mobile.feature.onboarding.pushPermissionRequest.IPushPermissionRequestRouter

class PushPermissionRequestRouter(private val activity: BaseActivity) : IPushPermissionRequestRouter {

    override fun routMainBottomNav() {
        activity.startActivity(MainActivity.newStartIntent(activity))
        activity.finish()
    }

    /**
     * Restarts onboarding for the executor role at the given step in a new OnboardingActivity, not
     * in the current navigation graph.
     */
    override fun routOnboardingUnregister(step: OnboardingStepType) {
        activity.startActivity(OnboardingActivity.newIntent(activity, step, UserRole.EXECUTOR))
        activity.finish()
    }

    override fun routPhoneInput(hostController: NavHostController) {
        // Same route shape as elsewhere: PhoneInput/ followed by the executor role's value.
        activity.safeNavigate(hostController, "PhoneInput/${UserRole.EXECUTOR.value}")
    }

    override fun routAppSettings() {
        val intent = Intent()
        // Android O and later pass the package by the platform extra; older releases add package
        // name and uid as plain extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        } else {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra("app_package", activity.packageName)
            intent.putExtra("app_uid", activity.applicationInfo.uid)
        }
        // Silently skipped when no activity handles the intent, so startActivity cannot throw
        // ActivityNotFoundException.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }
}
