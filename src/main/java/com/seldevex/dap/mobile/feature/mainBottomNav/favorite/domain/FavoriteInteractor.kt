/*
 * Loads the user's favorite offers one page at a time and turns everything loaded so far into view
 * items grouped by date. getOffers builds a filter from the saved city groups plus the
 * "isFavorite" quick filter and asks the repository for a page. It adds each returned batch to
 * cacheOffers, and the size of that cache is reported back as the next offset. clearOffers empties
 * the cache, so a reload starts again from page 0. The other methods build analytics parameter
 * maps from the stored user data.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.favorite.domain

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserStatus
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersItem
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.IFavoriteInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.IFavoriteRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersComplete
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersCompleteState
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersError
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersErrorLoad
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersErrorLoadState
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersErrorState
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersList
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersListState
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersState
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeaturePaymentItems
import com.seldevex.dap.mobile.helpers.extensions.clear
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.block.data.MarketplaceDateItem
import com.seldevex.dap.mobile.uikit.block.data.MarketplaceItem
import com.seldevex.dap.mobile.uikit.block.data.MarketplaceListItems
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import javax.inject.Inject

class FavoriteInteractor @Inject constructor(
    private val repository: IFavoriteRepository,
    private val storageManager: StorageManager,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val mapToView: MapToView
) : IFavoriteInteractor {

    /**
     * Accumulated offers from every page since the last clearOffers. As a set it keeps only one
     * copy of equal items. Its count is the offset, and each getOffers call renders the whole set
     * again, not just the new page.
     */
    private val cacheOffers = mutableSetOf<OffersItem>()

    private fun isJobPriceFeature(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeaturePaymentItems)
    }

    override suspend fun clearOffers() {
        cacheOffers.clear()
    }

    override suspend fun getOffers(
        offset: Int
    ): OffersState {
        // The page size is fixed at 20, matching the limit passed below. For example, offset 45
        // gives 45 / 20 = 2, which is page 2.
        val page = recountPages(offset)
        // only the favorite offers, limited to the saved city groups
        val filterData = OffersFilterData(
            cityGroups = storageManager.getOfferFilters().cityGroups,
            quickFilters = listOf("isFavorite"),
        )
        // The stored token is sent as the first repository argument.
        val entity: OffersEntity = repository.getOffers(
            this.getUuid(),
            page,
            20,
            filterData
        )
        // Complete and List both carry the full accumulated view list. Only the state type tells
        // the caller whether more pages remain.
        return when (entity) {
            is OffersComplete -> OffersCompleteState(getTaskViews(entity.items))
            is OffersList -> OffersListState(getTaskViews(entity.items))
            is OffersError -> OffersErrorState(entity.message)
            OffersErrorLoad -> OffersErrorLoadState
        }
    }

    override fun isBlockedUser(): Boolean {
        return storageManager.getUserData().status == UserStatus.BLOCKED
    }

    override fun getOffersOffset(): Int = cacheOffers.count()

    override fun getOpenParams(count: Int): Map<String, String> {
        val regState = storageManager.getUserData().executorStatus
        // A count of 0 reports the Empty event state. Any other count, negative included, reports
        // NotEmpty.
        val state = if (count == 0) EventType.Empty else EventType.NotEmpty
        return mapOf(
            ParameterType.RegState.tag to regState.tag,
            ParameterType.State.tag to state.tag,
        )
    }

    override fun getOpenParams(): Map<String, String> {
        val regState = storageManager.getUserData().executorStatus
        return mapOf(
            ParameterType.RegState.tag to regState.tag,
        )
    }

    override fun getExecutorParams(): Map<String, String> {
        val userId = storageManager.getUserData().id.toString()
        return mapOf(ParameterType.ExecutorId.tag to userId)
    }

    override fun getVacancyParams(id: Int): Map<String, String> {
        val userId = storageManager.getUserData().id.toString()
        val vacancyId = id.toString()
        return mapOf(
            ParameterType.ExecutorId.tag to userId,
            ParameterType.VacancyId.tag to vacancyId
        )
    }

    private fun getTaskViews(offers: List<OffersItem>): List<MarketplaceListItems> {
        // Items are cached before the validity filter below, so offers that are filtered out still
        // count toward getOffersOffset.
        cacheOffers += offers
        val useCurrentLocation = isUseCurrentLocation()
        val isJobPrice = isJobPriceFeature()
        // A start or end time equal to the Unix epoch in the device's zone is treated as missing.
        val zeroZonedDateTime =
            ZonedDateTime.ofInstant(Instant.ofEpochSecond(0), ZoneId.systemDefault())
        val views =
            cacheOffers.filter { item -> // keep only offers with complete data
                val isTime = item.timeStart != zeroZonedDateTime && item.timeEnd != zeroZonedDateTime
                // An offer is shown only if it has a category, an address, a uuidCode and either
                // price above zero. For example, cost 0 with costForAllDay 0 is dropped.
                item.categoryName.isNotEmpty() && item.address.isNotEmpty() && isTime && item.uuidCode.isNotEmpty() && (item.cost > 0 || item.costForAllDay > 0)
            }
                .map { offer ->
                    mapToView.mapOfferItem(offer, useCurrentLocation, isNewUser(), isJobPrice)
                }
                .groupBy { (it as MarketplaceItem.MarketplaceOffer).date.clear() }
                .map { (date, offers) ->
                    val marketplaceOffers = mutableListOf<MarketplaceItem>()
                    marketplaceOffers.addAll(offers)
                    MarketplaceListItems(
                        dateItem = MarketplaceDateItem(mapToView.mapOfferDate(date)),
                        items = marketplaceOffers,
                    )
                }
        return views
    }

    override fun isNewUser() = storageManager.isNewUser()

    private fun isUseCurrentLocation(): Boolean {
        // This is true only when a distance filter exists and its type is CURRENT_LOCATION. A null
        // distanceFrom gives false.
        return storageManager.getOfferFilters().distanceFrom?.type == FilterDistanceType.CURRENT_LOCATION
    }

    private fun getUuid(): String = storageManager.getToken()

    private fun recountPages(offset: Int): Int = offset / 20

    companion object

}
