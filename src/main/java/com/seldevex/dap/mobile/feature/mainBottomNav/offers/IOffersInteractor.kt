/*
 * Declares what the offers screen's presentation layer can ask of its business logic: flag and URL
 * getters, filter access, builders of string-keyed parameter maps, navigation entry points, and
 * suspend calls that load offers, stories, passport state and FNS integration state. Suspend
 * members have to be called from a coroutine, and the other members can be called directly.
 * Navigation members that need a NavHostController or an ActivityResultLauncher take the caller's
 * instances, so the caller must pass objects that belong to the live screen. Loading calls report
 * outcomes through sealed types such as OffersState and PassportState, not through nullable
 * returns.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.BannerType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilterData
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutState
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.FNSIntegrationStatus
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.SetupPartnershipEntity
import com.seldevex.dap.mobile.feature.components.story.domain.entity.StoriesEntity
import com.seldevex.dap.mobile.feature.components.story.domain.entity.StoryEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersState
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.PassportState
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.SendContentTaskEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.ui.data.OffersScreenViewModelItem
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.GetActivityState
import com.seldevex.dap.mobile.uikit.block.data.QuickFiltersItem
import com.seldevex.dap.mobile.uikit.block.data.StoryItem
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData
import com.seldevex.dap.mobile.uikit.screens.marketplace.data.MarketplaceState

interface IOffersInteractor {
    /**
     * Offers data entity
     */
    fun getOffersScreenItem(): OffersScreenViewModelItem

    /**
     * Filters data
     */
    fun getFilters(): OffersFilterData

    /**
     * Flag for showing login button
     */
    fun getNeedShowLoginButton(): Boolean

    fun isTaskSheet(): Boolean

    /**
     * Flag for user location tracking
     */
    fun isUseCurrentLocation(): Boolean

    /**
     * Flag for track date filters changing
     */
    fun isDateFiltersActive(): Boolean

    /**
     * True if user is blocked
     */
    fun isBlockedUser(): Boolean

    /**
     * New or old user status
     */
    fun isNewUser(): Boolean

    fun isBannerViewedFeatureEnabled(): Boolean

    fun isVacanciesViewedFeatureEnabled(): Boolean

    /**
     * User agreement url
     */
    fun getAgreementUrl(): String
    fun getOffertaUrl(): String
    /**
     * Suspend and returns Unit, so any failure stays inside the implementation or comes out as a
     * thrown exception.
     */
    suspend fun openLink(link: String)
    /**
     * Builds a string-keyed map from the given MarketplaceState. The return type allows an empty
     * map, so callers should not assume that any key is present.
     */
    fun getAuthParams(state: MarketplaceState): Map<String, String>
    fun updateHelpDialogState()
    /**
     * This builder and the ones that follow take only the ids, names or items passed in. The
     * interface promises no particular keys in the returned map.
     */
    fun getRecommenderEventParams(activityId: Int): Map<String, String>
    fun getStoryParams(story: StoryItem): Map<String, String>
    fun getStoryPageParams(storyName: String, pageId: Int): Map<String, String>
    fun goToStories(stories: StoryItem)
    fun checkNeedShowHelpDialog(): Boolean

    fun clearFavoriteQuickFilter()
    fun getBannerParams(type: BannerType): Map<String, String>
    fun getVacanciesViedParams(ids: List<Int>): Map<String, String>
    fun goToContacts()
    fun getOpenTaskParams(vacancyId: Int): Map<String, String>
    /**
     * Takes a story as an integer, whereas goToStories and the story paging calls take a whole
     * StoryItem.
     */
    fun updateStory(story: Int)

    /**
     * Navigate to offer
     */
    fun goToOffers(id: Int, hostController: NavHostController)

    /**
     * Navigate to calendar
     */
    fun goToCalendar(result: ActivityResultLauncher<Intent>)

    /**
     * Navigate to activity upload passport screen
     */
    fun goToAddPassport(result: ActivityResultLauncher<Intent>)

    /**
     * Navigate to registration
     */
    fun goToRegistration()

    /**
     * Returns a PassportState. Its cases in this package are active, attached, pending, not
     * attached, unauthorized, error, blocked user with its block details, and rejected documents
     * with their list, so a when over the result should cover each of them.
     */
    suspend fun checkPassportState(): PassportState

    /**
     * Navigate to screen for not self-employed users
     */
    fun goToNotSelfEmployment()

    /**
     * Navigate to task screen
     */
    fun goToOffersSheet(id: Int)

    /**
     * Navigate to app tutorial
     */
    fun goToTutorial(
        item: TutorialsData,
        hostController: NavHostController
    )

    /**
     * Navigate to permanent vacancies screen
     */
    fun goToPermanentVacancies(navController: NavHostController)

    /**
     * Mirrors IOffersRouter.routRejectDocument, whose parameters name the first id documentId and
     * the second templateId. Keep this order when forwarding, because both are plain Ints and a
     * swap would still compile.
     */
    fun goToRejectDocument(id: Int, templateId: Int)

    /**
     * Load offers
     */
    suspend fun getOffers(offset: Int, filters: OffersFilterData, token: String): OffersState

    fun getOffersBannerParams(id: Int): Map<String, String>

    /**
     * Suspend and returns Unit, so the caller gets no value confirming that updates started.
     * isUseCurrentLocation is the synchronous flag on this interface.
     */
    suspend fun startLocationUpdates()
    fun setIsConfigUpdated(value: Boolean)

    fun updateCalendarFilters(filters: OffersFilterData)
    /**
     * Takes a single String id, while getQuickFilters returns a whole QuickFiltersItem and
     * clearFavoriteQuickFilter is the separate reset.
     */
    fun saveQuickFilters(id: String)

    suspend fun getStories(): StoriesEntity
    suspend fun getQuickFilters(): QuickFiltersItem
    suspend fun getFNSIntegrationStatus(): FNSIntegrationStatus
    suspend fun setupPartnership(): SetupPartnershipEntity
    suspend fun showTasksFirstTime()
    fun clearOpenedFromNearbyDistanceFlag()
    fun getRegStatusParams(): Map<String, String>
    fun getRegStatusWithExecutorIdParams(): Map<String, String>
    suspend fun clearOffers()
    /**
     * Not suspend, so the offset can be read synchronously even while a suspend load such as
     * getOffers or clearOffers is running.
     */
    fun getOffersOffset(): Int
    /**
     * Unlike IOffersRepository.getActivity, this takes no uuid, so any uuid the repository needs
     * has to come from the implementation.
     */
    suspend fun loadActivity(id: Int): GetActivityState
    /**
     * Takes a vacancy id, while the repository's createContentTicket takes a message String, so
     * producing that message is the implementation's job.
     */
    suspend fun createContentTicket(vacancyId: Int): SendContentTaskEntity
    suspend fun goToStoriesLink(deeplink: String): DeeplinkRoutState

    /**
     * Both paging calls take the current StoryItem and return a StoryEntity. What they return at
     * the first or last story is left to the implementation.
     */
    suspend fun getPreviousStory(currentStory: StoryItem): StoryEntity
    suspend fun getNextStory(currentStory: StoryItem): StoryEntity
    /**
     * Suspend and returns Unit. IOffersRouter.routFilteredMarketplace is synchronous and needs
     * filters, a link, a recommender type and an activity id in addition.
     */
    suspend fun routFilteredMarketplace(vacancyId: Int)
}
