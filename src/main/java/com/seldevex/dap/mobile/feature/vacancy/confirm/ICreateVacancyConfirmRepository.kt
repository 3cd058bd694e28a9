/*
 * Data source for the confirm screen. Every call takes a uuid string along with its own arguments.
 * It offers two project lookups, getProject and getProjectV3, with the same parameters and return
 * type.
 */
package com.seldevex.dap.mobile.feature.vacancy.confirm

import com.seldevex.dap.mobile.core.domain.entity.models.project.CreateVacancyRequestItem
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.GetProjectState
import com.seldevex.dap.mobile.feature.vacancy.confirm.domain.entity.CreateVacancyEntity

interface ICreateVacancyConfirmRepository {
    suspend fun createVacancyV2(uuid: String, request: CreateVacancyRequestItem): CreateVacancyEntity
    suspend fun getProject(uuid: String, projectId: Int): GetProjectState
    suspend fun getProjectV3(uuid: String, projectId: Int): GetProjectState
}
