/*
 * Declares the suspend calls for projects, their brands and requirements, the description wizard,
 * rates and outlets, each answering with its own network entity type. Every call except
 * getDescriptionWizard and the two getRate overloads takes a uuid as its first argument. Fetch,
 * list, change and create come in plain, V2 and V3 forms with matching signatures, except
 * changeProjectV3, which drops the id. Being suspend functions, all of them must be called from a
 * coroutine or another suspend function.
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

interface IProjectController {

    suspend fun getProject(uuid: String, projectId: Int): ProjectNetworkEntity
    suspend fun getProjectV2(uuid: String, projectId: Int): ProjectNetworkEntity
    suspend fun getProjectV3(uuid: String, projectId: Int): ProjectNetworkEntity
    suspend fun getProjectBrands(uuid: String, clientId: Int): ProjectBrandsNetworkEntity

    /**
     * The filter is followed by page and then take, while IProjectInteractor.getProjects lists
     * take before page, so forwarding between the two by position would swap page number and page
     * size; named arguments avoid that.
     */
    suspend fun getProjects(
        uuid: String,
        projectsFilter: NetworkProjectsFilterData,
        page: Int,
        take: Int,
        searchFilter: String,
    ): ProjectsNetworkEntity
    suspend fun getProjectsV2(
        uuid: String,
        projectsFilter: NetworkProjectsFilterData,
        page: Int,
        take: Int,
        searchFilter: String,
    ): ProjectsNetworkEntity
    suspend fun getProjectsV3(
        uuid: String,
        projectsFilter: NetworkProjectsFilterData,
        page: Int,
        take: Int,
        searchFilter: String,
    ): ProjectsNetworkEntity
    suspend fun getProjectRequirements(uuid: String): ProjectRequirementsNetworkEntity
    suspend fun changeProject(
        uuid: String,
        id: Int,
        project: NetworkProjectCreateData,
    ): NewProjectNetworkEntity

    suspend fun changeProjectV2(
        uuid: String,
        id: Int,
        project: NetworkProjectCreateData,
    ): NewProjectNetworkEntity

    /**
     * Unlike changeProject and changeProjectV2, this takes no separate id; only the uuid and the
     * project data are passed.
     */
    suspend fun changeProjectV3(
        uuid: String,
        project: NetworkProjectCreateData,
    ): NewProjectNetworkEntity
    /**
     * Deletion answers with NewProjectNetworkEntity, the same result type as the change calls, so
     * callers can handle both with the same branches.
     */
    suspend fun deleteProject(uuid: String, id: Int): NewProjectNetworkEntity
    suspend fun createProject(
        uuid: String,
        project: NetworkProjectCreateData,
    ): ProjectCreateNetworkEntity
    /**
     * Needs no uuid; the category and brand are given as Int ids.
     */
    suspend fun getDescriptionWizard(
        categoryId: Int,
        brandId: Int
    ): DescriptionWizardNetworkEntity
    suspend fun createProjectV2(
        uuid: String,
        project: NetworkProjectCreateData,
    ): ProjectCreateNetworkEntity
    suspend fun createProjectV3(
        uuid: String,
        project: NetworkProjectCreateData,
    ): ProjectCreateNetworkEntity
    /**
     * Short rate lookup by address and category only; Kotlin picks this overload or the
     * four-argument one by the number of arguments.
     */
    suspend fun getRate(address: String, categoryId: Int): RateNetworkEntity

    /**
     * Extends the two-argument lookup with projectId and brandId, still without a uuid.
     */
    suspend fun getRate(
        address: String,
        projectId: Int,
        categoryId: Int,
        brandId: Int,
    ): RateNetworkEntity

    /**
     * brandId is a Long here and in findProjectOutletTemplate, whereas getDescriptionWizard and
     * getRate take brand ids as Int; results are paged by page and size rather than page and take.
     */
    suspend fun findProjectOutlets(
        uuid: String,
        brandId: Long,
        query: String,
        page: Int,
        size: Int,
    ): OutletsNetworkEntity

    /**
     * The address is chosen by addressSuggestId, a String, unlike the numeric ids elsewhere in
     * this interface.
     */
    suspend fun findProjectOutletTemplate(
        uuid: String,
        brandId: Long,
        addressSuggestId: String
    ): OutletTemplateNetworkEntity

    suspend fun createProjectOutlet(
        uuid: String,
        request: NetworkProjectOutletCreate
    ): OutletCreateNetworkEntity
}
