/*
 * Turns navigation requests from the offers screens into actions on one BaseActivity. It finishes
 * the activity, moves a NavHostController to a route string, starts activities, launches them
 * through a caller-supplied ActivityResultLauncher so results return to the caller, or shows
 * dialogs on the activity's fragment manager. Most methods use the activity's context or fragment
 * manager, so it must still be alive when they are called. Apart from the activity reference, no
 * state is kept.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.router

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.enums.HelpScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersRoute
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.browser.BrowserActivity
import com.seldevex.dap.mobile.feature.components.offlineHelp.presentation.view.OfflineHelpFragment
import com.seldevex.dap.mobile.feature.components.story.presentation.view.StoryPlayerDialog
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.IOffersCommonRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui.OffersCommonActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui.OffersRoute
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.VacancyCardActivity
import com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.OffersFiltersActivity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.OfferCardActivity
import com.seldevex.dap.mobile.uikit.block.data.StoryItem
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.RoutMode

class OffersCommonRouter(private val activity: BaseActivity) : IOffersCommonRouter {
    /**
     * Closes the whole activity, unlike the overload below, which only moves the nav host.
     */
    override fun routBack() {
        activity.finish()
    }

    /**
     * Goes to the Main bottom-nav route instead of popping the back stack, through the activity's
     * safeNavigate.
     */
    override fun routBack(hostController: NavHostController) {
        activity.safeNavigate(hostController, NavigationItemState.Main.item.route)
    }

    /**
     * Uses the Favorite bottom-nav item route, while routFavorite below uses the offers graph's
     * FAVORITE tag.
     */
    override fun routFavoriteCatalog(hostController: NavHostController) {
        activity.safeNavigate(hostController, NavigationItemState.Favorite.item.route)
    }

    override fun routFavorite(hostController: NavHostController) {
        activity.safeNavigate(hostController, OffersRoute.FAVORITE.tag)
    }

    /**
     * The offer card's result is delivered to the launcher that the caller registered.
     */
    override fun routOffer(id: Int, result: ActivityResultLauncher<Intent>) {
        activity.launchWithResult(
            result,
            OfferCardActivity.newIntent(activity, id)
        )
    }

    override fun routVacancy(vacancyId: Int) {
        activity.startActivity(
            VacancyCardActivity.newIntent(activity, vacancyId)
        )
    }

    /**
     * Shown as a dialog over the current activity; the string is its fragment tag.
     */
    override fun routStories(stories: StoryItem) {
        val storyDialog = StoryPlayerDialog.newInstance(stories)
        storyDialog.show(activity.supportFragmentManager, "StoryPlayerDialog")

    }

    /**
     * Reopens OffersCommonActivity in region-filter mode, and the chosen region returns through
     * result.
     */
    override fun routSelectRegion(result: ActivityResultLauncher<Intent>, type: FiltersViewType) {
        activity.launchWithResult(
            result,
            OffersCommonActivity.newIntent(
                activity,
                type,
                FiltersRoute.RegionFilters
            )
        )
    }

    override fun routCalendar(result: ActivityResultLauncher<Intent>, type: FiltersViewType) {
        activity.launchWithResult(
            result,
            OffersFiltersActivity.newIntent(
                activity,
                type,
                fromOffers = true
            )
        )
    }

    /**
     * Opens the link in BrowserActivity with isPermanent set; routCatalog below does exactly the
     * same.
     */
    override fun routPermanentVacancies(link: String) {
        activity.startActivity(
            BrowserActivity.newIntent(
                context = activity,
                link = link,
                isPermanent = true
            )
        )
    }

    override fun routCatalog(link: String) {
        activity.startActivity(
            BrowserActivity.newIntent(
                context = activity,
                link = link,
                isPermanent = true
            )
        )
    }

    /**
     * The route is the tag, a slash and the enum name, for example FILTERS tag + "/X" for a type
     * named X. navigate throws if no destination in the graph matches it.
     */
    override fun routAllFilters(navController: NavHostController, type: FiltersViewType) {
        navController.navigate("${OffersRoute.FILTERS.tag}/${type.name}", null, null)
    }

    /**
     * Activity-based counterpart that starts a new OffersCommonActivity on the Catalog filter
     * route and returns its result to the launcher.
     */
    override fun routAllFilters(
        result: ActivityResultLauncher<Intent>,
        type: FiltersViewType
    ) {
        val intent = OffersCommonActivity.newIntent(
            context = activity,
            viewType = type,
            filterRoute = FiltersRoute.Catalog
        )
        activity.launchWithResult(result, intent)
    }

    /**
     * Shows the help fragment with HelpScreenType.UnauthOnboarding and RoutMode.Default on the
     * activity's fragment manager.
     */
    override fun routContacts() {
        val fragment = OfflineHelpFragment.newInstance(
            HelpScreenType.UnauthOnboarding,
            RoutMode.Default)
        fragment.show(activity.supportFragmentManager, "OfflineHelpFragment")
    }
}
