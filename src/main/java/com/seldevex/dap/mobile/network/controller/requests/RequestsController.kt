/*
 * Implements IRequestsController as a thin pass-through: every method hands its arguments,
 * unchanged, to the injected IRequestsInteractor and returns that result as is. No state is held
 * beyond the interactor, and nothing is caught, so any exception thrown below reaches the caller.
 * The suspend functions switch no dispatcher, so each call runs in the caller's coroutine context.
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
import javax.inject.Inject

/**
 * Built by a javax.inject dependency injector, which must have a binding for IRequestsInteractor.
 */
class RequestsController @Inject constructor(
    private val interactor: IRequestsInteractor
) : IRequestsController {

    override suspend fun getUsersLocation(uuid: String, vacancyId: Int): UserLocationsNetworkEntity {
        return interactor.getUsersLocation(uuid, vacancyId)
    }

    override suspend fun getRate(
        address: String,
        categoryId: Int,
        vacancyId: Int
    ): RateNetworkEntity {
        return interactor.getRate(address, categoryId, vacancyId)
    }

    /**
     * Two-argument getRate overload; it resolves to the interactor overload with the same two
     * parameters.
     */
    override suspend fun getRate(
        address: String,
        categoryId: Int
    ): RateNetworkEntity {
        return interactor.getRate(address, categoryId)
    }

    override suspend fun getPositions(uuid: String): PositionsNetworkEntity {
        return interactor.getPositions(uuid)
    }

    /**
     * city arrives already defaulted to null by IRequestsController when the caller omits it, and
     * is passed on explicitly.
     */
    override suspend fun getPositionsByAddress(
        uuid: String,
        city: String?
    ): PositionsNetworkEntity {
        return interactor.getPositionsByAddress(uuid, city)
    }

    override suspend fun getClientRequestVacancyV2(
        uuid: String,
        id: Int
    ): RequestVacancyNetworkEntity {
        return interactor.getClientRequestVacancyV2(uuid, id)
    }

    override suspend fun getVacancyCost(
        uuid: String,
        request: NetworkCreateVacancyItem
    ): CostNetworkEntity {
        return interactor.getVacancyCost(uuid, request)
    }

    override suspend fun getFine(vacancyId: Int, newExecutors: Int): CancelFineNetworkEntity {
        return interactor.getFine(vacancyId, newExecutors)
    }

    /**
     * All three arguments pass through; building the NetworkDeleteVacancyItem is left to the
     * caller.
     */
    override suspend fun deleteVacancy(
        uuid: String,
        vacancyId: Int,
        request: NetworkDeleteVacancyItem
    ): RequestDeleteNetworkEntity {
        return interactor.deleteVacancy(uuid, vacancyId, request)
    }
}
