/*
 * Sends the favorites screen to its destinations. Some routes stay inside the Compose navigation
 * graph, using the activity's safeNavigate with a host controller. Others start separate
 * activities from the hosting BaseActivity. The two routOffer overloads choose between an in-graph
 * offer card route and a standalone OfferCardActivity. The onboarding routes start
 * OnboardingActivity with the executor role, then finish the current activity.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.router

import android.content.Intent

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.enums.MainSectionType
import com.seldevex.dap.mobile.core.domain.entity.enums.OnboardingStepType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.IFavoriteRouter
import com.seldevex.dap.mobile.feature.marketplace.offerCard.OfferCardActivity
import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState

class FavoriteRouter(
    private val activity: BaseActivity
) : IFavoriteRouter {

    override fun routOffer(id: Int, hostController: NavHostController) {
        // The route is built from the id, so id 42 becomes "OfferCard/42".
        activity.safeNavigate(hostController, "OfferCard/${id}")
    }

    override fun routOffer(id: Int) {
        // The offer id is passed as vacancyId.
        activity.startActivity(OfferCardActivity.newIntent(
            context = activity,
            vacancyId = id
        ))
    }

    override fun routCatalog(hostController: NavHostController) {
        activity.safeNavigate(hostController, NavigationItemState.Catalog.item.route)
    }

    override fun routBack(hostController: NavHostController) {
        // navigateUp returns false when there is nothing to pop, so the user is sent to the Main
        // tab route instead of staying stuck.
        if (!hostController.navigateUp()) {
            activity.safeNavigate(hostController, NavigationItemState.Main.item.route)
        }
    }

    override fun routRegistration() {
        // Registration starts at phone input and is tagged with the Favorite section.
        activity.startActivity(
            OnboardingActivity.newIntent(
                context = activity,
                stepType = OnboardingStepType.PhoneInput,
                role = UserRole.EXECUTOR,
                mainSectionType = MainSectionType.Favorite
            ).apply {
                // These flags clear activities above an existing OnboardingActivity and let it
                // start in a new task.
                addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                )
            }
        )
        // Finishing keeps this activity from staying behind onboarding.
        activity.finish()
    }

    /**
     * Starts onboarding at the Offerta step with the given phone and no section type.
     */
    override fun routOfferta(phone: String) {
        activity.startActivity(
            OnboardingActivity.newIntent(
                context = activity,
                stepType = OnboardingStepType.Offerta,
                role = UserRole.EXECUTOR,
                phone = phone
            ).apply {
                addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                )
            }
        )
        activity.finish()
    }

}
