/*
 * Loads pages of filtered marketplace offers through the repository, keeps every loaded offer in
 * an in-memory set and turns that whole set into date-grouped view items wrapped in an offers
 * state. A load with offset 0 resets the set, and later pages append to it, with the next offset
 * taken from getOffersOffset. The class also passes navigation to the router and builds analytics
 * parameter maps from the user data in storage.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.domain

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserStatus
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferItemState
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilteredFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersItem
import com.seldevex.dap.mobile.core.location.ILocationRepository
import com.seldevex.dap.mobile.core.location.model.Coordinates
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.IMarketplaceListFilteredInteractor
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.IMarketplaceListFilteredRepository
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.IMarketplaceListFilteredRouter
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.domain.entity.OffersComplete
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.domain.entity.OffersCompleteState
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.domain.entity.OffersEmptyList
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.domain.entity.OffersError
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.domain.entity.OffersErrorLoad
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.domain.entity.OffersErrorLoadState
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.domain.entity.OffersErrorState
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.domain.entity.OffersList
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.domain.entity.OffersListState
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.domain.entity.OffersState
import com.seldevex.dap.mobile.helpers.extensions.clear
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.block.data.MarketplaceDateItem
import com.seldevex.dap.mobile.uikit.block.data.MarketplaceItem
import com.seldevex.dap.mobile.uikit.block.data.MarketplaceListItems
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import javax.inject.Inject

class MarketplaceListFilteredInteractor @Inject constructor(
    private val repository: IMarketplaceListFilteredRepository,
    private val router: IMarketplaceListFilteredRouter,
    private val storageManager: StorageManager,
    private val mapToView: MapToView,
    private val locationRepository: ILocationRepository
) : IMarketplaceListFilteredInteractor {

    /**
     * Holds every item received since the last offset-0 load. Being a set, an item equal to one
     * already held is not added again, and insertion order is kept for rendering. Each page
     * re-renders the whole set, so callers get all pages so far, not just the new one.
     */
    private val cacheOffers = mutableSetOf<OffersItem>()

    override fun goToOffer(
        vacancyId: Int,
        filterId: Int,
        fromRecommender: Boolean,
        offerState: OfferItemState,
        result: ActivityResultLauncher<Intent>
    ) {
        router.routOffer(
            vacancyId = vacancyId,
            filterId = filterId,
            fromRecommender = fromRecommender,
            offerState = offerState,
            result = result
        )
    }

    /**
     * The next offset is the number of distinct cached items. For example, after two pages of 20
     * distinct items it returns 40.
     */
    override fun getOffersOffset(): Int {
        return cacheOffers.size
    }

    override fun goToShare(link: String) {
        router.routShare(link = link)
    }

    override fun goToMain() {
        router.routToMain()
    }

    override suspend fun getOffers(
        offset: Int,
        filterId: Int,
        filters: OffersFilteredFilterData,
        isDeeplinkRequest: Boolean,
        isRecommender: Boolean
    ): OffersState {
        // Offset 0 begins a new listing, so items from an earlier query must not be merged into
        // it.
        if (offset == 0) cacheOffers.clear()
        // A non-positive id means there is no deeplink filter, so it is sent as null. For example,
        // 0 becomes null and 7 stays 7.
        val filterIdNorm = if (filterId <= 0) null else filterId
        val normFilters = filters.copy(deepLinkFilterRequestId = filterIdNorm)
        // Turns the item offset into a page index by integer division. For example, offset 40
        // gives page 2 and offset 39 gives page 1.
        val pages = recountPages(offset = offset)
        // The stored token is what the repository receives as uuid.
        val uuid = getUuid()

        val offers = if (isDeeplinkRequest) {
            repository.getOffersDeeplink(
                uuid = uuid,
                offset = pages,
                take = OFFERS_LOAD_LIMIT,
                filters = normFilters
            )
        } else {
            repository.getOffers(
                uuid = uuid,
                offset = pages,
                take = OFFERS_LOAD_LIMIT,
                filters = normFilters
            )
        }

        return when (offers) {
            is OffersComplete -> {
                // заглушка для рекомендуемых: пустой список без фильтра "рядом"
                val isNearbyFilter = filters.quickFilters?.contains(QUICK_FILTER_NEARBY) ?: false
                // Only the newly loaded page is checked for emptiness, not the cache. Outside this
                // case an empty page still re-renders the cached items.
                if (isRecommender && !isNearbyFilter && offers.items.isEmpty()) {
                    OffersEmptyList
                } else {
                    // OffersComplete and OffersList are rendered the same way and differ only in
                    // the state type returned.
                    OffersCompleteState(offers.filterId, getTaskViews(offers.items, normFilters))
                }
            }
            is OffersList -> {
                // заглушка для рекомендуемых: пустой список без фильтра "рядом"
                val isNearbyFilter = filters.quickFilters?.contains(QUICK_FILTER_NEARBY) ?: false
                if (isRecommender && !isNearbyFilter && offers.items.isEmpty()) {
                    OffersEmptyList
                } else {
                    OffersListState(offers.filterId, getTaskViews(offers.items, normFilters))
                }
            }
            is OffersError -> OffersErrorState(offers.message)
            OffersErrorLoad -> OffersErrorLoadState
            // A null repository result is reported the same way as a load error.
            null -> OffersErrorLoadState
        }
    }

    /**
     * Builds new filter data that keeps categories and city groups and replaces the quick filters
     * with just the nearby one. Fields not passed here are not carried over from the input. If the
     * last location is not a Coordinates value, distanceFrom is null.
     */
    override suspend fun getNearUserFilters(filters: OffersFilteredFilterData): OffersFilteredFilterData {
        val coords = locationRepository.getLastLocation()
        val newQuickFilters = listOf(QUICK_FILTER_NEARBY)
        return OffersFilteredFilterData(
            categories = filters.categories,
            quickFilters = newQuickFilters,
            distanceFrom = when (coords) {
                is Coordinates ->
                    FilterDistanceItem(
                        latitude = coords.latitude,
                        longitude = coords.longitude,
                        type = FilterDistanceType.CURRENT_LOCATION
                    )

                else -> null
            },
            cityGroups = filters.cityGroups
        )
    }

    /**
     * Adds the page to the cache first, then filters, maps and groups the entire cache.
     */
    private fun getTaskViews(
        offers: List<OffersItem>,
        filters: OffersFilteredFilterData
    ): List<MarketplaceListItems> {
        cacheOffers.addAll(offers)
        val isCurrentLocation = isUseCurrentLocation(filters)
        // Epoch second 0 in the device time zone marks an unset time, and items with either time
        // equal to it are dropped.
        val normTime = ZonedDateTime.ofInstant(Instant.ofEpochSecond(0), ZoneId.systemDefault())
        // An item is kept only when both times are set, the category, address and uuidCode are
        // non-empty, and either cost is positive. For example, cost 0.0 with costForAllDay 1500.0
        // is kept.
        val filteredList = cacheOffers.filter { item ->
            val isTime = item.timeStart != normTime && item.timeEnd != normTime
            val isLocation = item.categoryName.isNotEmpty() && item.address.isNotEmpty()
            val isPrice = item.cost > 0.0 || item.costForAllDay > 0.0
            isLocation && isTime && item.uuidCode.isNotEmpty() && isPrice
        }

        // isNewUser is read from storage once per item.
        val marketplaceOffers = filteredList.map { item ->
            mapToView.mapOfferItem(
                item = item,
                useCurrentLocation = isCurrentLocation,
                isNewUser = isNewUser()
            )
        }

        // Each view item is cast to MarketplaceOffer, and a different type would throw
        // ClassCastException. The group key is the result of clear() on its date. The mutable map
        // keeps groups in order of first appearance, and items inside a group keep cache order.
        val groupedCity: Map<ZonedDateTime, MutableList<MarketplaceItem>> = marketplaceOffers
            .groupByTo(mutableMapOf()) {
                (it as MarketplaceItem.MarketplaceOffer).date.clear()
            }

        // Produces one block per date key, with a header built by mapOfferDate from that key.
        return groupedCity.map {
            val dateItem = MarketplaceDateItem(
                mapToView.mapOfferDate(date = it.key)
            )
            val itemsList = mutableListOf<MarketplaceItem>()
            itemsList.addAll(it.value)

            MarketplaceListItems(
                dateItem = dateItem,
                items = it.value
            )
        }
    }

    override fun isUseCurrentLocation(filters: OffersFilteredFilterData): Boolean {
        // This is false when distanceFrom is null.
        return filters.distanceFrom?.type == FilterDistanceType.CURRENT_LOCATION
    }

    override fun isNewUser(): Boolean {
        return storageManager.isNewUser()
    }

    override fun isBlockedUser(): Boolean {
        // Reads the status from the stored user data on each call.
        return storageManager.getUserData().status == UserStatus.BLOCKED
    }

    fun getOpenMapParams(filterId: Int): Map<String, String> {
        // A positive filter id gives a single deeplink entry. Otherwise the map is empty, and the
        // map-button and task-map params then carry no filter id either.
        return if (filterId > 0) {
            mutableMapOf(
                ParameterType.DeeplinkFilterId.tag to filterId.toString()
            )
        } else {
            emptyMap()
        }
    }

    override fun getTaskCardSeenParams(isForYou: Boolean, ids: List<Int>): Map<String, String> {
        val userData = storageManager.getUserData()
        // For example, ids [3, 5] give "3,5" as the vacancy ids, and ForYou is encoded as "1" or
        // "0".
        return mapOf(
            ParameterType.ExecutorId.tag to userData.id.toString(),
            ParameterType.VacancyIds.tag to ids.joinToString(separator = ","),
            ParameterType.ForYou.tag to if (isForYou) "1" else "0"
        )
    }

    override fun getButtonMapParams(filterId: Int): Map<String, String> {
        val userData = storageManager.getUserData()
        // Copied into a mutable map so the executor id can be added on top of the open-map params.
        val params = getOpenMapParams(filterId).toMutableMap()
        params[ParameterType.ExecutorId.tag] = userData.id.toString()
        return params
    }

    override fun getTaskMapParams(vacancyId: Int, filterId: Int): Map<String, String> {
        // Builds on the button params, so the result holds the executor id and vacancy id, plus
        // the filter id when it is positive.
        val params = getButtonMapParams(filterId).toMutableMap()
        params[ParameterType.VacancyId.tag] = vacancyId.toString()
        return params
    }

    override fun getRecommenderParams(activityId: Int): Map<String, String> {
        val userData = storageManager.getUserData()
        return mapOf(
            ParameterType.ExecutorId.tag to userData.id.toString(),
            ParameterType.ActivityId.tag to activityId.toString()
        )
    }

    override fun getUnAuthParams(): Map<String, String> {
        val userData = storageManager.getUserData()
        // The registration state is sent as the tag of the stored executor status.
        return mapOf(
            ParameterType.ExecutorId.tag to userData.id.toString(),
            ParameterType.RegState.tag to userData.executorStatus.tag
        )
    }

    private fun recountPages(offset: Int): Int {
        return offset / OFFERS_LOAD_LIMIT
    }

    private fun getUuid(): String = storageManager.getToken()

    companion object {
        // Used both as the page size requested and as the divisor in recountPages. An offset that
        // is not a multiple of it therefore rounds down to the page containing it.
        private const val OFFERS_LOAD_LIMIT = 20
        // Used both to detect a nearby search in getOffers and as the only quick filter set by
        // getNearUserFilters.
        private const val QUICK_FILTER_NEARBY = "isNearby"
    }
}
