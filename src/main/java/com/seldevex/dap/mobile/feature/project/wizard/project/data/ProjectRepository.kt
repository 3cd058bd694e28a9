/*
 * Turns project-related network calls into domain result states. Each public suspend method
 * switches to the injected coroutine context and makes one IProjectController call. It then
 * converts that call's network result into a domain success or error entity. Payloads are
 * converted through the MapNetworkEntity (incoming) and MapToNetworkEntity (outgoing) mappers via
 * small private helpers. The class keeps no mutable state, so the methods are independent and need
 * no particular call order.
 */
package com.seldevex.dap.mobile.feature.project.wizard.project.data

import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.CreateProjectItem
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrands
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.GetProjectError
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.GetProjectState
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.GetProjectSuccess
import com.seldevex.dap.mobile.feature.project.projectBrands.domain.entity.ProjectBrandsEntity
import com.seldevex.dap.mobile.feature.project.projectBrands.domain.entity.ProjectBrandsError
import com.seldevex.dap.mobile.feature.project.projectBrands.domain.entity.ProjectBrandsErrorLoad
import com.seldevex.dap.mobile.feature.project.projectBrands.domain.entity.ProjectBrandsSuccess
import com.seldevex.dap.mobile.feature.project.wizard.project.IProjectRepository
import com.seldevex.dap.mobile.feature.project.wizard.project.domain.entity.GetDescriptionWizardEntity
import com.seldevex.dap.mobile.feature.project.wizard.project.domain.entity.GetDescriptionWizardError
import com.seldevex.dap.mobile.feature.project.wizard.project.domain.entity.GetDescriptionWizardSuccess
import com.seldevex.dap.mobile.feature.project.wizard.project.domain.entity.ProjectChangeEntity
import com.seldevex.dap.mobile.feature.project.wizard.project.domain.entity.ProjectChangeError
import com.seldevex.dap.mobile.feature.project.wizard.project.domain.entity.ProjectChangeSuccess
import com.seldevex.dap.mobile.feature.project.wizard.project.domain.entity.ProjectDeleteEntity
import com.seldevex.dap.mobile.feature.project.wizard.project.domain.entity.ProjectDeleteError
import com.seldevex.dap.mobile.feature.project.wizard.project.domain.entity.ProjectDeleteSuccess
import com.seldevex.dap.mobile.feature.project.wizard.project.domain.entity.ProjectRateEntity
import com.seldevex.dap.mobile.feature.project.wizard.project.domain.entity.ProjectRateError
import com.seldevex.dap.mobile.feature.project.wizard.project.domain.entity.ProjectRateErrorLoad
import com.seldevex.dap.mobile.feature.project.wizard.project.domain.entity.ProjectRateSuccess
import com.seldevex.dap.mobile.network.controller.project.IProjectController
import com.seldevex.dap.mobile.network.controller.project.entity.DescriptionWizardNetworkError
import com.seldevex.dap.mobile.network.controller.project.entity.DescriptionWizardNetworkSuccess
import com.seldevex.dap.mobile.network.controller.project.entity.NewProjectNetworkError
import com.seldevex.dap.mobile.network.controller.project.entity.NewProjectNetworkSuccess
import com.seldevex.dap.mobile.network.controller.project.entity.ProjectBrandsNetworkError
import com.seldevex.dap.mobile.network.controller.project.entity.ProjectBrandsNetworkSuccess
import com.seldevex.dap.mobile.network.controller.project.entity.ProjectNetwork
import com.seldevex.dap.mobile.network.controller.project.entity.ProjectNetworkError
import com.seldevex.dap.mobile.network.controller.project.entity.RateNetworkError
import com.seldevex.dap.mobile.network.controller.project.entity.RateNetworkSuccess
import com.seldevex.dap.mobile.network.entity.NetworkProjectBrands
import com.seldevex.dap.mobile.network.entity.NetworkProjectCreateData
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import com.seldevex.dap.mobile.network.entity.project.NetworkDescriptionWizard
import com.seldevex.dap.mobile.network.entity.project.NetworkProjectData

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * The injected coroutineContext is applied through withContext in every public method, so the
 * network call and the mapping both run there while the caller's coroutine suspends until the
 * domain result is ready.
 */
internal class ProjectRepository @Inject constructor(
    private val projectsController: IProjectController,
    private val coroutineContext: CoroutineContext,
    private val mapNetworkEntity: MapNetworkEntity,
    private val mapToNetworkEntity: MapToNetworkEntity
) : IProjectRepository {

    /**
     * Loads a project through the controller's V2 endpoint. The error branch passes both message
     * and type through unchanged, so callers can tell error kinds apart.
     */
    override suspend fun getProject(uuid: String, id: Int): GetProjectState {
        return withContext(coroutineContext) {
            val networkEntity = projectsController.getProjectV2(uuid, id)
            // This when is the value of the withContext block, so it must cover every result
            // subtype of the controller call; a new subtype will not compile until it gets a
            // branch here.
            when (networkEntity) {
                is ProjectNetworkError -> {
                    GetProjectError(networkEntity.message, networkEntity.type)
                }

                is ProjectNetwork -> {
                    // Resolves to the NetworkProjectData overload of mapProject, which maps
                    // incoming data into the domain ProjectData.
                    val project = mapProject(networkEntity.project)
                    GetProjectSuccess(project)
                }
            }
        }
    }

    /**
     * Mirrors getProject but calls getProjectV3. Both produce GetProjectState through the same
     * mapping, so the result alone does not reveal which endpoint served it.
     */
    override suspend fun getProjectV3(uuid: String, id: Int): GetProjectState {
        return withContext(coroutineContext) {
            val networkEntity = projectsController.getProjectV3(uuid, id)
            when (networkEntity) {
                is ProjectNetworkError -> {
                    GetProjectError(networkEntity.message, networkEntity.type)
                }

                is ProjectNetwork -> {
                    val project = mapProject(networkEntity.project)
                    GetProjectSuccess(project)
                }

            }
        }
    }

    override suspend fun changeProject(
        uuid: String,
        id: Int,
        project: CreateProjectItem
    ): ProjectChangeEntity {
        return withContext(coroutineContext) {
            // Resolves to the CreateProjectItem overload, which converts the domain item into the
            // outgoing NetworkProjectCreateData. It runs inside withContext, so the conversion
            // also happens on the injected context.
            val networkData = mapProject(project)
            val result = projectsController.changeProjectV2(uuid, id, networkData)
            // Only the message survives an error here. Unlike getProject, no error type is
            // forwarded, so callers cannot tell failure kinds apart.
            when (result) {
                is NewProjectNetworkError -> ProjectChangeError(result.message)
                is NewProjectNetworkSuccess -> ProjectChangeSuccess
            }
        }
    }

    /**
     * Variant whose controller call takes only the uuid and the project data, with no numeric id;
     * the result mapping matches changeProject.
     */
    override suspend fun changeProjectV3(
        uuid: String,
        project: CreateProjectItem
    ): ProjectChangeEntity {
        return withContext(coroutineContext) {
            val networkData = mapProject(project)
            val result = projectsController.changeProjectV3(uuid, networkData)
            when (result) {
                is NewProjectNetworkError -> ProjectChangeError(result.message)
                is NewProjectNetworkSuccess -> ProjectChangeSuccess
            }
        }
    }

    override suspend fun deleteProject(uuid: String, id: Int): ProjectDeleteEntity {
        return withContext(coroutineContext) {
            // Deletion reuses the NewProjectNetworkError and NewProjectNetworkSuccess result types
            // of the change calls. A success carries no data, so it maps to the
            // ProjectDeleteSuccess object.
            val result = projectsController.deleteProject(uuid, id)
            when (result) {
                is NewProjectNetworkError -> ProjectDeleteError(result.message)
                is NewProjectNetworkSuccess -> ProjectDeleteSuccess
            }
        }
    }

    override suspend fun getRate(
        address: String,
        projectId: Int,
        categoryId: Int,
        brandId: Int
    ): ProjectRateEntity {
        return withContext(coroutineContext) {
            // The address string takes the first argument position, where the other calls pass
            // uuid, followed by the three numeric ids in the same order as the parameters.
            val result = projectsController.getRate(address, projectId, categoryId, brandId)
            when (result) {
                is RateNetworkError -> {
                    // Errors are split by type. For example, a result of type HttpError.BadAnswer
                    // becomes ProjectRateErrorLoad(message), while any other HttpError value
                    // becomes ProjectRateError(message). Both keep the message.
                    when (result.type) {
                        HttpError.BadAnswer -> ProjectRateErrorLoad(result.message)
                        else -> ProjectRateError(result.message)
                    }
                }

                is RateNetworkSuccess -> ProjectRateSuccess
            }
        }
    }

    override suspend fun getBrands(uuid: String, clientId: Int): ProjectBrandsEntity {
        return withContext(coroutineContext) {
            val result = projectsController.getProjectBrands(uuid, clientId)
            when (result) {
                is ProjectBrandsNetworkError -> {
                    when (result.type) {
                        // Unlike getRate, the BadAnswer case yields the ProjectBrandsErrorLoad
                        // object and drops the message. Every other error type keeps its message
                        // in ProjectBrandsError.
                        HttpError.BadAnswer -> ProjectBrandsErrorLoad
                        else -> ProjectBrandsError(result.message)
                    }
                }

                is ProjectBrandsNetworkSuccess -> {
                    // The success result holds one NetworkProjectBrands value in its brand field.
                    // It is mapped as a whole into a single ProjectBrands.
                    val brands = mapItem(result.brand)
                    ProjectBrandsSuccess(brands)
                }
            }
        }
    }

    /**
     * Takes no uuid; the wizard description is requested by category and brand ids alone.
     */
    override suspend fun getDescriptionWizard(
        categoryId: Int,
        brandId: Int
    ): GetDescriptionWizardEntity {
        return withContext(coroutineContext) {
            val wizard = projectsController.getDescriptionWizard(categoryId, brandId)

            when (wizard) {
                is DescriptionWizardNetworkError -> GetDescriptionWizardError(wizard.message)
                is DescriptionWizardNetworkSuccess -> {
                    // Converts the network wizard into the domain DescriptionWizard through the
                    // shared incoming mapper.
                    val wizardEntity = mapDescriptionWizard(wizard.wizard)
                    GetDescriptionWizardSuccess(wizardEntity)
                }
            }
        }
    }

    private fun mapDescriptionWizard(item: NetworkDescriptionWizard): DescriptionWizard {
        // Thin delegate that keeps the mapper dependency out of the public methods' bodies.
        return mapNetworkEntity.mapDescriptionWizard(item)
    }

    private fun mapItem(item: NetworkProjectBrands): ProjectBrands {
        // Delegate used only by getBrands to turn the brand payload into its domain form.
        return mapNetworkEntity.mapNetworkProjectBrands(item)
    }

    /**
     * Outgoing overload. Kotlin picks it over the other mapProject by the static argument type, so
     * passing a CreateProjectItem always goes through mapToNetworkEntity.
     */
    private fun mapProject(project: CreateProjectItem): NetworkProjectCreateData {
        return mapToNetworkEntity.mapToNetworkCreateProjectData(project)
    }

    /**
     * Incoming overload. It is selected for NetworkProjectData and delegates to mapNetworkEntity,
     * the mapper that serves all domain-bound conversions in this class.
     */
    private fun mapProject(networkProjectData: NetworkProjectData): ProjectData {
        return mapNetworkEntity.mapProjectData(networkProjectData)
    }
}
