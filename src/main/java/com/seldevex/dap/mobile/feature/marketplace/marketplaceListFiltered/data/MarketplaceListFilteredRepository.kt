/*
 * Fetches one page of marketplace offers through the offers controller on the injected coroutine
 * context, and turns the network result into a domain OffersEntity. getOffers sends the plain
 * filter mapping and always reports filterId 0. getOffersDeeplink sends the filtered-data mapping
 * and carries the server's filterId, unwrapping each returned item from its vacancy field. Both
 * methods classify a page the same way: a page of exactly take items becomes OffersList, and any
 * other count becomes OffersComplete. A BadAnswer error becomes OffersErrorLoad, and every other
 * error becomes OffersError with the controller's message.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.data

import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilteredFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersItem
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.IMarketplaceListFilteredRepository
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.domain.entity.OffersComplete
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.domain.entity.OffersEntity
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.domain.entity.OffersError
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.domain.entity.OffersErrorLoad
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.domain.entity.OffersList
import com.seldevex.dap.mobile.network.controller.offers.IOffersController
import com.seldevex.dap.mobile.network.controller.offers.entity.OffersFilteredNetworkError
import com.seldevex.dap.mobile.network.controller.offers.entity.OffersFilteredNetworkSuccess
import com.seldevex.dap.mobile.network.controller.offers.entity.OffersNetworkError
import com.seldevex.dap.mobile.network.controller.offers.entity.OffersNetworkList
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import com.seldevex.dap.mobile.network.entity.offers.NetworkFilteredOffersFilter
import com.seldevex.dap.mobile.network.entity.offers.NetworkOffers
import com.seldevex.dap.mobile.network.entity.offers.NetworkOffersFilters
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import javax.inject.Inject

internal class MarketplaceListFilteredRepository @Inject constructor(
    private val coroutinesContext: CoroutineContext,
    private val controller: IOffersController,
    private val mapNetworkEntity: MapNetworkEntity,
    private val mapToNetworkEntity: MapToNetworkEntity,
): IMarketplaceListFilteredRepository {

    override suspend fun getOffers(uuid: String, offset: Int, take: Int, filters: OffersFilteredFilterData): OffersEntity {
        // The request and all mapping run on the injected context, and the caller suspends until
        // the mapped entity is returned.
        return withContext(coroutinesContext) {
            // Mapping the filters to NetworkOffersFilters selects the controller overload whose
            // result is OffersNetworkList or OffersNetworkError, so the when covers both cases.
            when (val result = controller.getOffers(uuid, offset, take, mapFilters(filters))) {
                is OffersNetworkList -> {
                    // A full page means more items may follow
                    when {
                        // Only equality with take is checked. With take 20, a page of 20 items
                        // gives OffersList. A page of 7, or an empty page, gives OffersComplete.
                        result.items.size == take -> OffersList(
                            filterId = 0,
                            items = result.items.map { mapNetworkEntity.mapNetworkOffersItem(networkItem = it) }
                        )
                        else -> OffersComplete(
                            filterId = 0,
                            items = result.items.map { mapNetworkEntity.mapNetworkOffersItem(networkItem = it) }
                        )
                    }
                }
                is OffersNetworkError -> {
                    // BadAnswer becomes the message-less OffersErrorLoad. Every other HttpError
                    // value keeps the controller's message in OffersError.
                    if (result.type == HttpError.BadAnswer) {
                        OffersErrorLoad
                    } else {
                        OffersError(
                            message = result.message
                        )
                    }
                }
            }
        }
    }

    override suspend fun getOffersDeeplink(uuid: String, offset: Int, take: Int, filters: OffersFilteredFilterData): OffersEntity {
        return withContext(coroutinesContext) {
            // Passing NetworkFilteredOffersFilter selects the other controller overload, whose
            // results are OffersFilteredNetworkSuccess or OffersFilteredNetworkError.
            when (val result = controller.getOffers(uuid, offset, take, mapItems(filters))) {
                is OffersFilteredNetworkSuccess -> {
                    when {
                        // The same page rule applies, counted on vacancies. With take 10, 10
                        // vacancies give OffersList and 3 give OffersComplete. In both cases
                        // filterId comes from the response rather than 0.
                        result.data.vacancies.size == take -> OffersList(
                            filterId = result.data.filterId,
                            items = mapItems(result.data.vacancies)
                        )
                        else -> OffersComplete(
                            filterId = result.data.filterId,
                            items = mapItems(result.data.vacancies)
                        )
                    }
                }
                is OffersFilteredNetworkError -> {
                    if (result.type == HttpError.BadAnswer) {
                        OffersErrorLoad
                    } else {
                        OffersError(
                            message = result.message
                        )
                    }
                }
            }
        }
    }

    private fun mapFilters(filters: OffersFilteredFilterData): NetworkOffersFilters {
        return mapToNetworkEntity.mapToNetworkOffersFilters(filters)
    }

    /**
     * The mapItems overloads are told apart by parameter type: this one converts outgoing request
     * filters, the one below converts response items.
     */
    private fun mapItems(data: OffersFilteredFilterData): NetworkFilteredOffersFilter {
        return mapToNetworkEntity.mapToNetworkOffersFilterData(data)
    }

    private fun mapItems(items: List<NetworkOffers>): List<OffersItem> {
        return items.map {
            // Each NetworkOffers wraps its offer in vacancy, and only that inner object is mapped
            // to an OffersItem.
            mapNetworkEntity.mapNetworkOffersItem(networkItem = it.vacancy)
        }
    }

}
