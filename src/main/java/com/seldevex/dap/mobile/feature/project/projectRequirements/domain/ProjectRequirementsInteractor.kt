/*
 * Domain logic for the project requirements screen, sitting between the caller and the repository,
 * router, stored session and feature toggles. Each network call reads the stored token again and
 * passes it to the repository as the uuid argument, so nothing is cached here. Project creation
 * picks a repository method by the client-roles toggle. Navigation calls go straight to the
 * router, and pre-screening and analytics data come from the stored user.
 */
package com.seldevex.dap.mobile.feature.project.projectRequirements.domain

import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.CreateProjectItem
import com.seldevex.dap.mobile.feature.project.projectRequirements.IProjectRequirementsInteractor
import com.seldevex.dap.mobile.feature.project.projectRequirements.IProjectRequirementsRepository
import com.seldevex.dap.mobile.feature.project.projectRequirements.IProjectRequirementsRouter
import com.seldevex.dap.mobile.feature.project.projectRequirements.domain.entity.ProjectCreateEntity
import com.seldevex.dap.mobile.feature.project.projectRequirements.domain.entity.ProjectRequirementsEntity
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureClientRoles
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject

class ProjectRequirementsInteractor @Inject constructor(
    private val repository: IProjectRequirementsRepository,
    private val router: IProjectRequirementsRouter,
    private val storageManager: StorageManager,
    private val featureToggleInteractor: IFeatureToggleInteractor
) : IProjectRequirementsInteractor {

    /**
     * Default upper and lower age bounds exposed through the interface; they are fixed constants,
     * not read from storage or the repository.
     */
    override val defaultMaxAge: Double = 100.0
    override val defaultMinAge: Double = 1.0

    override fun isClientRolesFeature(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureClientRoles)
    }

    override suspend fun getProjectDocuments(): ProjectRequirementsEntity {
        val uuid: String = getUuid()
        return repository.getProjectDocuments(uuid)
    }

    /**
     * Uses the same toggle check as isClientRolesFeature: when it is enabled the project goes to
     * createProjectV3, otherwise to createProject, both with the current token.
     */
    override suspend fun createProject(project: CreateProjectItem): ProjectCreateEntity {
        val uuid: String = getUuid()
        return if (isClientRolesFeature()){
            repository.createProjectV3(uuid, project)
        } else {
            repository.createProject(uuid, project)
        }

    }

    override fun goBack() {
        router.routBack()
    }

    override fun goBackWithSuccess() {
        router.routBackWithSuccess()
    }

    override fun goMain() {
        router.routMain()
    }

    override fun needShowPreScreening(): Boolean {
        // A missing client company and a null flag both give false, so pre-screening is shown only
        // when the stored flag is true.
        return storageManager.getUserData().clientCompany?.preScreening ?: false
    }

    override fun getEventParams(): Map<String, String>{
        // Builds a one-entry map keyed by the ClientId parameter tag, holding the stored user id
        // converted to text.
        val clientId = storageManager.getUserData().id
        return mapOf<String, String>(
            ParameterType.ClientId.tag to clientId.toString()
        )
    }

    private fun getUuid(): String = storageManager.getToken()

    companion object
}
