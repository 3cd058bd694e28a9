/*
 * Turns navigation requests from the onboarding offer screen into activity launches or in-graph
 * moves. Routes that leave onboarding start MainActivity, some with a MainSectionType, and then
 * finish the hosting OnboardingActivity. In-flow routes pass a fixed route string and the caller's
 * NavHostController to the activity's safeNavigate.
 */
package com.seldevex.dap.mobile.feature.onboarding.offerta.presentation.router

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.enums.MainSectionType
import com.seldevex.dap.mobile.feature.browser.BrowserActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity
import com.seldevex.dap.mobile.feature.onboarding.offerta.IOffertaRouter

internal class OffertaRouter(
    private val activity: OnboardingActivity,
) : IOffertaRouter {

    override fun routMainBottomNav() {
        activity.startActivity(MainActivity.newStartIntent(activity))
        // Finishing right after the launch takes onboarding off the back stack, so Back from
        // MainActivity does not return here.
        activity.finish()
    }

    override fun routMainWithDeeplinkBottomNav() {
        activity.startActivity(MainActivity.newIntent(activity))
        activity.finish()
    }

    override fun routClientRegistration(hostController: androidx.navigation.NavHostController) {
        // The route strings must match destinations in the caller's navigation graph.
        activity.safeNavigate(
            hostController = hostController,
            route = "RegistrationClient/RoleSelect",
        )
    }

    override fun routClientOnboarding(hostController: androidx.navigation.NavHostController) {
        activity.safeNavigate(
            hostController = hostController,
            route = "DirectorCode",
        )
    }

    override fun routBack(hostController: androidx.navigation.NavHostController) {
        // popBackStack returns false when nothing can be popped, and that result is ignored.
        hostController.popBackStack()
    }

    override fun routCatalog() {
        activity.startActivity(MainActivity.newIntent(activity, MainSectionType.Catalog))
        activity.finish()
    }

    override fun routCatalogFirstChoice() {
        activity.startActivity(MainActivity.newIntent(activity, MainSectionType.CatalogFirstChoice))
        activity.finish()
    }

    override fun routLocation(hostController: NavHostController) {
        activity.safeNavigate(
            hostController = hostController,
            route = "Location",
        )
    }

    override fun routBrowser(link: String, title: String) {
        // Unlike the other activity routes, this one does not finish, so leaving the browser lands
        // back on onboarding.
        activity.startActivity(
            BrowserActivity.newIntent(
                context = activity,
                link = link,
                title = title,
            ),
        )
    }

}
