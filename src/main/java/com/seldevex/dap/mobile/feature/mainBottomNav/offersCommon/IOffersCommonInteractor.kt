/*
 * Declares what the offers screens can ask of their business layer: navigation, filter state kept
 * per FiltersViewType, offset-based loading of offers and permanent vacancies, stories, and string
 * maps of event parameters. Navigation comes in two forms. One acts on a NavHostController the
 * caller passes in. The other opens a screen whose result returns through the caller's
 * ActivityResultLauncher. Loading and clearing calls are suspend functions that return state
 * types, while filter reads and writes are plain calls keyed by the view type.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilterData
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutState
import com.seldevex.dap.mobile.feature.components.story.domain.entity.StoriesEntity
import com.seldevex.dap.mobile.feature.components.story.domain.entity.StoryEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersState
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.SendContentTaskEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.ui.data.OffersScreenViewModelItem
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.domain.entity.PermanentVacancyState
import com.seldevex.dap.mobile.network.entity.DistanceFrom
import com.seldevex.dap.mobile.uikit.block.data.OffersTabItem
import com.seldevex.dap.mobile.uikit.block.data.QuickFiltersItem
import com.seldevex.dap.mobile.uikit.block.data.StoryItem

interface IOffersCommonInteractor {
    // offersCommon
    fun goToBack()
    /**
     * Overload of goToBack for callers that hold a NavHostController; the version without
     * arguments has no controller to act on.
     */
    fun goToBack(hostController: NavHostController)
    fun goToFilters(type: FiltersViewType, navController: NavHostController)
    /**
     * The result of the filters screen comes back through the given launcher, so the caller must
     * have registered it before this call.
     */
    fun goToFilters(result: ActivityResultLauncher<Intent>, type: FiltersViewType)
    fun goToFavorite(hostController: NavHostController)
    fun goToFavoriteCatalog(hostController: NavHostController)
    fun goToCalendar(result: ActivityResultLauncher<Intent>, type: FiltersViewType)
    fun goToContacts()
    fun updateStory(story: Int)
    /**
     * Answered separately for each FiltersViewType, so two lists can differ in whether they use
     * the current location.
     */
    fun isUseCurrentLocation(type: FiltersViewType): Boolean
    suspend fun removeNearByQuickFilter(filtersViewType: FiltersViewType)
    suspend fun isGPH(): Boolean
    fun openRegionFiltersScreen(result: ActivityResultLauncher<Intent>, type: FiltersViewType)
    val isVacanciesViewedFeatureEnabled: Boolean

    suspend fun startLocationUpdates()

    fun goToOffers(id: Int, result: ActivityResultLauncher<Intent>)
    fun goToVacancy(vacancyId: Int)
    fun goToPermanentVacancies()
    fun goToStories(stories: StoryItem)
    /**
     * Returns a DeeplinkRoutState rather than Unit, so the caller can react to how the story link
     * was resolved.
     */
    suspend fun goToStoriesLink(deeplink: String): DeeplinkRoutState
    suspend fun openLink(link: String)
    fun getOffersScreenItem(): OffersScreenViewModelItem
    fun clearFavoriteQuickFilter(type: FiltersViewType)
    fun clearOpenedFromNearbyDistanceState()

    fun saveFilters(filters: OffersFilterData, type: FiltersViewType)
    fun saveQuickFilters(id: String, type: FiltersViewType)
    fun updateCalendarFilters(filters: OffersFilterData, type: FiltersViewType)
    fun updateDateFilters(filters: OffersFilterData, type: FiltersViewType, id: String)
    fun isDateFiltersActive(type: FiltersViewType): Boolean
    val isFeatureVacancyMarket: Boolean
    fun isBlockedUser(): Boolean
    val isNewUser: Boolean

    /**
     * Takes an explicit offset, which callers can take from getOffersOffset.
     */
    suspend fun getOffers(offset: Int, filters: OffersFilterData, type: FiltersViewType): OffersState
    /**
     * The distance argument may be null, and getVacanciesLocation can produce it from the current
     * filters.
     */
    suspend fun getVacancies(offset: Int, distanceFromData: DistanceFrom?): PermanentVacancyState
    suspend fun getVacanciesLocation(filters: OffersFilterData, type: FiltersViewType): DistanceFrom?
    suspend fun clearOffers()
    suspend fun clearVacancies()
    suspend fun clearFilters(type: FiltersViewType)
    suspend fun getStories(): StoriesEntity
    /**
     * Next and previous stories are found relative to the story passed in.
     */
    suspend fun getNextStory(currentStory: StoryItem): StoryEntity
    suspend fun getPreviousStory(currentStory: StoryItem): StoryEntity
    suspend fun getTabs(): List<OffersTabItem>
    suspend fun getQuickFilters(type: FiltersViewType): QuickFiltersItem

    fun getFilters(type: FiltersViewType): OffersFilterData

    fun getVacanciesOffset(): Int
    fun getOffersOffset(): Int

    /**
     * These builders return flat string maps named after screen events, ready to be sent as
     * parameters.
     */
    fun getStoryParams(story: StoryItem): Map<String, String>
    fun getStoryPageParams(storyName: String, pageId: Int): Map<String, String>
    fun getOpenTaskParams(vacancyId: Int): Map<String, String>
    fun getTaskCardSeenParams(
        isForYou: Boolean,
        ids: List<Int>,
    ): Map<String, String>
    fun getVacanciesViewedParams(ids: List<Int>): Map<String, String>
    fun getRegStatusParams(): Map<String, String>
    fun getRegStatusWithExecutorIdParams(): Map<String, String>
    fun getOffersBannerParams(id: Int): Map<String, String>

    // createContentTask
    suspend fun createContentTicket(vacancyId: Int): SendContentTaskEntity
}
