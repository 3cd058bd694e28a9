/*
 * Turns each navigation request from the offers screen into an action on the hosting MainActivity.
 * Depending on the route, it starts an activity from an intent, launches an activity whose result
 * goes to a caller-supplied ActivityResultLauncher, navigates a NavHostController by string route,
 * or shows a dialog fragment on the activity's supportFragmentManager. The class keeps no state
 * besides the activity reference, so routes can be called in any order. The two onboarding routes
 * finish that activity after starting the next one.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.router

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.enums.HelpScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.MainSectionType
import com.seldevex.dap.mobile.core.domain.entity.enums.OnboardingStepType
import com.seldevex.dap.mobile.core.domain.entity.enums.RecommenderType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilteredFilterData
import com.seldevex.dap.mobile.feature.browser.BrowserActivity
import com.seldevex.dap.mobile.feature.components.offlineHelp.presentation.view.OfflineHelpFragment
import com.seldevex.dap.mobile.feature.components.story.presentation.view.StoryPlayerDialog
import com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.presentation.view.ExecutorNotSelfEmploymentActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.offer.presentation.ui.OfferFragment
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.IOffersRouter
import com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.OffersFiltersActivity
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.presentation.view.MarketplaceListFilteredFragment
import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity
import com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.PassportPhotoStartScreenActivity
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.presentation.ui.PhotoDocumentInfoActivity
import com.seldevex.dap.mobile.uikit.block.data.StoryItem
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.RoutMode

/**
 * Holds only the MainActivity passed in, so every intent is built from it and every dialog here
 * attaches to its supportFragmentManager.
 */
class OffersRouter(private val activity: MainActivity): IOffersRouter {

    /**
     * The passport start screen's result comes back through the given launcher, not through this
     * router, so the caller registers the launcher and handles what it returns.
     */
    override fun routAddPassport(result: ActivityResultLauncher<Intent>) {
        activity.launchWithResult(
            result,
            PassportPhotoStartScreenActivity.newIntent(activity)
        )
    }

    /**
     * Builds the route by appending the id to OfferCard/, e.g. id 15 gives OfferCard/15, and hands
     * it to the activity's safeNavigate with the caller's controller.
     */
    override fun routOffer(id: Int, hostController: NavHostController) {
        activity.safeNavigate(hostController, "OfferCard/$id")
    }

    /**
     * Shows the same offer as a dialog fragment rather than a navigation destination; the tag
     * OfferFragment lets the fragment manager find it later.
     */
    override fun routOfferSheet(id: Int) {
        OfferFragment.newInstance(id).show(activity.supportFragmentManager, "OfferFragment")
    }

    /**
     * Opens the filters activity in the Main view type with the flag set to true, and its result
     * returns through the given launcher.
     */
    override fun routCalendar(result: ActivityResultLauncher<Intent>) {
        activity.launchWithResult(
            result,
            OffersFiltersActivity.newIntent(activity, FiltersViewType.Main, true)
        )
    }

    /**
     * Of the two overloads, this one opens the link in BrowserActivity marked as permanent, while
     * the one below stays in the app and navigates to the Catalog route.
     */
    override fun routPermanentVacancies(link: String) {
        activity.startActivity(BrowserActivity.newIntent(activity, link, isPermanent = true))
    }

    override fun routPermanentVacancies(navHostController: NavHostController) {
        activity.safeNavigate(navHostController, "Catalog")
    }

    /**
     * Starts onboarding at phone input for the executor role, with Main as the section type.
     */
    override fun routRegistration() {
        activity.startActivity(
            OnboardingActivity.newIntent(
                activity,
                OnboardingStepType.PhoneInput,
                UserRole.EXECUTOR,
                mainSectionType = MainSectionType.Main
            ).apply {
                // CLEAR_TOP with NEW_TASK starts onboarding in a task of its own; if an instance
                // is already in that task, the activities above it are cleared.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        )
        // Finishing MainActivity removes the offers screen, so Back does not return to it after
        // leaving for registration.
        activity.finish()
    }

    /**
     * Same launch as routRegistration, but it starts at the Offerta step and passes the phone
     * along.
     */
    override fun routOfferta(phone: String) {
        activity.startActivity(
            OnboardingActivity.newIntent(
                activity,
                OnboardingStepType.Offerta,
                UserRole.EXECUTOR,
                phone = phone
            ).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        )
        activity.finish()
    }

    override fun routTutorial(item: String, hostController: NavHostController) {
        // The item string is appended to the route as is, e.g. item passport gives
        // Tutorial/passport.
        activity.safeNavigate(hostController, "Tutorial/$item")
    }

    override fun routRejectDocument(documentId: Int, templateId: Int) {
        activity.startActivity(
            PhotoDocumentInfoActivity.newIntent(activity, documentId, templateId)
        )
    }

    override fun routNotSelfEmployment() {
        activity.startActivity(ExecutorNotSelfEmploymentActivity.newIntent(activity))
    }

    /**
     * The whole StoryItem goes to the player dialog, which is shown under the tag
     * StoryPlayerDialog.
     */
    override fun routStories(stories: StoryItem) {
        StoryPlayerDialog.newInstance(stories).show(
            activity.supportFragmentManager,
            "StoryPlayerDialog"
        )
    }

    /**
     * Always shows help for the UnauthOnboarding screen type with the default routing mode,
     * whatever state the caller is in.
     */
    override fun routContacts() {
        OfflineHelpFragment.newInstance(
            screenType = HelpScreenType.UnauthOnboarding,
            routMode = RoutMode.Default
        ).show(activity.supportFragmentManager, "OfflineHelpFragment")
    }

    override fun routFilteredMarketplace(
        filters: OffersFilteredFilterData,
        link: String,
        recommenderType: RecommenderType,
        activityId: Int
    ) {
        // Opened as no deeplink request. activityId is forwarded as the recommender activity id.
        MarketplaceListFilteredFragment.newInstance(
            filters = filters,
            link = link,
            isDeeplinkRequest = false,
            recommenderType = recommenderType,
            activityId = activityId
        ).show(activity.supportFragmentManager, "MarketplaceListFilteredFragment")
    }
}
