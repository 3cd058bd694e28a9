/*
 * Contract for loading a project as a ProjectEntity through two endpoint versions that take
 * identical parameters.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectInformation

import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.domain.entity.ProjectEntity

internal interface IProjectInformationRepository {
    suspend fun getProject(uuid: String, id: Int, fromDeeplink: Boolean): ProjectEntity

    suspend fun getProjectV3(uuid: String, id: Int, fromDeeplink: Boolean): ProjectEntity
}
