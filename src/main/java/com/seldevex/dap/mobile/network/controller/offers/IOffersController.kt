/*
 * Declares suspend operations for loading offers, offer details, tasks and time filters, for
 * setting and removing favorites, and for checking the connection. Each operation returns the
 * result entity type for its group of calls. Because every method is suspend, it must be called
 * from a coroutine or from another suspend function. Most list calls take offset and take for
 * paging, and every call except checkConnection and getTimeFilters takes the uuid string first.
 * Two names are overloaded, so the argument types decide which call runs and which result type
 * comes back.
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

interface IOffersController {

    /**
     * This overload is chosen when the filter is a NetworkOffersFilters, and it returns
     * OffersNetworkEntity; getOffersV2 takes the same arguments and returns the same type.
     */
    suspend fun getOffers(
        uuid: String,
        offset: Int,
        take: Int,
        filters: NetworkOffersFilters
    ): OffersNetworkEntity

    suspend fun getOffersV2(
        uuid: String,
        offset: Int,
        take: Int,
        filters: NetworkOffersFilters,
    ): OffersNetworkEntity

    /**
     * This call pages with page and size instead of offset and take, unlike the other paged calls
     * here.
     */
    suspend fun getSeenOffers(
        uuid: String,
        page: Int,
        size: Int,
    ): OffersNetworkEntity

    /**
     * This overload is chosen when the filter is a NetworkFilteredOffersFilter, and it returns
     * OffersFilteredNetworkEntity instead.
     */
    suspend fun getOffers(
        uuid: String,
        offset: Int,
        take: Int,
        filters: NetworkFilteredOffersFilter
    ): OffersFilteredNetworkEntity

    suspend fun getOfferShifts(
        uuid: String,
        id: Int,
        offset: Int,
        take: Int,
        vacancyInfo: Boolean,
    ): OfferNetworkEntity

    suspend fun getOfferV2(
        uuid: String,
        id: Int,
    ): OfferNetworkEntity

    suspend fun getActiveOffers(
        uuid: String,
        offset: Int,
        take: Int
    ): TasksOffersNetworkEntity

    suspend fun getArchiveOffers(
        uuid: String,
        offset: Int,
        take: Int
    ): TasksOffersNetworkEntity

    /**
     * Passing offset and take selects this overload, which returns TasksOffersNetworkEntity.
     */
    suspend fun getCancelledOffers(
        uuid: String,
        offset: Int,
        take: Int
    ): TasksOffersNetworkEntity

    /**
     * The uuid-only overload returns TaskNetworkEntity, the same type as the task calls below.
     */
    suspend fun getCancelledOffers(
        uuid: String,
    ): TaskNetworkEntity

    suspend fun checkConnection(): OfferSimpleNetworkEntity

    /**
     * This call shares OfferSimpleNetworkEntity with deleteOfferFavorite and checkConnection;
     * projectId is a Long, while offer ids elsewhere are Int.
     */
    suspend fun setOfferFavorite(uuid: String, projectId: Long): OfferSimpleNetworkEntity

    suspend fun deleteOfferFavorite(uuid: String, projectId: Long): OfferSimpleNetworkEntity

    suspend fun getTimeFilters(): TimeFiltersNetworkEntity

    suspend fun getActiveTasks(
        uuid: String,
        offset: Int,
        take: Int
    ): TaskNetworkEntity

    suspend fun getArchiveTasks(
        uuid: String,
        offset: Int,
        take: Int
    ): TaskNetworkEntity

    suspend fun getCancelledTasks(
        uuid: String,
        offset: Int,
        take: Int
    ): TaskNetworkEntity

    /**
     * Takes a NetworkMainDistanceData request object instead of paging arguments.
     */
    suspend fun getMainOffers(
        uuid: String,
        request: NetworkMainDistanceData
    ): MainNetworkEntity
}
