/*
 * View model for the tutorial screen that passes each navigation call to the interactor, which
 * hands it on to the router.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tutorial.presentation.viewModel

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.tutorial.ITutorialNavigationInteractor
import javax.inject.Inject

class TutorialViewModel @Inject constructor(
    private val interactor: ITutorialNavigationInteractor
) : BaseViewModel() {

    fun navigateBack(hostController: NavHostController) {
        interactor.goBack(hostController)
    }

    /**
     * The support overloads differ by destination: without a controller, support opens as a
     * separate activity; with one, it opens inside that controller's graph.
     */
    fun navigateSupport() {
        interactor.goToSupport()
    }

    fun navigateSupport(hostController: NavHostController) {
        interactor.goToSupport(hostController)
    }

    fun navigateCopyLink(link: String) {
        interactor.goToCopyLink(link)
    }
}
