/*
 * Carries out this step's navigation on the onboarding activity. Leaving onboarding for the main
 * screen goes either through the activity's own return path or by starting MainActivity fresh, and
 * both paths finish the activity. Moves within the screen's nav graph use the given
 * NavHostController.
 */
package com.seldevex.dap.mobile.feature.onboarding.categorySelect.presentation.router

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.onboarding.categorySelect.IRegistrationCategorySelectRouter
import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity

class RegistrationCategorySelectRouter(
    private val activity: OnboardingActivity,
) : IRegistrationCategorySelectRouter {

    override fun routMainBottomNav() {
        activity.returnToMainBottomNav()
        activity.finish()
    }

    override fun routMainWithDeeplinkBottomNav() {
        activity.startActivity(MainActivity.newIntent(activity))
        activity.finish()
    }

    override fun routCategoriesInfo(hostController: NavHostController) {
        activity.safeNavigate(hostController, "CategoryDescription")
    }

    override fun routBack(hostController: NavHostController) {
        // The boolean result is ignored, so nothing happens when there is no entry to pop.
        hostController.popBackStack()
    }
}
