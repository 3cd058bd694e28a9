/*
 * Data-source contract for the vacancy card: it loads one vacancy and submits an application, each
 * keyed by a uuid string plus a numeric vacancy id.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard

import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.domain.VacancyEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.domain.VacancyResponceEntity
import com.seldevex.dap.mobile.network.entity.NetworkDistanceFromData

interface IVacancyCardRepository {
    suspend fun getVacancy(
        uuid: String,
        id: Long,
        distanceFromData: NetworkDistanceFromData
    ): VacancyEntity

    /**
     * All names are required here, unlike in the interactor's applyToVacancyWithName.
     */
    suspend fun applyToVacancy(
        uuid: String,
        vacancyId: Long,
        firstName: String,
        lastName: String
    ): VacancyResponceEntity
}
