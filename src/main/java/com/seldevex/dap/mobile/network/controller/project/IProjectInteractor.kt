/*
 * Mirrors IProjectController member for member, with the same names, overloads, parameter types
 * and result entities, though the members are declared in a different order. The list calls place
 * take before page, the reverse of the controller, and name the filter parameter filter instead of
 * projectsFilter. As in the controller, getDescriptionWizard and both getRate overloads take no
 * uuid, and changeProjectV3 takes no id. All members are suspend functions, so callers need a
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

interface IProjectInteractor {
    /**
     * Argument order is take then page; a positional call copied from
     * IProjectController.getProjects would pass the page number as the page size.
     */
    suspend fun getProjects(
        uuid: String,
        filter: NetworkProjectsFilterData,
        take: Int,
        page: Int,
        searchFilter: String,
    ): ProjectsNetworkEntity
    /**
     * Same take-before-page order as getProjects.
     */
    suspend fun getProjectsV2(
        uuid: String,
        filter: NetworkProjectsFilterData,
        take: Int,
        page: Int,
        searchFilter: String,
    ): ProjectsNetworkEntity
    /**
     * Same take-before-page order as getProjects and getProjectsV2.
     */
    suspend fun getProjectsV3(
        uuid: String,
        filter: NetworkProjectsFilterData,
        take: Int,
        page: Int,
        searchFilter: String,
    ): ProjectsNetworkEntity
    suspend fun getProject(uuid: String, projectId: Int): ProjectNetworkEntity
    suspend fun getProjectV2(uuid: String, projectId: Int): ProjectNetworkEntity
    suspend fun getProjectV3(uuid: String, projectId: Int): ProjectNetworkEntity
    suspend fun getProjectBrands(uuid: String, clientId: Int): ProjectBrandsNetworkEntity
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
     * No id parameter, unlike changeProject and changeProjectV2; only the uuid and the project
     * data are passed, as in IProjectController.changeProjectV3.
     */
    suspend fun changeProjectV3(
        uuid: String,
        project: NetworkProjectCreateData,
    ): NewProjectNetworkEntity

    /**
     * Reports through NewProjectNetworkEntity, the same type the change calls return.
     */
    suspend fun deleteProject(uuid: String, id: Int): NewProjectNetworkEntity
    suspend fun createProject(
        uuid: String,
        project: NetworkProjectCreateData,
    ): ProjectCreateNetworkEntity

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
     * Rate by address and category; chosen over the four-argument overload by the number of
     * arguments.
     */
    suspend fun getRate(address: String, categoryId: Int): RateNetworkEntity

    /**
     * Adds projectId and brandId to the short lookup, still without a uuid.
     */
    suspend fun getRate(
        address: String,
        projectId: Int,
        categoryId: Int,
        brandId: Int,
    ): RateNetworkEntity

    /**
     * brandId is a Long here, while getDescriptionWizard and getRate take Int brand ids; outlet
     * search pages by page and size, not take.
     */
    suspend fun findProjectOutlets(
        uuid: String,
        brandId: Long,
        query: String,
        page: Int,
        size: Int,
    ): OutletsNetworkEntity

    /**
     * The outlet template is looked up by a String addressSuggestId together with the Long
     * brandId.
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
