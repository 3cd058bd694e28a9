/*
 * Turns navigation requests from the phone input screen into actions on the owning
 * OnboardingActivity, which is the only state the router holds. Back navigation either launches
 * MainActivity at a given section or moves within the nav graph to role selection. Confirmation
 * pushes the SMS input route with its arguments built into the path. Support and filtered
 * marketplace screens are shown on the activity's supportFragmentManager under fixed tags.
 */
package com.seldevex.dap.mobile.feature.onboarding.phoneInput.presentation.router

import com.seldevex.dap.mobile.core.domain.entity.enums.HelpScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.MainSectionType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilteredFilterData
import com.seldevex.dap.mobile.feature.components.offlineHelp.presentation.view.OfflineHelpFragment
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.presentation.view.MarketplaceListFilteredFragment
import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.ILoginPhoneInputRouter
import com.seldevex.dap.mobile.helpers.extensions.clearNavOption
import androidx.navigation.NavHostController

/**
 * Роутер экрана [LoginPhoneInput].
 */
internal class LoginPhoneInputRouter(
    private val activity: OnboardingActivity
) : ILoginPhoneInputRouter {

    override fun routBack(hostController: NavHostController, section: MainSectionType?) {
        // A non-null section leaves onboarding for the main screen at that section. Null stays in
        // the nav graph and goes to "RoleSelect" with clearNavOption().
        if (section != null) {
            activity.startActivity(MainActivity.newIntent(activity, section))
        } else {
            activity.safeNavigate(hostController, "RoleSelect", clearNavOption())
        }
    }

    override fun routConfirmation(
        hostController: NavHostController,
        phone: String,
        userRole: String,
        retryTime: Int
    ) {
        // Arguments are interpolated directly as path segments in the order role, phone, retry
        // time. For example, "client", "79990000000" and 60 give "SmsInput/client/79990000000/60".
        activity.safeNavigate(hostController, "SmsInput/$userRole/$phone/$retryTime")
    }

    override fun routSupport() {
        // The help screen is opened with HelpScreenType.Auth, so it shows the authorization
        // variant of offline help.
        OfflineHelpFragment.newInstance(HelpScreenType.Auth)
            .show(activity.supportFragmentManager, "OfflineHelpFragment")
    }

    override fun routFilteredMarketplace(filters: OffersFilteredFilterData, link: String) {
        MarketplaceListFilteredFragment.newInstance(
            filters = filters,
            link = link,
        ).show(
            activity.supportFragmentManager,
            "MarketplaceListFilteredFragment"
        )
    }
}
