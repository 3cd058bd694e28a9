/*
 * Loads one detailed vacancy and sends a candidate's response to a vacancy through the vacancy
 * controller, turning each network result into a domain entity. Both public calls switch to the
 * injected coroutine context before reaching the controller. Vacancy loading goes through a
 * private wrapper that runs the given network call and maps a success payload with the network
 * mapper. Response sending builds candidate info with the to-network mapper and reduces the
 * controller's answer to success or an error carrying its message.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.data

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.IVacancyCardRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.domain.VacancyEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.domain.VacancyErrorEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.domain.VacancyErrorResponceEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.domain.VacancyResponceEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.domain.VacancyResponceSuccessEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.domain.VacancySuccessEntity
import com.seldevex.dap.mobile.network.controller.vacancy.IVacancyController
import com.seldevex.dap.mobile.network.controller.vacancy.entity.MarketplaceDetailedVacancyEntity
import com.seldevex.dap.mobile.network.controller.vacancy.entity.MarketplaceDetailedVacancyError
import com.seldevex.dap.mobile.network.controller.vacancy.entity.MarketplaceDetailedVacancySuccess
import com.seldevex.dap.mobile.network.controller.vacancy.entity.SimpleVacancyNetworkError
import com.seldevex.dap.mobile.network.controller.vacancy.entity.SimpleVacancyNetworkSuccess
import com.seldevex.dap.mobile.network.entity.NetworkDistanceFromData
import com.seldevex.dap.mobile.network.entity.NetworkResponder
import com.seldevex.dap.mobile.network.entity.NetworkCandidateInfo
import com.seldevex.dap.mobile.network.entity.NetworkMarketplaceDetailedVacancy

import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import javax.inject.Inject

/**
 * Each mapper is used in one direction only: the to-network mapper only builds candidate info, and
 * the network mapper only converts a detailed vacancy.
 */
internal class VacancyCardRepository @Inject constructor(
    private val coroutinesContext: CoroutineContext,
    private val controllerVacancy: IVacancyController,
    private val mapToNetworkEntity: MapToNetworkEntity,
    private val mapNetworkEntity: MapNetworkEntity
) : IVacancyCardRepository {

    /**
     * The arguments reach the controller unchanged, and the result is either a VacancyErrorEntity
     * or a VacancySuccessEntity from vacancyRequest.
     */
    override suspend fun getVacancy(uuid: String, id: Long, distanceFromData: NetworkDistanceFromData): VacancyEntity =
        withContext(coroutinesContext) {
            // The controller call is passed as a lambda, so it does not run here but later inside
            // vacancyRequest, in that method's own switch to the same context.
            vacancyRequest {
                controllerVacancy.getVacancy(
                    uuid,
                    id,
                    distanceFromData
                )
            }
        }

    /**
     * Отправка отклика на вакансию
     * @param uuid uuid
     * @param vacancyId id вакансии
     * @param firstName имя
     * @param lastName фамилия
     */
    override suspend fun applyToVacancy(uuid: String, vacancyId: Long, firstName: String, lastName: String):
            VacancyResponceEntity = withContext(coroutinesContext) {

                // Candidate info is sent only when both names are non-empty. If either one is
                // empty, both are dropped and an empty responder goes to the controller.
                val networkCandidate = if (firstName.isNotEmpty() && lastName.isNotEmpty()) {
                    mapToNetworkCandidate(firstName, lastName)
                } else null

                // When the names are dropped, a NetworkCandidateInfo around a default
                // NetworkResponder is sent instead, so the controller never receives a null
                // candidate.
                val result = controllerVacancy.getVacancyRespond(uuid, vacancyId, networkCandidate ?: NetworkCandidateInfo(NetworkResponder()))
                // Only the message survives a failure, and success becomes the shared
                // VacancyResponceSuccessEntity value, so no data from the controller's success
                // reaches the caller.
                return@withContext when (result) {
                    is SimpleVacancyNetworkError -> VacancyErrorResponceEntity(result.message)
                    is SimpleVacancyNetworkSuccess -> VacancyResponceSuccessEntity
                }
            }

    /**
     * Обработка запросов вакансии
     * @param networkCall сетевой запрос на получение вакансии
     */
    private suspend fun vacancyRequest(networkCall: suspend () -> MarketplaceDetailedVacancyEntity): VacancyEntity =
        withContext(coroutinesContext) {
            // The network call runs exactly once here, and nothing catches what it throws, so any
            // exception goes straight to the caller of getVacancy.
            return@withContext when (val result = networkCall.invoke()) {
                is MarketplaceDetailedVacancyError -> VacancyErrorEntity(result.message)
                is MarketplaceDetailedVacancySuccess -> {
                    // The mapper runs only on the success branch, and the error branch keeps just
                    // the message.
                    val vacancy = mapItem(result.data)
                    VacancySuccessEntity(vacancy)
                }
            }
        }

    /**
     * Маппинг на сделанный отклик на вакансию
     * @param firstName имя
     * @param lastName фамилия
     */
    private fun mapToNetworkCandidate(firstName: String, lastName: String) =
        mapToNetworkEntity.mapToNetworkCandidateInfo(firstName, lastName)

    /**
     * Маппинг ответа от сервера для вакансии
     * @param item item
     */
    private fun mapItem(item: NetworkMarketplaceDetailedVacancy) =
        mapNetworkEntity.mapNetworkMarketplaceDetailedVacancies(item)

}
