/*
 * Declares the suspend API that callers use for vacancy-related requests: user locations, rates,
 * positions, request details, cost, cancellation fine and deletion. Each call returns a network
 * entity type rather than a raw HTTP response, so callers branch on the result instead of reading
 * status codes. RequestsController implements it by forwarding every call to IRequestsInteractor,
 * which has the same signatures.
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

interface IRequestsController {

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
     * Callers may omit city; the default null applies through this interface even though the
     * implementing override declares none.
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

    suspend fun deleteVacancy(
        uuid: String,
        vacancyId: Int,
        request: NetworkDeleteVacancyItem
    ): RequestDeleteNetworkEntity

    /**
     * Overload that asks for a rate by address and category alone; the other getRate also takes
     * vacancyId.
     */
    suspend fun getRate(
        address: String,
        categoryId: Int
    ): RateNetworkEntity
}
