/*
 * Forwards each tutorial navigation request to the injected router one-to-one, adding no logic of
 * its own. It sits between TutorialViewModel and the router, so the view model depends only on
 * interfaces.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tutorial.domain

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.feature.mainBottomNav.tutorial.ITutorialNavigationInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.tutorial.ITutorialRouter
import javax.inject.Inject

class TutorialNavigationInteractor @Inject constructor(
    private val router: ITutorialRouter
) : ITutorialNavigationInteractor {
    override fun goBack(hostController: NavHostController) {
        router.routBack(hostController)
    }

    /**
     * In TutorialRouter, this form starts a separate support activity, while the overload below
     * navigates inside the given controller's graph.
     */
    override fun goToSupport() {
        router.routSupport()
    }

    override fun goToSupport(hostController: NavHostController) {
        router.routSupport(hostController)
    }

    override fun goToCopyLink(link: String) {
        router.routCopyLink(link)
    }
}
