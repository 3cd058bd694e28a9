/*
 * Wraps the calls to IRequestsController for a vacancy's requests, user locations, rate, fine and
 * deletion, turning each network result into a domain result entity. Each public method runs its
 * work inside the injected coroutine context, makes one controller call and uses an exhaustive
 * when over the two possible network result types. For requests, locations and rates, an
 * HttpError.BadAnswer error becomes a message-less "ErrorLoad" object, while any other error keeps
 * its message. Successful payloads are converted through MapNetworkEntity, and deletion first
 * converts its input through MapToNetworkEntity. Nothing is stored between calls beyond the
 * injected dependencies.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.data

import com.seldevex.dap.mobile.core.domain.entity.models.requests.VacancyRequestItem
import com.seldevex.dap.mobile.core.domain.entity.models.user.RateData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserLocationData
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.DeleteVacancyItem
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.FineEmpty
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.FineEntity
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.FineError
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.FineSuccess
import com.seldevex.dap.mobile.feature.requests.vacancyItem.IRequestsVacancyRepository
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.DeleteVacancyEntity
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.DeleteVacancyError
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.DeleteVacancySuccess
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRateEntity
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRateError
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRateErrorLoad
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRateSuccess
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRequestsVacancyEntity
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRequestsVacancyError
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRequestsVacancyErrorLoad
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRequestsVacancySuccess
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetUserLocationsEntity
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetUserLocationsError
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetUserLocationsErrorLoad
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetUserLocationsSuccess
import com.seldevex.dap.mobile.network.controller.project.entity.RateNetworkError
import com.seldevex.dap.mobile.network.controller.project.entity.RateNetworkSuccess
import com.seldevex.dap.mobile.network.controller.requests.IRequestsController
import com.seldevex.dap.mobile.network.controller.requests.entity.CancelFineNetworkError
import com.seldevex.dap.mobile.network.controller.requests.entity.CancelFineNetworkSuccess
import com.seldevex.dap.mobile.network.controller.requests.entity.RequestDeleteNetworkError
import com.seldevex.dap.mobile.network.controller.requests.entity.RequestDeleteNetworkSuccess
import com.seldevex.dap.mobile.network.controller.requests.entity.RequestVacancyNetwork
import com.seldevex.dap.mobile.network.controller.requests.entity.RequestVacancyNetworkEntity
import com.seldevex.dap.mobile.network.controller.requests.entity.RequestVacancyNetworkError
import com.seldevex.dap.mobile.network.controller.requests.entity.UserLocationsNetworkError
import com.seldevex.dap.mobile.network.controller.requests.entity.UserLocationsNetworkList
import com.seldevex.dap.mobile.network.entity.NetworkRateData
import com.seldevex.dap.mobile.network.entity.NetworkUserLocationData
import com.seldevex.dap.mobile.network.entity.NetworkVacancyRequestItem
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * coroutinesContext decides where every controller call and mapping runs, because each public
 * method wraps its work in withContext with it.
 */
internal class RequestsVacancyRepository @Inject constructor(
    private val coroutinesContext: CoroutineContext,
    val controller: IRequestsController,
    private val mapNetworkEntity: MapNetworkEntity,
    private val mapToNetworkEntity: MapToNetworkEntity,
) : IRequestsVacancyRepository {

    /**
     * The call is passed as a suspend lambda to vacancyRequest, which shares the error and success
     * mapping; the nested withContext there uses the same context.
     */
    override suspend fun getClientRequestVacancyV2(uuid: String, id: Int): GetRequestsVacancyEntity {
        return withContext(coroutinesContext) {
            vacancyRequest {
                controller.getClientRequestVacancyV2(uuid, id)
            }
        }
    }

    override suspend fun getUsersLocation(
        uuid: String,
        vacancyId: Int
    ): GetUserLocationsEntity = withContext(coroutinesContext) {
        return@withContext when (val result = controller.getUsersLocation(uuid, vacancyId)) {
            is UserLocationsNetworkError -> {
                // BadAnswer is mapped to an object that carries no message, so callers can tell it
                // apart from an error they can show as text.
                if (result.type == HttpError.BadAnswer) {
                    GetUserLocationsErrorLoad
                } else {
                    GetUserLocationsError(result.message)
                }
            }
            is UserLocationsNetworkList -> {
                // Each location is mapped one by one in list order; an empty network list still
                // gives a success holding an empty list.
                GetUserLocationsSuccess(mapItems(result.items))
            }
        }
    }

    override suspend fun deleteVacancy(
        uuid: String,
        vacancyId: Int,
        request: DeleteVacancyItem,
    ): DeleteVacancyEntity {
        return withContext(coroutinesContext) {
            // The domain deletion request is converted before the call, since the controller takes
            // the network form and not DeleteVacancyItem.
            val deleteVacancy = mapToNetworkEntity.mapToNetworkDeleteVacancyItem(request)

            val result = controller.deleteVacancy(
                    uuid,
                    vacancyId,
                    deleteVacancy,
            )

            // Unlike requests, locations and rates, deletion has no BadAnswer case: every error,
            // whatever its type, becomes DeleteVacancyError with the message.
            when (result) {
                is RequestDeleteNetworkError -> {
                    DeleteVacancyError(result.message)
                }
                is RequestDeleteNetworkSuccess -> {
                    DeleteVacancySuccess
                }
            }
        }
    }

    override suspend fun getRate(address: String, categoryId: Int, vacancyId: Int): GetRateEntity {
        return withContext(coroutinesContext) {
            when (val result = controller.getRate(address, categoryId, vacancyId)) {
                is RateNetworkError -> {
                    if (result.type == HttpError.BadAnswer) {
                        GetRateErrorLoad
                    } else {
                        GetRateError(result.message)
                    }
                }
                is RateNetworkSuccess -> {
                    // Overload resolution on the parameter type picks mapItem(NetworkRateData),
                    // which returns RateData.
                    GetRateSuccess(mapItem(result.rate))
                }
            }
        }
    }

    override suspend fun getFine(vacancyId: Int, newExecutors: Int): FineEntity {
        return withContext(coroutinesContext) {
            // As with deletion, every fine error keeps its message, with no separate BadAnswer
            // outcome.
            when (val result = controller.getFine(vacancyId, newExecutors)) {
                is CancelFineNetworkError -> {
                    FineError(result.message)
                }
                is CancelFineNetworkSuccess -> {
                    // The Double argument resolves this to the private getFine(Double), not a
                    // recursive call to the suspend getFine(Int, Int).
                    getFine(result.item.fine)
                }
            }
        }
    }

    /**
     * Only a strictly positive fine gives FineSuccess, rounded to the nearest Int, so 12.5 gives
     * 13 and 0.4 gives 0. Zero, negative values and NaN give FineEmpty, because NaN > 0.0 is
     * false. Values above Int.MAX_VALUE are clamped to it by roundToInt.
     */
    private fun getFine(fine: Double): FineEntity {
        return if (fine > 0.0) {
            FineSuccess(fine.roundToInt())
        } else {
            FineEmpty
        }
    }

    /**
     * Chosen over the RateData overload by parameter type. The result is the success payload of
     * vacancyRequest.
     */
    private fun mapItem(item: NetworkVacancyRequestItem): VacancyRequestItem {
        return mapNetworkEntity.mapNetworkVacancyRequestItem(item)
    }

    private fun mapItem(item: NetworkRateData): RateData {
        return mapNetworkEntity.mapNetworkRateData(item)
    }

    /**
     * Uses a method reference so each element goes through mapNetworkUserLocationData. The output
     * keeps the input order and size.
     */
    private fun mapItems(items: List<NetworkUserLocationData>): List<UserLocationData> {
        return items.map(mapNetworkEntity::mapNetworkUserLocationData)
    }

    /**
     * Takes the controller call as a suspend lambda so that it runs inside coroutinesContext, and
     * its result is mapped in this one place.
     */
    private suspend fun vacancyRequest(networkCall: suspend () -> RequestVacancyNetworkEntity): GetRequestsVacancyEntity  {
        return withContext(coroutinesContext) {
            when (val result = networkCall()) {
                is RequestVacancyNetworkError -> {
                    if (result.type == HttpError.BadAnswer) {
                        GetRequestsVacancyErrorLoad
                    } else {
                        // Unlike the other error entities in this class, this one keeps both the
                        // message and the HttpError type, so callers can branch on the error kind.
                        GetRequestsVacancyError(message = result.message, type = result.type)
                    }
                }
                is RequestVacancyNetwork -> {
                    GetRequestsVacancySuccess(mapItem(result.item))
                }
            }
        }
    }
}
