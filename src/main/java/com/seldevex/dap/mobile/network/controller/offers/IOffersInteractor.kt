/*
 * Declares the same suspend operations as IOffersController, with identical names, parameters and
 * result entity types, so an implementation can forward each call and return its result unchanged.
 * The interface does not extend IOffersController, so the compiler does not keep the two in step.
 * Any signature change has to be made in both interfaces by hand. Otherwise code that passes
 * results between them stops compiling.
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

interface IOffersInteractor {

    /**
     * This overload is chosen for NetworkOffersFilters; getOffersV2 has the same parameters and
     * result type, so only the name tells the two calls apart.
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
        filters: NetworkOffersFilters
    ): OffersNetworkEntity

    suspend fun getSeenOffers(
        uuid: String,
        page: Int,
        size: Int,
    ): OffersNetworkEntity

    /**
     * This overload is chosen for NetworkFilteredOffersFilter and returns
     * OffersFilteredNetworkEntity.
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
        vacancyInfo: Boolean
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

    suspend fun getCancelledOffers(
        uuid: String,
        offset: Int,
        take: Int
    ): TasksOffersNetworkEntity

    /**
     * Passing only uuid selects this overload, whose result is TaskNetworkEntity rather than the
     * TasksOffersNetworkEntity of the paged form.
     */
    suspend fun getCancelledOffers(
        uuid: String
    ): TaskNetworkEntity

    suspend fun checkConnection(): OfferSimpleNetworkEntity

    suspend fun setOfferFavorite(uuid: String, projectId: Long): OfferSimpleNetworkEntity

    suspend fun deleteOfferFavorite(uuid: String, projectId: Long): OfferSimpleNetworkEntity

    suspend fun getTimeFilters(): TimeFiltersNetworkEntity

    /**
     * Paged like getActiveOffers but returns TaskNetworkEntity rather than
     * TasksOffersNetworkEntity.
     */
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
     * Takes a NetworkMainDistanceData request instead of offset and take, and returns
     * MainNetworkEntity.
     */
    suspend fun getMainOffers(
        uuid: String,
        request: NetworkMainDistanceData
    ): MainNetworkEntity
}
