/*
 * Performs onboarding navigation for a single BaseActivity. In-graph moves go through the
 * activity's safeNavigate with a route string, while app settings and the passport flow are opened
 * as separate activities. Offerta routes join, with slashes, the screen type's enum name, a phone
 * or the emptyPhone marker, the literal true and the lead text.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch.router

import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.onboarding.offerta.domain.entity.enums.OffertaNextScreenType
import com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.PassportPhotoStartScreenActivity

class OnboardingRouter(
    private val activity: BaseActivity
) : IOnboardingRouter {

    override fun routAppSettings() {
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        } else {
            // Older releases read the legacy package/uid extras
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", activity.packageName)
            intent.putExtra("app_uid", activity.applicationInfo.uid)
        }
        // When no installed app can handle the intent nothing is started, which avoids the
        // ActivityNotFoundException that startActivity would throw.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }

    override fun routClientRegistrationSuccess(hostController: NavHostController) {
        val next = "DirectorRegisterSuccess/Login"
        activity.safeNavigate(hostController, next)
    }

    override fun routClientOnboarding(hostController: NavHostController) {
        val next = "DirectorCode"
        activity.safeNavigate(hostController, next)
    }

    override fun routPassport() {
        activity.startActivity(
            PassportPhotoStartScreenActivity.newIntent(
                activity
            )
        )
        // Finishing after starting the passport screen takes this activity off the back stack, so
        // Back from the passport flow does not return here.
        activity.finish()
    }

    override fun routOfferta(
        hostController: NavHostController,
        nextScreen: OffertaNextScreenType,
        phone: String,
        leadData: String
    ) {
        // For example, a nextScreen named X, phone 123 and lead text L give the route
        // OffertaDeeplink/X/123/true/L.
        val next = "OffertaDeeplink/${nextScreen.name}/$phone/true/$leadData"
        activity.safeNavigate(hostController, next)
    }

    override fun routOffertaEmpty(
        hostController: NavHostController,
        nextScreen: OffertaNextScreenType,
        leadData: String
    ) {
        // Same route shape as routOfferta, with the literal emptyPhone in the phone segment.
        val next = "OffertaDeeplink/${nextScreen.name}/emptyPhone/true/$leadData"
        activity.safeNavigate(hostController, next)
    }
}
