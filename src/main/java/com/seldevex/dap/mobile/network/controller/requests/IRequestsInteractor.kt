/*
 * Declares the layer below IRequestsController, with the same methods, parameters and return types
 * one for one; RequestsController passes its arguments here unchanged. The results are the same
 * network entity types, so adding or changing a call means editing this interface,
 * IRequestsController and RequestsController together, and keeping the matching endpoint in
 * IRequestsNetworkRepository in step.
 */
package com.seldevex.dap.mobile.network.controller.requests

import com.seldevex.dap.mobile.network.controller.project.entity.RateNetworkEntity
import com.seldevex.dap.mobile.network.controller.requests.entity.CancelFineNetworkEntity
import com.seldevex.dap.mobile.network.controller.requests.entity.CostNetworkEntity
import com.seldevex.dap.mobile.network.controller.requests.entity.PositionsNetworkEntity
import com.seldevex.dap.mobile.network.controller.requests.entity.RequestDeleteNetworkEntity
import com.seldevex.dap.mobile.network.controller.requests.entity.RequestVacancyNetworkEntity
import com.seldevex.dap.mobile.network.controller.requests.entity.UserLocationsNetworkEntity
import com.seldevex.dap.mobile.network.entity.vacancyItem.NetworkCreateVacancyItem
import com.seldevex.dap.mobile.network.entity.vacancyItem.NetworkDeleteVacancyItem

interface IRequestsInteractor {

    suspend fun getUsersLocation(
        uuid: String,
        vacancyId: Int
    ): UserLocationsNetworkEntity

    suspend fun getRate(
        address: String,
        categoryId: Int,
        vacancyId: Int
    ): RateNetworkEntity

    suspend fun getPositions(
        uuid: String
    ): PositionsNetworkEntity

    /**
     * RequestsController always passes city explicitly, so this default only matters to other
     * callers of the interactor.
     */
    suspend fun getPositionsByAddress(
        uuid: String,
        city: String? = null
    ): PositionsNetworkEntity

    suspend fun getClientRequestVacancyV2(
        uuid: String,
        id: Int
    ): RequestVacancyNetworkEntity

    suspend fun getVacancyCost(
        uuid: String,
        request: NetworkCreateVacancyItem
    ): CostNetworkEntity

    suspend fun getFine(
        vacancyId: Int,
        newExecutors: Int
    ): CancelFineNetworkEntity

    /**
     * Takes both the vacancyId and a NetworkDeleteVacancyItem body, matching the DELETE-with-body
     * endpoint in IRequestsNetworkRepository.
     */
    suspend fun deleteVacancy(
        uuid: String,
        vacancyId: Int,
        request: NetworkDeleteVacancyItem
    ): RequestDeleteNetworkEntity

    suspend fun getRate(
        address: String,
        categoryId: Int
    ): RateNetworkEntity
}
