/*
 * Contract the requirements screen uses for going back, back with success or to main. It also
 * loads project documents, creates a project, supplies event parameters as a string map, two
 * Boolean checks and default minimum and maximum ages.
 */
package com.seldevex.dap.mobile.feature.project.projectRequirements

import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.CreateProjectItem
import com.seldevex.dap.mobile.feature.project.projectRequirements.domain.entity.ProjectCreateEntity
import com.seldevex.dap.mobile.feature.project.projectRequirements.domain.entity.ProjectRequirementsEntity

interface IProjectRequirementsInteractor {

    fun needShowPreScreening(): Boolean

    fun goBack()

    fun goBackWithSuccess()

    fun goMain()

    suspend fun getProjectDocuments(): ProjectRequirementsEntity

    suspend fun createProject(project: CreateProjectItem): ProjectCreateEntity

    fun getEventParams(): Map<String, String>

    fun isClientRolesFeature(): Boolean

    val defaultMinAge: Double

    val defaultMaxAge: Double

}
