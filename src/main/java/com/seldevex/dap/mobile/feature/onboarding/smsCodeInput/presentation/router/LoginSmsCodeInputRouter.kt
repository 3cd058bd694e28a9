/*
 * Moves the SMS code input screen to its next destination on behalf of the owning
 * OnboardingActivity. Moves within the onboarding graph go through the supplied NavHostController,
 * using string routes via safeNavigate, and leave the activity running. Moves to other screens
 * start another Activity and then finish the onboarding activity, so Back does not return to it.
 * routSupport instead shows a help dialog over the current screen.
 */
package com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.presentation.router

import android.content.Intent

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.enums.HelpScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.MainSectionType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.feature.components.offlineHelp.presentation.view.OfflineHelpFragment
import com.seldevex.dap.mobile.feature.launch.LaunchActivity
import com.seldevex.dap.mobile.feature.main.ActivityMainPersonal
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity
import com.seldevex.dap.mobile.feature.onboarding.offerta.domain.entity.enums.OffertaNextScreenType
import com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.PassportPhotoStartScreenActivity
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.ILoginSmsCodeInputRouter

internal class LoginSmsCodeInputRouter(private val activity: OnboardingActivity) : ILoginSmsCodeInputRouter {

    override fun routBack(hostController: NavHostController) {
        hostController.popBackStack()
    }

    override fun routToStart() {
        // With CLEAR_TOP plus SINGLE_TOP, an existing LaunchActivity in the task has the
        // activities above it removed and receives this intent instead of being recreated; the
        // "logout" extra is set for it to read.
        activity.startActivity(
            Intent(activity, LaunchActivity::class.java)
                .apply {
                    putExtra("logout", true)
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
        )
        // Finishing after startActivity removes the onboarding screen from the back stack.
        activity.finish()
    }

    override fun routMain() {
        activity.startActivity(
            Intent(activity, ActivityMainPersonal::class.java)
                .apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP }
        )
        activity.finish()
    }

    override fun routMainWithDeeplink(deeplink: String) {
        // The deeplink is packed into the intent by ActivityMainPersonal's own factory, not by
        // this router.
        ActivityMainPersonal.newDeeplinkIntent(activity, deeplink).let {
            activity.startActivity(it)
            activity.finish()
        }
    }

    override fun routPassport() {
        activity.startActivity(PassportPhotoStartScreenActivity.newIntent(activity))
        activity.finish()
    }

    override fun routOfferta(
        hostController: NavHostController,
        nextScreen: OffertaNextScreenType,
        phone: String,
    ) {

        // Builds "Offerta/<nextScreen name>/<phone or emptyPhone>/true"; for example, an empty
        // phone gives "Offerta/X/emptyPhone/true", so the route always has four segments.
        val route = StringBuilder("Offerta/${nextScreen.name}")
            .apply {
                if (phone.isNotEmpty()) {
                    append("/$phone")
                } else append("/emptyPhone")
            }
            .apply {
                append("/${true}")
            }

        activity.safeNavigate(hostController, route.toString())
    }

    override fun routCatalog() {
        activity.startActivity(MainActivity.newIntent(activity, MainSectionType.Catalog))
        activity.finish()
    }

    override fun routMainBottomNav() {
        activity.startActivity(MainActivity.newStartIntent(activity))
        activity.finish()
    }

    override fun routMainWithDeeplinkBottomNav() {
        activity.startActivity(MainActivity.newIntent(activity))
        activity.finish()
    }

    override fun routPhoneInput(hostController: NavHostController) {
        // The phone input route is always opened with the EXECUTOR role value as its argument.
        activity.safeNavigate(hostController, "PhoneInput/${UserRole.EXECUTOR.value}")
    }

    override fun routClientRegistrationSuccess(hostController: NavHostController) {
        // The trailing "Login" segment is the route argument passed to the registration success
        // screen.
        activity.safeNavigate(hostController, "DirectorRegisterSuccess/Login")
    }

    override fun routSupport() {
        // Shown as a dialog fragment under the tag "OfflineHelpFragment" without finishing the
        // activity, so the SMS screen stays beneath it.
        OfflineHelpFragment
            .newInstance(HelpScreenType.Auth)
            .show(activity.supportFragmentManager, "OfflineHelpFragment")
    }

}
