/*
 * Suspend data access behind the project wizard. Calls tied to a session or client take a uuid
 * first; getDescriptionWizard and getRate take none. Results come back as entity or state types
 * rather than raw responses.
 */
package com.seldevex.dap.mobile.feature.project.wizard.project

import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.CreateProjectItem
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.GetProjectState
import com.seldevex.dap.mobile.feature.project.projectBrands.domain.entity.ProjectBrandsEntity
import com.seldevex.dap.mobile.feature.project.wizard.project.domain.entity.GetDescriptionWizardEntity
import com.seldevex.dap.mobile.feature.project.wizard.project.domain.entity.ProjectChangeEntity
import com.seldevex.dap.mobile.feature.project.wizard.project.domain.entity.ProjectDeleteEntity
import com.seldevex.dap.mobile.feature.project.wizard.project.domain.entity.ProjectRateEntity

interface IProjectRepository {
    suspend fun getProject(uuid: String, id: Int): GetProjectState
    /**
     * Same signature as getProject, so the caller alone decides which version is used.
     */
    suspend fun getProjectV3(uuid: String, id: Int): GetProjectState
    suspend fun deleteProject(uuid: String, id: Int): ProjectDeleteEntity
    /**
     * Unlike changeProject it has no separate id argument.
     */
    suspend fun changeProjectV3(uuid: String, project: CreateProjectItem): ProjectChangeEntity
    suspend fun changeProject(uuid: String, id: Int, project: CreateProjectItem): ProjectChangeEntity
    suspend fun getDescriptionWizard(
        categoryId: Int,
        brandId: Int
    ): GetDescriptionWizardEntity
    /**
     * Brands are fetched per client, so the client id is needed alongside the uuid.
     */
    suspend fun getBrands(uuid: String, clientId: Int): ProjectBrandsEntity
    suspend fun getRate(address: String, projectId: Int, categoryId: Int, brandId: Int) : ProjectRateEntity
}
