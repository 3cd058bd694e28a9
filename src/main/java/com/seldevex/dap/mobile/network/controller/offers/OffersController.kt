/*
 * Implements IOffersController by forwarding every call to the injected IOffersInteractor.
 * Arguments are passed in the same order, and the interactor's result is returned unchanged. Any
 * mapping, error handling or threading therefore happens in the interactor, not here. The class
 * keeps no state besides that reference, so calls have no required order.
 */
package com.seldevex.dap.mobile.network.controller.offers

import com.seldevex.dap.mobile.network.controller.offers.entity.MainNetworkEntity
import com.seldevex.dap.mobile.network.controller.offers.entity.OfferNetworkEntity
import com.seldevex.dap.mobile.network.controller.offers.entity.OfferSimpleNetworkEntity
import com.seldevex.dap.mobile.network.controller.offers.entity.OffersFilteredNetworkEntity
import com.seldevex.dap.mobile.network.controller.offers.entity.OffersNetworkEntity
import com.seldevex.dap.mobile.network.controller.offers.entity.TaskNetworkEntity
import com.seldevex.dap.mobile.network.controller.offers.entity.TasksOffersNetworkEntity
import com.seldevex.dap.mobile.network.controller.offers.entity.TimeFiltersNetworkEntity
import com.seldevex.dap.mobile.network.entity.offers.NetworkFilteredOffersFilter
import com.seldevex.dap.mobile.network.entity.offers.NetworkMainDistanceData
import com.seldevex.dap.mobile.network.entity.offers.NetworkOffersFilters
import javax.inject.Inject

/**
 * Every uuid parameter in this class is a non-null String, so callers must supply one. Only
 * checkConnection and getTimeFilters take no uuid.
 */
class OffersController @Inject constructor(
    private val interactor: IOffersInteractor
) : IOffersController {

    override suspend fun checkConnection(): OfferSimpleNetworkEntity {
        // Nothing in this class catches exceptions, so anything the interactor throws reaches the
        // caller unchanged.
        return interactor.checkConnection()
    }

    override suspend fun deleteOfferFavorite(uuid: String, projectId: Long): OfferSimpleNetworkEntity {
        return interactor.deleteOfferFavorite(uuid, projectId)
    }

    override suspend fun getActiveOffers(
        uuid: String,
        offset: Int,
        take: Int
    ): TasksOffersNetworkEntity {
        // The Offers variants return TasksOffersNetworkEntity, while the matching Tasks variants
        // return TaskNetworkEntity. The method name alone decides which entity type the caller
        // gets.
        return interactor.getActiveOffers(uuid, offset, take)
    }

    override suspend fun getActiveTasks(uuid: String, offset: Int, take: Int): TaskNetworkEntity {
        return interactor.getActiveTasks(uuid, offset, take)
    }

    override suspend fun getArchiveOffers(
        uuid: String,
        offset: Int,
        take: Int
    ): TasksOffersNetworkEntity {
        return interactor.getArchiveOffers(uuid, offset, take)
    }

    override suspend fun getArchiveTasks(uuid: String, offset: Int, take: Int): TaskNetworkEntity {
        return interactor.getArchiveTasks(uuid, offset, take)
    }

    override suspend fun getCancelledOffers(
        uuid: String,
        offset: Int,
        take: Int
    ): TasksOffersNetworkEntity {
        return interactor.getCancelledOffers(uuid, offset, take)
    }

    override suspend fun getCancelledTasks(uuid: String, offset: Int, take: Int): TaskNetworkEntity {
        return interactor.getCancelledTasks(uuid, offset, take)
    }

    override suspend fun getMainOffers(
        uuid: String,
        request: NetworkMainDistanceData
    ): MainNetworkEntity {
        return interactor.getMainOffers(uuid, request)
    }

    override suspend fun getOfferShifts(
        uuid: String, id: Int,
        offset: Int, take: Int, vacancyInfo: Boolean
    ): OfferNetworkEntity {
        // All five arguments are forwarded by position, and offset and take are both Int. Swapping
        // them would still compile but would change the request.
        return interactor.getOfferShifts(uuid, id, offset, take, vacancyInfo)
    }

    override suspend fun getOfferV2(uuid: String, id: Int): OfferNetworkEntity {
        return interactor.getOfferV2(uuid, id)
    }

    override suspend fun getOffers(
        uuid: String,
        offset: Int,
        take: Int,
        filters: NetworkOffersFilters
    ): OffersNetworkEntity {
        return interactor.getOffers(uuid, offset, take, filters)
    }

    override suspend fun getOffersV2(
        uuid: String,
        offset: Int,
        take: Int,
        filters: NetworkOffersFilters
    ): OffersNetworkEntity {
        // Differs from getOffers only in which interactor method it calls.
        return interactor.getOffersV2(uuid, offset, take, filters)
    }

    override suspend fun getSeenOffers(uuid: String, page: Int, size: Int): OffersNetworkEntity {
        // page and size fill the slots that offset and take fill in the other paged methods, and
        // are passed through without conversion.
        return interactor.getSeenOffers(uuid, page, size)
    }

    override suspend fun getTimeFilters(): TimeFiltersNetworkEntity {
        // Takes no arguments, so at this layer the time filters do not depend on the caller.
        return interactor.getTimeFilters()
    }

    override suspend fun setOfferFavorite(uuid: String, projectId: Long): OfferSimpleNetworkEntity {
        return interactor.setOfferFavorite(uuid, projectId)
    }

    override suspend fun getCancelledOffers(uuid: String): TaskNetworkEntity {
        // This single-argument overload returns TaskNetworkEntity, unlike the paged
        // getCancelledOffers, which returns TasksOffersNetworkEntity. Kotlin chooses between them
        // by the number of arguments.
        return interactor.getCancelledOffers(uuid)
    }

    /**
     * The filter type decides between this and the other getOffers overload.
     */
    override suspend fun getOffers(
        uuid: String,
        offset: Int,
        take: Int,
        filters: NetworkFilteredOffersFilter
    ): OffersFilteredNetworkEntity {
        // Returns OffersFilteredNetworkEntity, not the OffersNetworkEntity that the
        // NetworkOffersFilters overload returns.
        return interactor.getOffers(uuid, offset, take, filters)
    }
}
