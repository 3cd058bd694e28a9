/*
 * Loads one page of offers on the injected coroutine context. It maps the domain filters to
 * network form, calls the offers controller and turns its result into a domain OffersEntity. A
 * network error becomes OffersErrorLoad when its type is BadAnswer, and OffersError with the
 * controller's message otherwise. A returned list is mapped item by item and becomes OffersList or
 * OffersComplete, depending on whether the page came back full.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.favorite.data

import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersItem
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.IFavoriteRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersComplete
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersError
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersErrorLoad
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersList
import com.seldevex.dap.mobile.network.controller.offers.IOffersController
import com.seldevex.dap.mobile.network.controller.offers.entity.OffersNetworkError
import com.seldevex.dap.mobile.network.controller.offers.entity.OffersNetworkList
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import com.seldevex.dap.mobile.network.entity.offers.NetworkOffersFilters
import com.seldevex.dap.mobile.network.entity.offers.NetworkOffersItem

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext
import javax.inject.Inject

class FavoriteRepository @Inject constructor(
    private val coroutinesContext: CoroutineContext,
    private val controller: IOffersController,
    private val mapNetworkEntity: MapNetworkEntity,
    private val mapToNetworkEntity: MapToNetworkEntity
) : IFavoriteRepository {
    override suspend fun getOffers(uuid: String, offset: Int, take: Int, filters: OffersFilterData): OffersEntity {
        // Runs the filter mapping, the controller call and the item mapping all inside the
        // injected context, and hands the result back to the caller.
        return withContext(coroutinesContext) {
            val networkFilters = mapFilters(filters)
            val networkEntity = controller.getOffers(uuid, offset, take, networkFilters)
            when (networkEntity) {
                is OffersNetworkError -> if (networkEntity.type == HttpError.BadAnswer) {
                    OffersErrorLoad
                } else {
                    OffersError(networkEntity.message)
                }
                is OffersNetworkList -> {
                    // Example with take = 20: 20 items give OffersList and 7 give OffersComplete.
                    // An empty page also gives OffersComplete, unless take is 0.
                    val items = mapItems(networkEntity.items)
                    // a full page means more offers may follow
                    if (networkEntity.items.size == take) OffersList(items)
                    else OffersComplete(items)
                }
            }
        }
    }

    /**
     * Delegates entirely to the injected mapper, so any change to how filters are encoded belongs
     * there.
     */
    private fun mapFilters(data: OffersFilterData): NetworkOffersFilters {
        return mapToNetworkEntity.mapToNetworkOffersFilterData(data)
    }

    /**
     * Maps each network item in order, so the result keeps the input's size and order.
     */
    private fun mapItems(items: List<NetworkOffersItem>): List<OffersItem> {
        return items.map { mapNetworkEntity.mapNetworkOffersItem(it) }
    }

}
