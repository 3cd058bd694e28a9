/*
 * Declares the suspend data calls behind the new-vacancy feature, each of which returns an entity
 * type: checking invited executors, deleting a vacancy, and getting a vacancy's cost, fine,
 * details and rate. Four of the six take a token string as their first parameter; getFine and
 * getRateV2 do not.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy

import com.seldevex.dap.mobile.core.domain.entity.models.project.CreateVacancyRequestItem
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectSpecifications
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.DeleteVacancyItem
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.CheckExecutorsEntity
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.FineEntity
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.RateEntity
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.VacancyCostEntity
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.DeleteVacancyEntity
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRequestsVacancyEntity

interface INewVacancyRepository {

    /**
     * The vacancy is passed as ProjectSpecifications together with projectId; no vacancyId is
     * taken.
     */
    suspend fun checkExecutors(
        token: String,
        vacancy: ProjectSpecifications,
        projectId: Int,
        invites: List<String>
    ): CheckExecutorsEntity

    suspend fun deleteVacancy(
        token: String,
        vacancyId: Int,
        deleteEntity: DeleteVacancyItem
    ): DeleteVacancyEntity

    /**
     * Takes the whole CreateVacancyRequestItem rather than ids.
     */
    suspend fun getCost(
        token: String,
        vacancy: CreateVacancyRequestItem
    ): VacancyCostEntity

    suspend fun getFine(
        vacancyId: Int,
        requiredExecutors: Int
    ): FineEntity

    suspend fun getVacancyV2(
        token: String,
        vacancyId: Int
    ): GetRequestsVacancyEntity

    /**
     * Takes an address string and a categoryId, neither of which INewVacancyInteractor.getRate
     * takes directly.
     */
    suspend fun getRateV2(address: String, projectId: Int, categoryId: Int, brandId: Int): RateEntity
}
