/*
 * Serves the offers (marketplace) screen: it loads pages of offers with the stored filters and
 * turns them into day sections with a banner and closing items. It also works out the user's
 * passport and block state, and supplies navigation, stories and analytics parameter maps.
 * getOffers is the main path: it turns an offset into a page, adjusts the distance limit and picks
 * one of two repository calls. On an empty default result it may refresh configuration once
 * through updateConfig and retry. Every fetched page is added to cacheOffers, which getTaskViews
 * renders in full and getOffersOffset reports as the next offset. cacheOffers is emptied only by
 * clearOffers or the first-page error fallback.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.BannerType
import com.seldevex.dap.mobile.analytics.domain.entity.EventLogicType
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.ExecutorStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.HelpType
import com.seldevex.dap.mobile.core.domain.entity.enums.RecommenderType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserFlowZoneType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserStatus
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterOverbookingItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersUpdatedType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilteredFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersItem
import com.seldevex.dap.mobile.core.domain.entity.models.user.BlockDefault
import com.seldevex.dap.mobile.core.domain.entity.models.user.BlockDeletedPerma
import com.seldevex.dap.mobile.core.domain.entity.models.user.BlockHasActive
import com.seldevex.dap.mobile.core.domain.entity.models.user.BlockPerma
import com.seldevex.dap.mobile.core.domain.entity.models.user.BlockTemp
import com.seldevex.dap.mobile.core.domain.entity.models.user.BlockUserData
import com.seldevex.dap.mobile.core.extentions.date
import com.seldevex.dap.mobile.core.location.ILocationRepository
import com.seldevex.dap.mobile.core.location.model.Coordinates
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.feature.components.banners.IBannersInteractor
import com.seldevex.dap.mobile.feature.components.config.IConfigurationInteractor
import com.seldevex.dap.mobile.feature.components.deeplink.ILinkInteractor
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutState
import com.seldevex.dap.mobile.feature.components.filters.IFiltersInteractor
import com.seldevex.dap.mobile.feature.components.fns.IFNSInteractor
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.FNSIntegrated
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.FNSIntegrationStatus
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.SetupPartnershipEntity
import com.seldevex.dap.mobile.feature.components.help.IHelpInteractor
import com.seldevex.dap.mobile.feature.components.quickFilters.IQuickFiltersInteractor
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.components.story.IStoriesInteractor
import com.seldevex.dap.mobile.feature.components.story.domain.entity.Stories
import com.seldevex.dap.mobile.feature.components.story.domain.entity.StoriesEmpty
import com.seldevex.dap.mobile.feature.components.story.domain.entity.StoriesEntity
import com.seldevex.dap.mobile.feature.components.story.domain.entity.Story
import com.seldevex.dap.mobile.feature.components.story.domain.entity.StoryEmpty
import com.seldevex.dap.mobile.feature.components.story.domain.entity.StoryEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.IOffersInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.IOffersRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.IOffersRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersComplete
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersCompleteState
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersError
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersErrorLoad
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersErrorLoadState
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersErrorState
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersList
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersListState
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersState
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.PassportActive
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.PassportAttached
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.PassportBlockedUser
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.PassportError
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.PassportNotAttached
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.PassportPending
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.PassportState
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.PassportUnauthorized
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.RejectDocuments
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.SendContentTaskEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.stringProvider.OffersStringProvider
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.ui.data.OffersScreenViewModelItem
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.GetActivityState
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureAvailableListBannerViewedEvent
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureEmptyMarketplace
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureLoginButton
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureLongTempo
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeaturePaymentItems
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureQuestions
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureRecaptchaMarketplace
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureTaskSheet
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureVacanciesViewedEvents
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureVacancyMarket
import com.seldevex.dap.mobile.helpers.extensions.checkSameDate
import com.seldevex.dap.mobile.helpers.extensions.clear
import com.seldevex.dap.mobile.helpers.extensions.full
import com.seldevex.dap.mobile.shared.domain.entity.BlockedByTaxpayerNumber
import com.seldevex.dap.mobile.shared.domain.entity.DocumentInfo
import com.seldevex.dap.mobile.shared.domain.entity.DocumentStatus
import com.seldevex.dap.mobile.shared.domain.entity.ExecutorProfile
import com.seldevex.dap.mobile.shared.domain.entity.PassportStatus
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.block.data.MarketplaceItem
import com.seldevex.dap.mobile.uikit.block.data.MarketplaceListItems
import com.seldevex.dap.mobile.uikit.block.data.OffersBanners
import com.seldevex.dap.mobile.uikit.block.data.QuickFiltersItem
import com.seldevex.dap.mobile.uikit.block.data.StoryItem
import com.seldevex.dap.mobile.uikit.block.data.StoryState
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData
import com.seldevex.dap.mobile.uikit.screens.marketplace.data.MarketplaceState
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import timber.log.Timber
import javax.inject.Inject

/**
 * All collaborators are injected. The only mutable state is isConfigUpdated and cacheOffers, so
 * one instance keeps paging and retry state across calls.
 */
class OffersInteractor @Inject constructor(
    private val stringProvider: OffersStringProvider,
    private val router: IOffersRouter,
    private val mapToView: MapToView,
    private val storageManager: StorageManager,
    private val userSessionInteractor: IUserSessionInteractor,
    private val fnsInteractor: IFNSInteractor,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val bannersInteractor: IBannersInteractor,
    private val repository: IOffersRepository,
    private val locationRepository: ILocationRepository,
    private val helpInteractor: IHelpInteractor,
    private val storiesInteractor: IStoriesInteractor,
    private val linkInterator: ILinkInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val quickFiltersInteractor: IQuickFiltersInteractor,
    private val configurationInteractor: IConfigurationInteractor,
    private val filtersInteractor: IFiltersInteractor,
) : IOffersInteractor {
    /**
     * Guards the configuration retry in checkOffersEmpty, so an empty default page triggers at
     * most one updateConfig and retry. updateConfig sets it before retrying, so a second empty
     * result renders instead of recursing again. It stays true until setIsConfigUpdated(false) is
     * called.
     */
    private var isConfigUpdated: Boolean = false
    /**
     * Holds every offer fetched so far, in insertion order (mutableSetOf is a LinkedHashSet). An
     * item equal to one already held is not added again. Items that getTaskViews later filters out
     * still count, so getOffersOffset follows what the repository returned rather than what is
     * shown.
     */
    private val cacheOffers = mutableSetOf<OffersItem>()

    override fun isVacanciesViewedFeatureEnabled(): Boolean =
        featureToggleInteractor.checkFeatureEnabled(FeatureVacanciesViewedEvents)

    override fun isBannerViewedFeatureEnabled(): Boolean =
        featureToggleInteractor.checkFeatureEnabled(FeatureAvailableListBannerViewedEvent)

    fun isFeatureEmptyMarketplace() = featureToggleInteractor.checkFeatureEnabled(FeatureEmptyMarketplace)

    fun isFeatureRecaptcha() = featureToggleInteractor.checkFeatureEnabled(FeatureRecaptchaMarketplace)

    fun isFeatureMarketVacancies() = featureToggleInteractor.checkFeatureEnabled(FeatureVacancyMarket)

    /**
     * Both must hold: the login-button toggle is on and storage reports a new user.
     */
    override fun getNeedShowLoginButton(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureLoginButton) && storageManager.isNewUser()
    }

    private fun isSupportFeatureEnabled() = featureToggleInteractor.checkFeatureEnabled(FeatureQuestions)

    private fun isLongTempo() = featureToggleInteractor.checkFeatureEnabled(FeatureLongTempo)

    private fun isJobPriceFeature() = featureToggleInteractor.checkFeatureEnabled(FeaturePaymentItems)

    override fun setIsConfigUpdated(value: Boolean) {
        isConfigUpdated = value
    }

    /**
     * When the session does not ask for a recheck, no remote call is made and FNSIntegrated is
     * returned. Otherwise the recheck flag is cleared before fnsInteractor is asked, so the flag
     * is cleared even if that call returns a non-integrated status.
     */
    override suspend fun getFNSIntegrationStatus(): FNSIntegrationStatus {
        val session = userSessionInteractor.getUserSession()
        if (session.fnsRecheckRequired.not()) {
            return FNSIntegrated
        }
        userSessionInteractor.setFnsNeedRecheck(false)
        return fnsInteractor.getFNSIntegrationStatus()
    }

    /**
     * Quick filters are loaded for the main view but hidden for new users.
     */
    override suspend fun getQuickFilters(): QuickFiltersItem {
        val items = quickFiltersInteractor.getQuickFilters(FiltersViewType.Main)
        return QuickFiltersItem(items = items, show = isNewUser().not())
    }

    /**
     * Branch order matters. A new user with the empty-marketplace toggle gets the empty variant
     * first, and any other new user gets the not-auth item. The permanent-vacancies item is chosen
     * only for a non-new user whose executor status is not NEW and who has a stored vacancies
     * link. Whichever item is chosen is then forced to the rectangle story style with filters
     * enabled.
     */
    override fun getOffersScreenItem(): OffersScreenViewModelItem {
        val offersScreenItem = if (isNewUser() && isFeatureEmptyMarketplace()) {
            stringProvider.offersScreenNotAuthEmptyMarketplaceItem()
        } else if (isNewUser()) {
            stringProvider.offersScreenNotAuthItem()
        }  else if (checkPermanentVacancies()) {
            stringProvider.offersCommonScreenPermanentItem()
        } else {
            stringProvider.offersCommonScreenItem()
        }
        offersScreenItem.apply {
            storyState = StoryState.Rectangle
            isFeatureFiltersEnabled = true
        }
        return offersScreenItem
    }

    /**
     * Adds the new page to cacheOffers and then renders the whole cache, not just offers. The
     * result always holds every page loaded so far. isCompleteState decides whether closing items
     * are appended to the last section.
     */
    private fun getTaskViews(offers: List<OffersItem>, isCompleteState: Boolean): List<MarketplaceListItems> {
        cacheOffers.addAll(offers)

        val needCalculateDistance = isUseCurrentLocation()
        val needShowPayment = isJobPriceFeature()
        // Epoch second 0 in the system zone marks an offer with no time. It is also the group key
        // for offers whose mapped date is null.
        val noTimePoint = ZonedDateTime.ofInstant(Instant.ofEpochSecond(0), ZoneId.systemDefault())

        // An offer is kept only if it has both times set, a category and an address, a positive
        // cost or all-day cost, and a non-empty uuid. For example, cost 0 with costForAllDay 1500
        // is kept, while both at 0 is dropped. Mapped items that are not MarketplaceOffer are
        // dropped after mapping.
        val list = cacheOffers
            .filter { item ->
                val hasTime = item.timeStart != noTimePoint && item.timeEnd != noTimePoint
                val hasAddress = item.categoryName.isNotEmpty() && item.address.isNotEmpty()
                val hasPrice = item.cost > 0 || item.costForAllDay > 0
                val id = item.uuidCode.isNotEmpty()
                hasTime && hasPrice && hasAddress && id
            }
            .map { item ->
                mapToView.mapOfferItem(
                    item = item,
                    needCalculateDistance = needCalculateDistance,
                    isNewUser = isNewUser(),
                    needShowPayment = needShowPayment
                )
            }
            .filterIsInstance<MarketplaceItem.MarketplaceOffer>()

        // groupBy keeps keys in first-seen order, and the cache is in fetch order, so day sections
        // follow the order offers arrived rather than being sorted by date. Each key is the day
        // produced by clear().
        val listGroupByDate = list.groupBy { (it.date ?: noTimePoint).clear() }

        // Sections are built first, then the single banner is placed by its flat position, and
        // only then are the closing items added. The closing items therefore never shift the
        // banner position.
        val items = getMarketplaceItemsList(listGroupByDate)
        val updatedListWithBanners = getMarketplaceListWithBanners(items, bannersInteractor.getBanners())
        return getMarketplaceItemsList(updatedListWithBanners, isCompleteState)
    }

    override fun clearOpenedFromNearbyDistanceFlag() {
        storageManager.setOpenedFromNearbyDistanceFilter(false)
    }

    /**
     * Builds one section per date key, with a header mapped from the date and a fresh mutable copy
     * of that day's offers. An empty map yields an empty list.
     */
    private fun getMarketplaceItemsList(rawItems: Map<ZonedDateTime, List<MarketplaceItem.MarketplaceOffer>>): MutableList<MarketplaceListItems> {
        val list = mutableListOf<MarketplaceListItems>()
        rawItems.entries.forEach { (date, offers) ->
            val listItems = mutableListOf<MarketplaceItem>().apply {
                addAll(offers)
            }
            val dateItem = mapToView.mapDateItem(mapToView.mapOfferDate(date))
            val listItem = MarketplaceListItems(dateItem = dateItem, items = listItems)
            list.add(listItem)
        }
        return list
    }

    /**
     * Only the last section changes, and only when the page is complete. It gets a question item
     * when the user is new and the support toggle is on, then a 'more tasks' end item when
     * getNeedShowLoginButton is true. An empty list is returned unchanged. If an
     * IndexOutOfBoundsException is thrown, it is logged and the list is returned as it stood.
     */
    private fun getMarketplaceItemsList(items: MutableList<MarketplaceListItems>, isCompleteState: Boolean): MutableList<MarketplaceListItems> {
        try {
            items.forEachIndexed { index, item ->
                val itemsList = item.items.toMutableList()
                if (isCompleteState && index == items.size - 1) {
                    if (isNewUser() && isSupportFeatureEnabled()) {
                        itemsList.add(mapToView.mapMarketplaceQuestion())
                    } else {
                        Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                    }
                    if (getNeedShowLoginButton()) {
                        itemsList.add(MarketplaceItem.MarketplaceEndItem(stringProvider.marketplaceMoreTaskItem()))
                    }
                    items[index] = MarketplaceListItems(dateItem = item.dateItem, items = itemsList)
                }
            }
        } catch (e: IndexOutOfBoundsException) {
            Timber.e(e)
        }
        return items
    }

    /**
     * banners.position is a flat index across all offers in all sections, and totalSize counts the
     * offers in the sections already passed. For example, with sections of 3 and 4 offers,
     * position 5 falls in the second section (3 ≤ 5 < 7) and is inserted at index 2 there. A
     * position of 7 or more places no banner. totalSize adds the section's original size, so the
     * inserted banner does not shift later sections.
     */
    private fun getMarketplaceListWithBanners(list: MutableList<MarketplaceListItems>, banners: OffersBanners): MutableList<MarketplaceListItems> {
        try {
            var totalSize = 0
            list.forEachIndexed { index, items ->
                val itemsList = items.items.toMutableList()

                if (banners.position >= totalSize && banners.position < (totalSize + itemsList.size)) {
                    itemsList.add(banners.position - totalSize, MarketplaceItem.MarketplaceBanner(banners))
                    list[index] = MarketplaceListItems(dateItem = items.dateItem, items = itemsList)
                }
                totalSize += items.items.size
            }
        } catch (e: IndexOutOfBoundsException) {
            Timber.e(e)
        }
        return list
    }

    /**
     * Removes only the "isFavorite" id and saves the result. A null quick-filter list stays null.
     */
    override fun clearFavoriteQuickFilter() {
        val filters = storageManager.getOfferFilters()
        val items = filters.quickFilters?.filter { it != "isFavorite" }
        filters.quickFilters = items
        storageManager.saveOfferFilters(filters)
    }

    override fun goToOffers(id: Int, hostController: NavHostController) {
        router.routOffer(id, hostController)
    }

    override fun goToOffersSheet(id: Int) {
        router.routOfferSheet(id)
    }

    override fun goToCalendar(result: ActivityResultLauncher<Intent>) {
        router.routCalendar(result)
    }

    override fun goToStories(stories: StoryItem) {
        router.routStories(stories)
    }

    override fun goToTutorial(item: TutorialsData, hostController: NavHostController) {
        val data = mapToView.mapItem(item)
        router.routTutorial(data, hostController)
    }

    /**
     * With the in-app vacancies toggle off, the stored external link is opened only if it is
     * non-empty, and nothing happens otherwise. With the toggle on, the route goes through
     * navController.
     */
    override fun goToPermanentVacancies(navController: NavHostController) {
        if (isFeatureMarketVacancies().not()) {
            val url = storageManager.getPermanentVacanciesLink()
            if (url.isNotEmpty()) {
                router.routPermanentVacancies(url)
            }
        } else {
            router.routPermanentVacancies(navController)
        }
    }

    /**
     * Returns PassportUnauthorized when no token is stored, although the profile has already been
     * requested by then. checkExecutorStatus runs before the null check because it accepts a null
     * profile. A null profile then gives PassportError.
     */
    override suspend fun checkPassportState(): PassportState {
        val token = storageManager.getToken()
        val profile = userSessionInteractor.getExecutor()
        if (token.isEmpty()) {
            return PassportUnauthorized
        }

        checkExecutorStatus(profile)

        if (profile == null) {
            Timber.d("checkPassportState - no need action")
            return PassportError
        }

        // This enum is derived from the profile's raw status value. getPassportStatus instead
        // compares the profile's own status type directly.
        val userStatus = UserStatus.getValue(profile.userStatus.value)
        var blockedByTaxpayerNumber = BlockedByTaxpayerNumber.Undefined
        var number = ""
        // Only a pending user carries block details: the taxpayer-number block kind and the other
        // phone number. Any other status keeps Undefined and an empty number, which maps to
        // BlockDefault.
        if (userStatus == UserStatus.PENDING) {
            blockedByTaxpayerNumber = profile.blockedByTaxpayerNumber ?: BlockedByTaxpayerNumber.Undefined
            number = profile.otherPhoneNumber ?: ""
        }

        // Each block kind maps to its own block data carrying the other phone number. TempBlock is
        // built with null as its second value.
        val blockedUserData = when (blockedByTaxpayerNumber) {
            BlockedByTaxpayerNumber.HasActive -> {
                BlockHasActive(number)
            }
            BlockedByTaxpayerNumber.TempBlock -> {
                BlockTemp(number, null)
            }
            BlockedByTaxpayerNumber.PermaBlock -> {
                BlockPerma(number)
            }
            BlockedByTaxpayerNumber.DeletedPermaBlock -> {
                BlockDeletedPerma(number)
            }
            BlockedByTaxpayerNumber.Undefined -> {
                BlockDefault
            }
        }

        return getUserProfile(profile, blockedUserData)
    }
    override suspend fun getOffers(
        offset: Int,
        filters: OffersFilterData,
        token: String
    ): OffersState {
        // Integer division by PAGINATION_LIMIT: offset 40 and offset 45 both request page 2.
        val page = recountPages(offset)
        val filtersData = filtersInteractor.getOfferFilters(filters, FiltersUpdatedType.Default)

        // The nearby distance limit only applies when the screen was opened from the nearby filter
        val needDistanceFilter = storageManager.getAndClearOpenedFromNearbyDistanceFilter()
        // Opened from the nearby filter with no limit gives 10000. Not opened from it with a limit
        // of exactly 10000 gives null, since that value is read as the one set here. Any other
        // limit is left as it is.
        if (needDistanceFilter && filtersData.maxDistance == null) {
            filtersData.maxDistance = 10000
        } else if (!needDistanceFilter && filtersData.maxDistance == 10000) {
            filtersData.maxDistance = null
        }

        // The V2 call, which also passes the token parameter, is used only for new users with the
        // recaptcha toggle on. Both calls pass the stored token as the uuid and request
        // PAGINATION_LIMIT items.
        val result = if (isFeatureRecaptcha() && storageManager.isNewUser()) {
            repository.getOffersV2(getUuid(), token, page, PAGINATION_LIMIT, filtersData)
        } else {
            repository.getOffers(getUuid(), page, PAGINATION_LIMIT, filtersData)
        }

        // Any result other than OffersErrorLoad ends in checkOffersEmpty. Only OffersErrorLoad
        // skips both caches and returns its state directly.
        when(result) {
            is OffersError -> {
                // Only a first-page error falls back to the stored list. The fallback replaces the
                // in-memory cache entirely and is treated as complete, so no further page is
                // requested after it. A later page, or a missing stored list, returns the error
                // message instead.
                if (offset != 0) return OffersErrorState(result.message)
                val items = storageManager.getOffersListCache() ?: return OffersErrorState(result.message)
                cacheOffers.clear()
                cacheOffers.addAll(items)
                val data = OffersComplete(items)
                return checkOffersEmpty(offset, filtersData, data, token)
            }
            is OffersList -> {
                // A successful first page is stored as the fallback for a later first-page error.
                // Later pages are only added in memory.
                if (offset == 0) storageManager.saveOffersListCache(result.items)
                cacheOffers.addAll(result.items)
                return checkOffersEmpty(offset, filtersData, result, token)
            }
            is OffersComplete -> {
                if (offset == 0) storageManager.saveOffersListCache(result.items)
                cacheOffers.addAll(result.items)
                return checkOffersEmpty(offset, filtersData, result, token)
            }
            OffersErrorLoad -> {
                return OffersErrorLoadState
            }
        }
    }

    /**
     * For a new user with an empty page, an analytics event is sent. It includes the first city
     * group's id only when that id is above 0. An empty page under default filters, with the
     * long-tempo toggle on, retries once through updateConfig while isConfigUpdated is false.
     * Anything else renders with closing items.
     */
    private suspend fun checkOffersEmpty(
        offset: Int,
        filters: OffersFilterData,
        result: OffersComplete,
        token: String
    ): OffersState {
        if (result.items.isEmpty() && isNewUser()) {
            val regionId = filters.cityGroups?.firstOrNull()?.id ?: 0
            val data = if (regionId > 0) mapOf(ParameterType.CityGroup.tag to regionId.toString()) else mapOf()
            analytics.domainEvent(EventLogicType.NoVacanciesNonRegisteredRegion, data)
        }
        return if (isLongTempo() && filters.isDefault && result.items.isEmpty() && isConfigUpdated.not()) {
            updateConfig(offset, filters, token)
        } else {
            OffersCompleteState(getTaskViews(result.items, true))
        }
    }

    /**
     * Same checks as the OffersComplete overload. The only difference is that the render leaves
     * out closing items and returns OffersListState, because more pages can follow.
     */
    private suspend fun checkOffersEmpty(
        offset: Int,
        filters: OffersFilterData,
        result: OffersList,
        token: String
    ): OffersState {
        if (result.items.isEmpty() && isNewUser()) {
            val regionId = filters.cityGroups?.firstOrNull()?.id ?: 0
            val data = if (regionId > 0) mapOf(ParameterType.CityGroup.tag to regionId.toString()) else mapOf()
            analytics.domainEvent(EventLogicType.NoVacanciesNonRegisteredRegion, data)
        }
        return if (isLongTempo() && filters.isDefault && result.items.isEmpty() && isConfigUpdated.not()) {
            updateConfig(offset, filters, token)
        } else {
            OffersListState(getTaskViews(result.items, false))
        }
    }

    /**
     * Fetches configuration with isLongTempo = false and sets isConfigUpdated before calling
     * getOffers again with the same offset and filters. If the retried page is still empty,
     * checkOffersEmpty sees the flag and renders instead of recursing.
     */
    private suspend fun updateConfig(
        offset: Int,
        filters: OffersFilterData,
        token: String
    ): OffersState {
        configurationInteractor.getConfiguration(isLongTempo = false)
        isConfigUpdated = true
        return getOffers(offset, filters, token)
    }

    override fun updateCalendarFilters(filters: OffersFilterData) {
        val now = ZonedDateTime.now()
        // A past start is moved to now.clear(). An end that is past or on today's date is moved to
        // now.full(). Each change is saved as soon as it is made.
        filters.timeStart?.also {
            if (it.isBefore(now)) {
                filters.timeStart = now.clear()
                storageManager.saveOfferFilters(filters)
            }
        }
        if (filters.timeEnd?.isBefore(now) == true || filters.timeEnd?.checkSameDate(now) == true) {
            filters.timeEnd = now.full()
            storageManager.saveOfferFilters(filters)
        }
    }

    override suspend fun getStories(): StoriesEntity {
        return storiesInteractor.getStories()
    }

    /**
     * indexOf gives -1 for a story not in the list, so index becomes 0 and the index > 0 check
     * returns StoryEmpty. The last story gives index == size, which is also empty. With 3 stories
     * and the current one at 1, story 2 is returned.
     */
    override suspend fun getNextStory(currentStory: StoryItem): StoryEntity {
        return when(val result = getStories()) {
            is Stories -> {
                val index = result.items.indexOf(currentStory) + 1
                if (index > 0 && index < result.items.size) {
                    Story(result.items[index])
                } else {
                    StoryEmpty
                }
            }
            StoriesEmpty -> StoryEmpty
        }
    }

    /**
     * A story not found gives -2 and the first story gives -1, and both return StoryEmpty. With 3
     * stories and the current one at 2, index 1 is returned.
     */
    override suspend fun getPreviousStory(currentStory: StoryItem): StoryEntity {
        return when(val result = getStories()) {
            is Stories -> {
                val index = result.items.indexOf(currentStory) - 1
                if (index >= 0 && index < result.items.size - 1) {
                    Story(result.items[index])
                } else {
                    StoryEmpty
                }
            }
            StoriesEmpty -> StoryEmpty
        }
    }

    override fun getFilters(): OffersFilterData {
        return storageManager.getOfferFilters()
    }

    /**
     * Toggles the id: it is removed if present and added if absent. A null list starts as empty,
     * and the result is always saved back.
     */
    override fun saveQuickFilters(id: String) {
        val filters = storageManager.getOfferFilters()
        val items = filters.quickFilters?.toMutableList() ?: arrayListOf()
        if (items.contains(id)) {
            items.remove(id)
        } else {
            items.add(id)
        }
        filters.quickFilters = items
        storageManager.saveOfferFilters(filters)
    }

    /**
     * The executor profile is reloaded before the cache is emptied. A following getOffers from
     * offset 0 therefore renders only fresh pages.
     */
    override suspend fun clearOffers() {
        userSessionInteractor.loadExecutorProfile()
        cacheOffers.clear()
    }

    override suspend fun startLocationUpdates() {
        analytics.updateProfile()
        locationRepository.startLocationUpdates()
    }

    override fun goToAddPassport(result: ActivityResultLauncher<Intent>) {
        router.routAddPassport(result)
    }

    override fun goToContacts() {
        router.routContacts()
    }

    override fun updateStory(story: Int) {
        storiesInteractor.updateStory(story)
    }

    override suspend fun goToStoriesLink(deeplink: String): DeeplinkRoutState {
        return linkInterator.goToDeeplink(deeplink, fromPush = false)
    }

    /**
     * A stored phone means registration continues at the offerta step with that phone. Without
     * one, the session is logged out before the registration route opens.
     */
    override fun goToRegistration() {
        val executor = storageManager.getUserData()
        if (executor.phone.isNotEmpty()) {
            router.routOfferta(phone = executor.phone)
        } else {
            userSessionInteractor.logout()
            router.routRegistration()
        }
    }

    /**
     * The next request's offset is the number of distinct offers held. It is 0 right after
     * clearOffers.
     */
    override fun getOffersOffset(): Int = cacheOffers.size

    /**
     * In the Auth zone the dialog is considered only for non-new users, in NotAuth only for new
     * users, and in Default never. helpInteractor must also agree that the filter help is due.
     */
    override fun checkNeedShowHelpDialog(): Boolean {
        val flowZoneType = storageManager.getUserFlowZoneType()
        val check = when(flowZoneType) {
            UserFlowZoneType.Auth -> storageManager.isNewUser().not()
            UserFlowZoneType.Default -> false
            UserFlowZoneType.NotAuth -> storageManager.isNewUser()
        }
        return  check && helpInteractor.checkNeedShowHelpDialog(HelpType.OFFERS_FILTER)
    }

    override fun updateHelpDialogState() {
        helpInteractor.updateHelpDialogState(HelpType.OFFERS_FILTER)
    }

    override fun getOffertaUrl(): String = storageManager.getOffertaUrl()

    override fun getAgreementUrl(): String = storageManager.getAgreementUrl()

    override fun isDateFiltersActive(): Boolean {
        val filters = storageManager.getOfferFilters()
        return filters.dateFiltersActive()
    }

    /**
     * True only when the stored distance origin type is CURRENT_LOCATION. A null origin gives
     * false, and the result drives distance calculation in getTaskViews.
     */
    override fun isUseCurrentLocation(): Boolean {
        val filters = storageManager.getOfferFilters()
        return (filters.distanceFrom?.type == FilterDistanceType.CURRENT_LOCATION)
    }

    override fun isTaskSheet(): Boolean {
        val status = isNewUser()
        val feature = featureToggleInteractor.checkFeatureEnabled(FeatureTaskSheet)
        return status && feature
    }

    /**
     * Requires both a stored vacancies link and an executor status other than NEW.
     * getOffersScreenItem uses it to pick the permanent item.
     */
    fun checkPermanentVacancies(): Boolean {
        val url = storageManager.getPermanentVacanciesLink()
        val status = storageManager.getUserData().executorStatus
        return status != ExecutorStatus.NEW && url.isNotEmpty()
    }

    override fun isNewUser(): Boolean = storageManager.isNewUser()

    /**
     * Runs only for a new user whose stored first-time marker allows it. The marker is written
     * before the repository call.
     */
    override suspend fun showTasksFirstTime() {
        if (isNewUser() && storageManager.isShowTasksFirstTime()) {
            storageManager.saveShowTasksFirstTime()
            repository.showTasksFirstTime()
        }
    }

    /**
     * The analytics maps here and below use each ParameterType's tag as key. Ids and statuses are
     * read from stored user data at call time.
     */
    override fun getOpenTaskParams(vacancyId: Int): Map<String, String> {
        val user = storageManager.getUserData()
        val status = user.executorStatus
        val id = user.id.toString()
        return mapOf(
            ParameterType.RegState.tag to status.tag,
            ParameterType.VacancyId.tag to vacancyId.toString(),
            ParameterType.ExecutorId.tag to id
        )
    }

    override fun getRegStatusParams(): Map<String, String> {
        val status = storageManager.getUserData().executorStatus
        return mapOf(ParameterType.RegState.tag to status.tag)
    }

    override fun getRegStatusWithExecutorIdParams(): Map<String, String> {
        val user = storageManager.getUserData()
        val status = user.executorStatus
        val id = user.id.toString()
        return mapOf(
            ParameterType.RegState.tag to status.tag,
            ParameterType.ExecutorId.tag to id,
        )
    }

    override fun getBannerParams(type: BannerType): Map<String, String> {
        val user = storageManager.getUserData()
        val id = user.id.toString()
        val status = user.executorStatus
        return mapOf(
            ParameterType.ExecutorId.tag to id,
            ParameterType.RegState.tag to status.tag,
            ParameterType.BannerType.tag to type.tag
        )
    }

    override fun getOffersBannerParams(id: Int): Map<String, String> {
        val userId = storageManager.getUserData().id.toString()
        return mapOf(
            ParameterType.BannerId.tag to id.toString(),
            ParameterType.ExecutorId.tag to userId
        )
    }

    override suspend fun openLink(link: String) {
        linkInterator.goToDeeplink(link, fromPush = false)
    }

    override fun getStoryParams(story: StoryItem): Map<String, String> {
        val userId = storageManager.getUserData().id.toString()
        return mapOf(
            ParameterType.StoryGroupName.tag to story.name,
            ParameterType.ExecutorId.tag to userId,
        )
    }

    override fun getStoryPageParams(storyName: String, pageId: Int): Map<String, String> {
        val userId = storageManager.getUserData().id.toString()
        return mapOf(
            ParameterType.StoryGroupName.tag to storyName,
            ParameterType.StoryGroupPageId.tag to pageId.toString(),
            ParameterType.ExecutorId.tag to userId,
        )
    }

    override fun getAuthParams(state: MarketplaceState): Map<String, String> {
        return mapOf(ParameterType.MarketplaceState.tag to state.tag)
    }

    /**
     * The list's string form "[1, 2, 3]" becomes "1,2,3", and an empty list gives an empty string.
     */
    override fun getVacanciesViedParams(ids: List<Int>): Map<String, String> {
        val id = storageManager.getUserData().id.toString()
        val vacancyIds = ids.toString().removePrefix("[").removeSuffix("]").replace(" ", "")
        return mapOf(
            ParameterType.ExecutorId.tag to id,
            ParameterType.VacancyIds.tag to vacancyIds
        )
    }

    /**
     * Reads the stored user data, not the profile that checkPassportState inspects.
     */
    override fun isBlockedUser(): Boolean = storageManager.getUserData().status == UserStatus.BLOCKED

    private suspend fun getUserProfile(
        executor: ExecutorProfile,
        blockedUserData: BlockUserData
    ): PassportState {
        return getPassportStatus(executor, blockedUserData)
    }

    /**
     * The activation flag (passport approved and user active) is saved on every path before the
     * state is chosen. Branches are tried in order. A pending user with real block data is blocked
     * with that data, and a Blocked status is blocked with BlockDefault. A missing passport gives
     * NotAttached, and anything not both approved and active gives Pending. Only the rest reach
     * getActivePassportStatus. A pending user with BlockDefault falls through to the later
     * branches.
     */
    private suspend fun getPassportStatus(
        executor: ExecutorProfile,
        blockedUserData: BlockUserData
    ): PassportState {
        val passportApproved = executor.passportStatus == PassportStatus.Approved
        val isActive = executor.userStatus == com.seldevex.dap.mobile.shared.domain.entity.UserStatus.Active

        val isActivePassportAdded = passportApproved && isActive
        storageManager.savePassportActivation(isActivePassportAdded)

        val isBlockedUser = executor.userStatus == com.seldevex.dap.mobile.shared.domain.entity.UserStatus.Pending

        return when {
            isBlockedUser && blockedUserData !is BlockDefault -> {
                PassportBlockedUser(
                    isTemporary = storageManager.isTemporaryBlocked(),
                    blockUserData = blockedUserData
                )
            }
            executor.userStatus == com.seldevex.dap.mobile.shared.domain.entity.UserStatus.Blocked -> {
                PassportBlockedUser(
                    isTemporary = storageManager.isTemporaryBlocked(),
                    blockUserData = BlockDefault
                )
            }
            userSessionInteractor.getPassportNotAdded() -> {
                PassportNotAttached
            }
            passportApproved.not() || isActive.not() -> {
                PassportPending
            }
            else -> {  getActivePassportStatus(executor) }
        }
    }

    /**
     * Only an executor whose stored status is ACTIVE has its activation time saved and its
     * activation state checked. Others get PassportAttached.
     */
    private suspend fun getActivePassportStatus(executor: ExecutorProfile): PassportState {
        val isExecutorActive = storageManager.getUserData().executorStatus == ExecutorStatus.ACTIVE
        return if (isExecutorActive) {
            loadActivationTime(executor)
            checkPassportActivationState(executor)
        } else {
            PassportAttached
        }
    }

    /**
     * Picks rejected documents whose banner has not been shown, treating a null list as empty.
     * When any are found, each is reported as shown to the repository before RejectDocuments is
     * returned with them.
     */
    private suspend fun checkRejectDocuments(executor: ExecutorProfile): PassportState {
        val documents = (executor.documentsAvailable ?: listOf()).filter {
            it.status == DocumentStatus.Reject && it.bannerShown.not()
        }
        return if (documents.isEmpty()) {
            PassportAttached
        } else {
            sendRejectDocumentShown(documents)
            RejectDocuments(documents)
        }
    }

    /**
     * Saves the parsed activation time. When date() yields null, null is saved.
     */
    private fun loadActivationTime(executor: ExecutorProfile) {
        val activationTime = executor.activationTimestamp.date()
        if (activationTime == null) {
            storageManager.saveActivationTime(null)
        } else {
            storageManager.saveActivationTime(activationTime)
        }
    }

    /**
     * A pending activation screen takes precedence, so rejected documents are checked only when it
     * is not due.
     */
    private suspend fun checkPassportActivationState(executor: ExecutorProfile): PassportState {
        return if (storageManager.isShowPassportActivation()) {
            PassportActive
        } else {
            checkRejectDocuments(executor)
        }
    }

    /**
     * One repository request per document, sent in list order and awaited one after another.
     */
    private suspend fun sendRejectDocumentShown(documents: List<DocumentInfo>) {
        documents.forEach {
            repository.sendRejectDocumentShown(uuid = getUuid(), documentId = it.documentId)
        }
    }

    override fun goToRejectDocument(id: Int, templateId: Int) {
        router.routRejectDocument(id, templateId)
    }

    override suspend fun createContentTicket(vacancyId: Int): SendContentTaskEntity {
        val message = stringProvider.contentTicketMessage(vacancyId)
        return repository.createContentTicket(message)
    }

    override suspend fun setupPartnership(): SetupPartnershipEntity {
        return fnsInteractor.setupPartnership()
    }

    /**
     * Saves the registration status mapped through ExecutorStatus.getValue. A null profile or a
     * null status leaves the stored value unchanged.
     */
    private fun checkExecutorStatus(executor: ExecutorProfile?) {
        executor?.userRegistrationStatus?.also {
            storageManager.saveUserExecutorStatus(ExecutorStatus.getValue(it.value))
        }
    }

    private fun recountPages(offset: Int): Int {
        return offset / PAGINATION_LIMIT
    }

    /**
     * The value passed as uuid to every repository call is the stored token.
     */
    private fun getUuid(): String {
        return storageManager.getToken()
    }

    override fun goToNotSelfEmployment() {
        router.routNotSelfEmployment()
    }

    override suspend fun loadActivity(id: Int): GetActivityState {
        return repository.getActivity(getUuid(), id)
    }

    override fun getRecommenderEventParams(activityId: Int): Map<String, String> {
        val id = storageManager.getUserData().id
        return mapOf(
            ParameterType.ActivityId.tag to activityId.toString(),
            ParameterType.ExecutorId.tag to id.toString()
        )
    }

    /**
     * The last known location becomes the distance origin only when it is Coordinates. Otherwise
     * no origin is set. The route opens with a 1000 distance limit, an overbooking filter on the
     * vacancy id, an empty link and the TaskCancel recommender.
     */
    override suspend fun routFilteredMarketplace(vacancyId: Int) {
        val center = when (val lastLocation = locationRepository.getLastLocation()) {
            is Coordinates -> FilterDistanceItem(lastLocation.latitude, lastLocation.longitude)
            else -> null
        }
        val overbookingFilter = FilterOverbookingItem(vacancyId)
        val offersFilter = OffersFilteredFilterData(
            maxDistance = 1000,
            distanceFrom = center,
            overbooking = overbookingFilter
        )
        router.routFilteredMarketplace(
            filters = offersFilter,
            link = "",
            recommenderType = RecommenderType.TaskCancel,
            activityId = vacancyId
        )
    }

    companion object {
        /**
         * Page size for both repository calls, and the divisor that turns an offset into a page
         * number in recountPages.
         */
        private const val PAGINATION_LIMIT = 20
    }
}
