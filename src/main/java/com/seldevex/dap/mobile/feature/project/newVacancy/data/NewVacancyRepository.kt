/*
 * Turns the results of network controller calls into domain result entities for the new-vacancy
 * feature. Each public method switches to the injected coroutine context and, where it sends a
 * request, first converts the domain request with mapToNetworkEntity. It then calls one of three
 * controllers and matches the sealed network result exhaustively, producing a success or error
 * entity whose payload is converted by mapNetworkEntity. Some errors are split by their HttpError
 * type into a "load" variant and a plain error. The class holds no mutable state beyond its
 * injected collaborators, so the methods can be called in any order.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.data

import com.seldevex.dap.mobile.core.domain.entity.models.project.CreateVacancyRequestItem
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectSpecifications
import com.seldevex.dap.mobile.core.domain.entity.models.requests.VacancyRequestItem
import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.CostData
import com.seldevex.dap.mobile.core.domain.entity.models.user.RateData
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.DeleteVacancyItem
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity
import com.seldevex.dap.mobile.feature.project.newVacancy.INewVacancyRepository
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.CheckExecutorsEntity
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.FineEmpty
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.FineEntity
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.FineError
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.FineSuccess
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.RateEntity
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.RateError
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.RateErrorLoad
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.RateSuccess
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.VacancyCostEntity
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.VacancyCostError
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.VacancyCostSuccess
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.DeleteVacancyEntity
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.DeleteVacancyError
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.DeleteVacancySuccess
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRequestsVacancyEntity
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRequestsVacancyError
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRequestsVacancyErrorLoad
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRequestsVacancySuccess
import com.seldevex.dap.mobile.network.controller.project.IProjectController
import com.seldevex.dap.mobile.network.controller.project.entity.RateNetworkError
import com.seldevex.dap.mobile.network.controller.project.entity.RateNetworkSuccess
import com.seldevex.dap.mobile.network.controller.requests.IRequestsController
import com.seldevex.dap.mobile.network.controller.requests.entity.CancelFineNetworkError
import com.seldevex.dap.mobile.network.controller.requests.entity.CancelFineNetworkSuccess
import com.seldevex.dap.mobile.network.controller.requests.entity.CostNetworkError
import com.seldevex.dap.mobile.network.controller.requests.entity.CostNetworkSuccess
import com.seldevex.dap.mobile.network.controller.requests.entity.RequestDeleteNetworkError
import com.seldevex.dap.mobile.network.controller.requests.entity.RequestDeleteNetworkSuccess
import com.seldevex.dap.mobile.network.controller.requests.entity.RequestVacancyNetwork
import com.seldevex.dap.mobile.network.controller.requests.entity.RequestVacancyNetworkEntity
import com.seldevex.dap.mobile.network.controller.requests.entity.RequestVacancyNetworkError
import com.seldevex.dap.mobile.network.controller.vacancy.IVacancyController
import com.seldevex.dap.mobile.network.controller.vacancy.entity.CheckExecutorsNetworkError
import com.seldevex.dap.mobile.network.controller.vacancy.entity.CheckExecutorsNetworkSuccess
import com.seldevex.dap.mobile.network.entity.NetworkRateData
import com.seldevex.dap.mobile.network.entity.NetworkVacancyRequestItem
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import com.seldevex.dap.mobile.network.entity.vacancyItem.NetworkVacancyCostData

import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt

import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Repository implementation injected by constructor; every public method runs its controller call
 * and result mapping inside coroutinesContext, so callers may invoke it from any dispatcher.
 */
class NewVacancyRepository @Inject constructor(
    private val coroutinesContext: CoroutineContext,
    private val controller: IRequestsController,
    private val projectsController: IProjectController,
    private val vacancyController: IVacancyController,
    private val mapNetworkEntity: MapNetworkEntity,
    private val mapToNetworkEntity: MapToNetworkEntity
): INewVacancyRepository {

    /**
     * Passes the controller call as a lambda to vacancyRequest, which runs it and classifies the
     * result; the request itself needs no mapping because only the uuid and id are sent.
     */
    override suspend fun getVacancyV2(
        uuid: String,
        id: Int
    ): GetRequestsVacancyEntity {
        return withContext(coroutinesContext) {
            vacancyRequest {
                controller.getClientRequestVacancyV2(uuid, id)
            }
        }
    }

    override suspend fun getRateV2(
        address: String,
        projectId: Int,
        categoryId: Int,
        brandId: Int
    ): RateEntity {
        return withContext(coroutinesContext) {
            when (val item = projectsController.getRate(
                address,
                projectId,
                categoryId,
                brandId
            )) {
                is RateNetworkError -> {
                    // A NotFound response becomes RateErrorLoad and any other HTTP error type
                    // becomes RateError; both keep the server message, so callers can tell a
                    // missing rate from a failed request.
                    if (item.type == HttpError.NotFound) {
                        RateErrorLoad(item.message)
                    } else {
                        RateError(item.message)
                    }
                }

                is RateNetworkSuccess -> {
                    // The rate payload is converted by the mapItem overload that matches its type
                    // before being wrapped in RateSuccess.
                    RateSuccess(mapItem(item.rate))
                }
            }
        }
    }

    override suspend fun getCost(
        uuid: String,
        request: CreateVacancyRequestItem
    ): VacancyCostEntity {
        return withContext(coroutinesContext) {
            // The domain vacancy draft is converted to its network shape before the cost request,
            // so the controller never sees domain types.
            val mapItem = mapToNetworkEntity
                .mapToNetworkCreateVacancyItem(request)
            when (val item = controller.getVacancyCost(uuid, mapItem)) {
                is CostNetworkError -> {
                    VacancyCostError(item.message)
                }

                is CostNetworkSuccess -> {
                    // On success the cost payload is converted to domain form; on error only the
                    // message is passed on.
                    VacancyCostSuccess(mapItem(item.item))
                }
            }
        }
    }

    override suspend fun deleteVacancy(
        uuid: String,
        vacancyId: Int,
        request: DeleteVacancyItem
    ): DeleteVacancyEntity {
        return withContext(coroutinesContext) {
            val mapItem = mapToNetworkEntity
                .mapToNetworkDeleteVacancyItem(request)
            // Success carries no data, so the result collapses to the single DeleteVacancySuccess
            // value, while an error keeps its message.
            when(val answer = controller.deleteVacancy(uuid, vacancyId, mapItem)) {
                is RequestDeleteNetworkError -> {
                    DeleteVacancyError(answer.message)
                }

                is RequestDeleteNetworkSuccess -> {
                    DeleteVacancySuccess
                }
            }
        }
    }

    /**
     * Public entry point for the fine lookup; the success branch delegates to the private
     * single-argument getFine overload, which decides between a fine and no fine.
     */
    override suspend fun getFine(vacancyId: Int, newExecutors: Int): FineEntity {
        return withContext(coroutinesContext) {
            when(val item = controller.getFine(vacancyId, newExecutors)) {
                is CancelFineNetworkError -> {
                    FineError(item.message)
                }
                is CancelFineNetworkSuccess -> {
                    // The raw Double fine is passed on unrounded; rounding and the empty case
                    // happen in the private overload.
                    getFine(item.item.fine)
                }
            }
        }
    }

    override suspend fun checkExecutors(
        uuid: String,
        spec: ProjectSpecifications,
        projectId: Int,
        invites: List<String>
    ): CheckExecutorsEntity {
        return withContext(coroutinesContext) {
            // The specification, project id and invited phone list are combined into a single
            // network request item for the executor check.
            val item = mapToNetworkEntity.mapToNetworkCheckExecutors(spec, projectId, invites)
            when(val answer = vacancyController.checkExecutorsBySpec(uuid, item)) {
                is CheckExecutorsNetworkError -> {
                    // Unlike the other methods, this error result keeps no message or error type;
                    // callers only learn that the check failed.
                    CheckExecutorsEntity.CheckExecutorsError
                }
                is CheckExecutorsNetworkSuccess -> {
                    // On success only the list of allowed executor phones is exposed to the domain
                    // layer.
                    CheckExecutorsEntity.CheckExecutorsSuccess(answer.data.allowedExecutorPhones)
                }
            }
        }
    }
    /**
     * Only a strictly positive fine yields FineSuccess, rounded to the nearest Int with halves
     * going up: 12.5 gives 13 and 0.4 gives FineSuccess(0). A fine of 0, a negative value or NaN
     * fails the comparison and yields FineEmpty, so roundToInt never sees NaN, which it would
     * reject.
     */
    private fun getFine(item: Double): FineEntity {
        return if (item > 0) {
            FineSuccess(item.roundToInt())
        } else {
            FineEmpty
        }
    }

    /**
     * The three mapItem overloads are thin wrappers over mapNetworkEntity; Kotlin picks one by the
     * argument's static type, so each when branch can simply call mapItem.
     */
    private fun mapItem(item: NetworkVacancyRequestItem): VacancyRequestItem {
        return mapNetworkEntity.mapNetworkVacancyRequestItem(item)
    }

    private fun mapItem(item: NetworkRateData): RateData {
        return mapNetworkEntity.mapNetworkRateData(item)
    }

    private fun mapItem(item: NetworkVacancyCostData): CostData {
        return mapNetworkEntity.mapNetworkVacancyCostData(item)
    }

    /**
     * Shared handler for vacancy lookups: it runs the given network call and turns the result into
     * a GetRequestsVacancyEntity. The lambda parameter lets it work with any controller call that
     * returns RequestVacancyNetworkEntity.
     */
    private suspend fun vacancyRequest(
        networkCall: suspend () -> RequestVacancyNetworkEntity
    ): GetRequestsVacancyEntity {
        return withContext(coroutinesContext) {
            when(val item = networkCall()) {
                is RequestVacancyNetworkError -> {
                    // A BadAnswer error becomes the message-less GetRequestsVacancyErrorLoad; any
                    // other error type is kept together with its message in
                    // GetRequestsVacancyError, so callers can branch on it.
                    if (item.type == HttpError.BadAnswer) {
                        GetRequestsVacancyErrorLoad
                    } else {
                        GetRequestsVacancyError(item.message, item.type)
                    }
                }

                is RequestVacancyNetwork -> {
                    // The network vacancy item is converted to VacancyRequestItem through the
                    // NetworkVacancyRequestItem overload before being wrapped as success.
                    GetRequestsVacancySuccess(mapItem(item.item))
                }
            }
        }
    }
}
