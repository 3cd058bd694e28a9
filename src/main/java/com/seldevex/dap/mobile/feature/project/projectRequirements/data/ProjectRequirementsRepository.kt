/*
 * Loads a project's requirements and submits new projects through a project controller, turning
 * network results into this feature's entities. Each public call first switches to the injected
 * coroutine context, then calls the controller and branches on the type of its result. Requirement
 * lists pass item by item through the network-to-domain mapper. Project data passes through the
 * domain-to-network mapper before it is sent. The two creation methods differ only in which
 * controller endpoint they call.
 */
package com.seldevex.dap.mobile.feature.project.projectRequirements.data

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectRequirementItem
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.CreateProjectItem
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity
import com.seldevex.dap.mobile.feature.project.projectRequirements.IProjectRequirementsRepository
import com.seldevex.dap.mobile.feature.project.projectRequirements.domain.entity.ProjectCreateEntity
import com.seldevex.dap.mobile.feature.project.projectRequirements.domain.entity.ProjectCreateError
import com.seldevex.dap.mobile.feature.project.projectRequirements.domain.entity.ProjectCreateSuccess
import com.seldevex.dap.mobile.feature.project.projectRequirements.domain.entity.ProjectRequirements
import com.seldevex.dap.mobile.feature.project.projectRequirements.domain.entity.ProjectRequirementsEntity
import com.seldevex.dap.mobile.feature.project.projectRequirements.domain.entity.ProjectRequirementsError
import com.seldevex.dap.mobile.feature.project.projectRequirements.domain.entity.ProjectRequirementsErrorLoad
import com.seldevex.dap.mobile.network.controller.project.IProjectController
import com.seldevex.dap.mobile.network.controller.project.entity.ProjectCreateNetworkError
import com.seldevex.dap.mobile.network.controller.project.entity.ProjectCreateNetworkSuccess
import com.seldevex.dap.mobile.network.controller.project.entity.ProjectRequirementsNetworkError
import com.seldevex.dap.mobile.network.controller.project.entity.ProjectRequirementsNetworkList
import com.seldevex.dap.mobile.network.entity.NetworkProjectCreateData
import com.seldevex.dap.mobile.network.entity.NetworkProjectRequirements
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * The injected coroutineContext decides where every controller call and mapping step runs, since
 * each public method wraps its whole body in withContext.
 */
class ProjectRequirementsRepository @Inject constructor(
    private val controller: IProjectController,
    private val coroutineContext: CoroutineContext,
    private val mapNetworkEntity: MapNetworkEntity,
    private val mapToNetworkEntity: MapToNetworkEntity,
) : IProjectRequirementsRepository {

    /**
     * Despite the name, this returns the project's requirements for the given uuid, not documents.
     */
    override suspend fun getProjectDocuments(
        uuid: String,
    ): ProjectRequirementsEntity = withContext(coroutineContext) {
        val result = controller.getProjectRequirements(uuid)
        when (result) {
            is ProjectRequirementsNetworkError ->
                if (result.type == HttpError.BadAnswer) {
                    ProjectRequirementsErrorLoad
                } else {
                    ProjectRequirementsError(result.message)
                }

            is ProjectRequirementsNetworkList ->
                ProjectRequirements(
                    items = mapItems(result.requirements),
                )
        }
    }

    override suspend fun createProject(
        uuid: String,
        project: CreateProjectItem,
    ): ProjectCreateEntity = withContext(coroutineContext) {
        // Mapping runs inside withContext, so it also happens on the injected context.
        val data = mapProject(project)

        // An error keeps only its message. Success carries no data, so the caller learns only that
        // creation went through.
        when (val result = controller.createProjectV2(uuid, data)) {
            is ProjectCreateNetworkError ->
                ProjectCreateError(result.message)

            is ProjectCreateNetworkSuccess ->
                ProjectCreateSuccess
        }
    }

    /**
     * Follows the same flow and result mapping as createProject but sends the data to the
     * controller's V3 endpoint.
     */
    override suspend fun createProjectV3(
        uuid: String,
        project: CreateProjectItem,
    ): ProjectCreateEntity = withContext(coroutineContext) {
        val data = mapProject(project)

        when (val result = controller.createProjectV3(uuid, data)) {
            is ProjectCreateNetworkError ->
                ProjectCreateError(result.message)

            is ProjectCreateNetworkSuccess ->
                ProjectCreateSuccess
        }
    }

    /**
     * Maps each network requirement in order. An empty list yields an empty list.
     */
    private fun mapItems(items: List<NetworkProjectRequirements>): List<ProjectRequirementItem> {
        return items.map {
            mapNetworkEntity.mapNetworkProjectRequirement(it)
        }
    }

    /**
     * Both creation methods share this, so they send identically shaped data.
     */
    private fun mapProject(project: CreateProjectItem): NetworkProjectCreateData {
        return mapToNetworkEntity.mapToNetworkCreateProjectData(project)
    }

}
