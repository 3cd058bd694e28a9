/*
 * Fetches a project through the controller's V2 or V3 endpoint on the injected coroutine context
 * and turns the network result into a ProjectEntity. Both methods branch the same way. A network
 * error becomes ProjectErrorLoad only for a deeplink open that got NotFound; any other error
 * becomes ProjectError with the server message. A success is mapped through MapNetworkEntity and
 * wrapped in ProjectSuccess.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectInformation.data

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.IProjectInformationRepository
import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.domain.entity.ProjectEntity
import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.domain.entity.ProjectError
import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.domain.entity.ProjectErrorLoad
import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.domain.entity.ProjectSuccess
import com.seldevex.dap.mobile.network.controller.project.IProjectController
import com.seldevex.dap.mobile.network.controller.project.entity.ProjectNetwork
import com.seldevex.dap.mobile.network.controller.project.entity.ProjectNetworkError
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import com.seldevex.dap.mobile.network.entity.project.NetworkProjectData
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import javax.inject.Inject

internal class ProjectInformationRepository @Inject constructor(
    private val controller: IProjectController,
    private val coroutineContext: CoroutineContext,
    private val mapNetworkEntity: MapNetworkEntity,
) : IProjectInformationRepository {
    /**
     * The when is the block's value and has no else branch, so it relies on these two being the
     * only network result types; adding another forces a new branch here and in getProjectV3.
     */
    override suspend fun getProject(uuid: String, id: Int, fromDeeplink: Boolean): ProjectEntity = withContext(coroutineContext) {
        val networkEntity = controller.getProjectV2(uuid, id)
        when (networkEntity) {
            is ProjectNetworkError -> {
                // For example, fromDeeplink true with NotFound gives ProjectErrorLoad.
                // fromDeeplink false with NotFound, or any other error type, gives
                // ProjectError(message).
                if (fromDeeplink && networkEntity.type == HttpError.NotFound) {
                    ProjectErrorLoad
                } else {
                    ProjectError(networkEntity.message)
                }
            }
            is ProjectNetwork -> {
                val project = mapProject(networkEntity.project)
                ProjectSuccess(project)
            }
        }
    }

    /**
     * This mirrors getProject except for the controller call, so a change to the error rule has to
     * be made in both methods.
     */
    override suspend fun getProjectV3(uuid: String, id: Int, fromDeeplink: Boolean): ProjectEntity = withContext(coroutineContext) {
        val networkEntity = controller.getProjectV3(uuid, id)
        when (networkEntity) {
            is ProjectNetworkError -> {
                if (fromDeeplink && networkEntity.type == HttpError.NotFound) {
                    ProjectErrorLoad
                } else {
                    ProjectError(networkEntity.message)
                }
            }
            is ProjectNetwork -> {
                val project = mapProject(networkEntity.project)
                ProjectSuccess(project)
            }
        }
    }

    /**
     * Both fetch methods convert network data to domain ProjectData only through this call.
     */
    private fun mapProject(networkProjectData: NetworkProjectData): ProjectData {
        return mapNetworkEntity.mapProjectData(
            networkProjectData = networkProjectData,
        )
    }
}
