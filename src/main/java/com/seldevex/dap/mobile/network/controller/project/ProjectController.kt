/*
 * Implements IProjectController by forwarding every project, outlet, description-wizard and rate
 * call straight to the injected IProjectInteractor, passing the arguments through unchanged and
 * returning its result as is. The interactor is the only state, so calls may come in any order,
 * and the controller adds no checks, caching or error handling of its own. Results come back as
 * sealed success/error types such as NewProjectNetworkEntity or OutletsNetworkEntity, so callers
 * branch on the returned variant. Every member is a suspend function and must be called from a
 * coroutine.
 */
package com.seldevex.dap.mobile.network.controller.project

import com.seldevex.dap.mobile.network.controller.project.entity.DescriptionWizardNetworkEntity
import com.seldevex.dap.mobile.network.controller.project.entity.NewProjectNetworkEntity
import com.seldevex.dap.mobile.network.controller.project.entity.OutletCreateNetworkEntity
import com.seldevex.dap.mobile.network.controller.project.entity.OutletTemplateNetworkEntity
import com.seldevex.dap.mobile.network.controller.project.entity.OutletsNetworkEntity
import com.seldevex.dap.mobile.network.controller.project.entity.ProjectBrandsNetworkEntity
import com.seldevex.dap.mobile.network.controller.project.entity.ProjectCreateNetworkEntity
import com.seldevex.dap.mobile.network.controller.project.entity.ProjectNetworkEntity
import com.seldevex.dap.mobile.network.controller.project.entity.ProjectRequirementsNetworkEntity
import com.seldevex.dap.mobile.network.controller.project.entity.ProjectsNetworkEntity
import com.seldevex.dap.mobile.network.controller.project.entity.RateNetworkEntity
import com.seldevex.dap.mobile.network.entity.NetworkProjectCreateData
import com.seldevex.dap.mobile.network.entity.NetworkProjectsFilterData
import com.seldevex.dap.mobile.network.entity.project.NetworkProjectOutletCreate
import javax.inject.Inject

/**
 * [IProjectController] implementation
 *
 * @property interactor - [IProjectInteractor]
 * @constructor Create ProjectController
 */
class ProjectController @Inject constructor(private val interactor: IProjectInteractor) : IProjectController {
    /**
     * Unlike changeProjectV3, this and changeProjectV2 send the numeric id along with uuid and the
     * project data.
     */
    override suspend fun changeProject(
        uuid: String,
        id: Int,
        project: NetworkProjectCreateData,
    ): NewProjectNetworkEntity = interactor.changeProject(
        uuid = uuid,
        id = id,
        project = project
    )

    override suspend fun changeProjectV2(
        uuid: String,
        id: Int,
        project: NetworkProjectCreateData,
    ): NewProjectNetworkEntity = interactor.changeProjectV2(
        uuid = uuid,
        id = id,
        project = project
    )

    /**
     * Takes no id, so only uuid and the project data reach the interactor.
     */
    override suspend fun changeProjectV3(
        uuid: String,
        project: NetworkProjectCreateData,
    ): NewProjectNetworkEntity = interactor.changeProjectV3(
        uuid = uuid,
        project = project
    )

    /**
     * Returns ProjectCreateNetworkEntity, not the NewProjectNetworkEntity used by the change and
     * delete calls, so callers handle a different result type.
     */
    override suspend fun createProject(uuid: String, project: NetworkProjectCreateData): ProjectCreateNetworkEntity =
        interactor.createProject(uuid = uuid, project = project)

    /**
     * Arguments are passed by position, so uuid and request must stay in the interactor's
     * parameter order.
     */
    override suspend fun createProjectOutlet(
        uuid: String,
        request: NetworkProjectOutletCreate,
    ): OutletCreateNetworkEntity = interactor.createProjectOutlet(uuid, request)

    override suspend fun createProjectV2(
        uuid: String,
        project: NetworkProjectCreateData,
    ): ProjectCreateNetworkEntity = interactor.createProjectV2(uuid = uuid, project = project)

    override suspend fun createProjectV3(
        uuid: String,
        project: NetworkProjectCreateData,
    ): ProjectCreateNetworkEntity = interactor.createProjectV3(uuid = uuid, project = project)

    /**
     * Returns NewProjectNetworkEntity, whose success variant is a data object with no payload, so
     * the caller learns only success or an error message.
     */
    override suspend fun deleteProject(uuid: String, id: Int): NewProjectNetworkEntity =
        interactor.deleteProject(uuid = uuid, id = id)

    override suspend fun findProjectOutletTemplate(
        uuid: String,
        brandId: Long,
        addressSuggestId: String,
    ): OutletTemplateNetworkEntity = interactor.findProjectOutletTemplate(uuid, brandId, addressSuggestId)

    /**
     * page and size are both Int and passed by position, so swapping them would still compile but
     * send wrong paging values; the result is either an outlet list or an error with an HttpError
     * type.
     */
    override suspend fun findProjectOutlets(
        uuid: String,
        brandId: Long,
        query: String,
        page: Int,
        size: Int,
    ): OutletsNetworkEntity = interactor.findProjectOutlets(uuid, brandId, query, page, size)

    /**
     * The only call here without a uuid: the wizard is requested by categoryId and brandId alone.
     */
    override suspend fun getDescriptionWizard(categoryId: Int, brandId: Int): DescriptionWizardNetworkEntity {
        return interactor.getDescriptionWizard(categoryId, brandId)
    }

    override suspend fun getProject(uuid: String, projectId: Int): ProjectNetworkEntity =
        interactor.getProject(uuid, projectId)

    override suspend fun getProjectBrands(uuid: String, clientId: Int): ProjectBrandsNetworkEntity =
        interactor.getProjectBrands(uuid, clientId)

    override suspend fun getProjectRequirements(uuid: String): ProjectRequirementsNetworkEntity =
        interactor.getProjectRequirements(uuid)

    override suspend fun getProjectV2(uuid: String, projectId: Int): ProjectNetworkEntity =
        interactor.getProjectV2(uuid, projectId)

    override suspend fun getProjectV3(uuid: String, projectId: Int): ProjectNetworkEntity =
        interactor.getProjectV3(uuid, projectId)

    /**
     * The projectsFilter argument is handed over as the interactor's filter parameter; page, take
     * and searchFilter pass through with no bounds check here.
     */
    override suspend fun getProjects(
        uuid: String,
        projectsFilter: NetworkProjectsFilterData,
        page: Int,
        take: Int,
        searchFilter: String,
    ): ProjectsNetworkEntity = interactor.getProjects(
        uuid = uuid,
        filter = projectsFilter,
        page = page,
        take = take,
        searchFilter = searchFilter
    )

    override suspend fun getProjectsV2(
        uuid: String,
        projectsFilter: NetworkProjectsFilterData,
        page: Int,
        take: Int,
        searchFilter: String,
    ): ProjectsNetworkEntity = interactor.getProjectsV2(
        uuid = uuid,
        filter = projectsFilter,
        page = page,
        take = take,
        searchFilter = searchFilter
    )

    override suspend fun getProjectsV3(
        uuid: String,
        projectsFilter: NetworkProjectsFilterData,
        page: Int,
        take: Int,
        searchFilter: String,
    ): ProjectsNetworkEntity = interactor.getProjectsV3(
        uuid = uuid,
        filter = projectsFilter,
        page = page,
        take = take,
        searchFilter = searchFilter
    )

    /**
     * Two getRate overloads share a name; Kotlin picks this one for address plus categoryId, and
     * the four-argument one when projectId and brandId are also given.
     */
    override suspend fun getRate(address: String, categoryId: Int): RateNetworkEntity =
        interactor.getRate(address, categoryId)

    /**
     * projectId, categoryId and brandId are adjacent Int arguments passed by position, so their
     * order must match the interactor's or wrong values are sent silently.
     */
    override suspend fun getRate(address: String, projectId: Int, categoryId: Int, brandId: Int): RateNetworkEntity =
        interactor.getRate(address, projectId, categoryId, brandId)

}
