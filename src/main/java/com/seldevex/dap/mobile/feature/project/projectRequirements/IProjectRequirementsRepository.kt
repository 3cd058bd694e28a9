/*
 * Data contract for project requirements. Each call takes a uuid string and suspends. It either
 * fetches project documents or sends a CreateProjectItem through one of two create calls, both
 * returning ProjectCreateEntity.
 */
package com.seldevex.dap.mobile.feature.project.projectRequirements

import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.CreateProjectItem
import com.seldevex.dap.mobile.feature.project.projectRequirements.domain.entity.ProjectCreateEntity
import com.seldevex.dap.mobile.feature.project.projectRequirements.domain.entity.ProjectRequirementsEntity

interface IProjectRequirementsRepository {

    suspend fun getProjectDocuments(uuid: String): ProjectRequirementsEntity

    suspend fun createProject(uuid: String, project: CreateProjectItem): ProjectCreateEntity

    suspend fun createProjectV3(uuid: String, project: CreateProjectItem): ProjectCreateEntity

}
