/*
 * Wraps each project-related repository call (projects, outlets, outlet templates, brands,
 * requirement documents, description wizards and rates) so that it returns a success or error
 * result object. Callers never receive a raw Response, and a failure thrown by one of these calls
 * is turned into an error result. Most public methods pass a lambda around one repository call to
 * one of five private helpers, chosen by the response body type and result family. The other
 * methods repeat the same steps inline: invoke, check isSuccessful, substitute a default for a
 * null body, or else send the error body text and HTTP code to errorFactory. Every method that
 * takes a uuid turns an empty one into null, except getProjectRequirements. No state is kept
 * between calls beyond the two injected dependencies.
 */
package com.seldevex.dap.mobile.network.controller.project

import com.seldevex.dap.mobile.network.controller.project.entity.DescriptionWizardNetworkEntity
import com.seldevex.dap.mobile.network.controller.project.entity.DescriptionWizardNetworkError
import com.seldevex.dap.mobile.network.controller.project.entity.DescriptionWizardNetworkSuccess
import com.seldevex.dap.mobile.network.controller.project.entity.NewProjectNetworkEntity
import com.seldevex.dap.mobile.network.controller.project.entity.NewProjectNetworkError
import com.seldevex.dap.mobile.network.controller.project.entity.NewProjectNetworkSuccess
import com.seldevex.dap.mobile.network.controller.project.entity.OutletCreateNetworkEntity
import com.seldevex.dap.mobile.network.controller.project.entity.OutletCreateNetworkEntity.OutletCreateNetworkError
import com.seldevex.dap.mobile.network.controller.project.entity.OutletCreateNetworkEntity.OutletCreateNetworkSuccess
import com.seldevex.dap.mobile.network.controller.project.entity.OutletTemplateNetworkEntity
import com.seldevex.dap.mobile.network.controller.project.entity.OutletTemplateNetworkEntity.OutletTemplateNetworkError
import com.seldevex.dap.mobile.network.controller.project.entity.OutletTemplateNetworkEntity.OutletTemplateNetworkSuccess
import com.seldevex.dap.mobile.network.controller.project.entity.OutletsNetworkEntity
import com.seldevex.dap.mobile.network.controller.project.entity.OutletsNetworkEntity.OutletsNetworkError
import com.seldevex.dap.mobile.network.controller.project.entity.OutletsNetworkEntity.OutletsNetworkSuccess
import com.seldevex.dap.mobile.network.controller.project.entity.ProjectBrandsNetworkEntity
import com.seldevex.dap.mobile.network.controller.project.entity.ProjectBrandsNetworkError
import com.seldevex.dap.mobile.network.controller.project.entity.ProjectBrandsNetworkSuccess
import com.seldevex.dap.mobile.network.controller.project.entity.ProjectCreateNetworkEntity
import com.seldevex.dap.mobile.network.controller.project.entity.ProjectCreateNetworkError
import com.seldevex.dap.mobile.network.controller.project.entity.ProjectCreateNetworkSuccess
import com.seldevex.dap.mobile.network.controller.project.entity.ProjectNetwork
import com.seldevex.dap.mobile.network.controller.project.entity.ProjectNetworkEntity
import com.seldevex.dap.mobile.network.controller.project.entity.ProjectNetworkError
import com.seldevex.dap.mobile.network.controller.project.entity.ProjectRequirementsNetworkEntity
import com.seldevex.dap.mobile.network.controller.project.entity.ProjectRequirementsNetworkError
import com.seldevex.dap.mobile.network.controller.project.entity.ProjectRequirementsNetworkList
import com.seldevex.dap.mobile.network.controller.project.entity.ProjectsNetworkEntity
import com.seldevex.dap.mobile.network.controller.project.entity.ProjectsNetworkError
import com.seldevex.dap.mobile.network.controller.project.entity.ProjectsNetworkList
import com.seldevex.dap.mobile.network.controller.project.entity.RateNetworkEntity
import com.seldevex.dap.mobile.network.controller.project.entity.RateNetworkError
import com.seldevex.dap.mobile.network.controller.project.entity.RateNetworkSuccess
import com.seldevex.dap.mobile.network.entity.NetworkProjectBrands
import com.seldevex.dap.mobile.network.entity.NetworkProjectCreateData
import com.seldevex.dap.mobile.network.entity.NetworkProjectsFilterData
import com.seldevex.dap.mobile.network.entity.NetworkRateData
import com.seldevex.dap.mobile.network.entity.NetworkSimpleData
import com.seldevex.dap.mobile.network.entity.project.NetworkDescriptionWizard
import com.seldevex.dap.mobile.network.entity.project.NetworkProjectData
import com.seldevex.dap.mobile.network.entity.project.NetworkProjectOutlet
import com.seldevex.dap.mobile.network.entity.project.NetworkProjectOutletCreate
import com.seldevex.dap.mobile.network.entity.project.NetworkProjectOutletTemplate
import com.seldevex.dap.mobile.network.entity.project.NetworkProjectOutlets
import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory

import retrofit2.Response
import javax.inject.Inject

/**
 * Built by injection through its constructor. errorFactory turns raw error text plus status code,
 * or a caught exception, into an object carrying type and errorMessage. repository performs the
 * actual HTTP calls and returns Retrofit Response values.
 */
class ProjectInteractor @Inject constructor(
    private val errorFactory: INetworkErrorFactory,
    private val repository: IProjectNetworkRepository
) : IProjectInteractor {

    //region Private

    private suspend fun networkCreateProjectRequest(networkCall: suspend () -> Response<NetworkSimpleData>): ProjectCreateNetworkEntity {
        // Status-only helper for createProject, createProjectV2 and createProjectV3. A 2xx returns
        // the ProjectCreateNetworkSuccess object and never reads the NetworkSimpleData body. On
        // failure only errorMessage is kept, and the error type from the factory is dropped.
        return try {
            // The call runs inside the try, so anything the repository call throws ends in the
            // catch branch instead of reaching the caller.
            val response = networkCall.invoke()

            // Retrofit's isSuccessful is true for codes 200 to 299, so a 204 with no body still
            // counts as success here.
            if (response.isSuccessful) {
                ProjectCreateNetworkSuccess
            } else {
                // A null error body becomes an empty string, so the factory then has only the
                // status code to go on. string() consumes the OkHttp body, so it is read just
                // once.
                val message = response.errorBody()?.string() ?: ""
                // For example, a 404 with its error text goes in as the pair (text, 404). Only
                // errorMessage from the mapped object is used below.
                val error = errorFactory.getNetworkError(message, response.code())
                ProjectCreateNetworkError(
                    error.errorMessage,
                )
            }
        } catch (t: Throwable) {
            // The stack trace is printed and the throwable is then swallowed; the caller sees only
            // the mapped error.
            t.printStackTrace()
            // The Throwable overload is used on this path, so no HTTP status code reaches the
            // factory.
            val error = errorFactory.getNetworkError(t)
            ProjectCreateNetworkError(
                error.errorMessage,
            )
        }
    }

    /**
     * Helper behind findProjectOutlets. On success it unwraps body.content, so callers get the
     * outlet list rather than the NetworkProjectOutlets wrapper. Unlike the create helper, its
     * errors keep both type and errorMessage.
     */
    private suspend fun networkOutletProjectRequest(networkCall: suspend () -> Response<NetworkProjectOutlets>): OutletsNetworkEntity {
        return try {
            val response = networkCall.invoke()

            if (response.isSuccessful) {
                // A null body yields an empty list, so an empty response looks the same to callers
                // as a search with no matches.
                val content = response.body()?.content ?: emptyList()
                OutletsNetworkSuccess(
                    content,
                )
            } else {
                val message = response.errorBody()?.string() ?: ""
                val error = errorFactory.getNetworkError(message, response.code())
                OutletsNetworkError(
                    error.type,
                    error.errorMessage,
                )
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            val error = errorFactory.getNetworkError(t)
            OutletsNetworkError(
                error.type,
                error.errorMessage,
            )
        }
    }

    /**
     * Single-project helper shared by getProject, getProjectV2 and getProjectV3. The error branch
     * keeps type and errorMessage.
     */
    private suspend fun networkProjectRequest(networkCall: suspend () -> Response<NetworkProjectData>): ProjectNetworkEntity {
        return try {
            val response = networkCall.invoke()

            if (response.isSuccessful) {
                // A null body becomes a default-constructed NetworkProjectData. The result is
                // still ProjectNetwork, holding default field values instead of null.
                val project = response.body() ?: NetworkProjectData()
                ProjectNetwork(
                    project = project,
                )
            } else {
                val message = response.errorBody()?.string() ?: ""
                val error = errorFactory.getNetworkError(message, response.code())
                ProjectNetworkError(
                    error.type,
                    error.errorMessage,
                )
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            val error = errorFactory.getNetworkError(t)
            ProjectNetworkError(
                error.type,
                error.errorMessage,
            )
        }
    }

    /**
     * List helper shared by the three getProjects variants. A null body becomes an empty list, so
     * callers always get ProjectsNetworkList on a 2xx.
     */
    private suspend fun networkProjectsRequest(networkCall: suspend () -> Response<List<NetworkProjectData>>): ProjectsNetworkEntity {
        return try {
            val response = networkCall.invoke()

            if (response.isSuccessful) {
                val projects = response.body() ?: emptyList()
                ProjectsNetworkList(
                    projects,
                )
            } else {
                val message = response.errorBody()?.string() ?: ""
                val error = errorFactory.getNetworkError(message, response.code())
                ProjectsNetworkError(
                    error.type,
                    error.errorMessage,
                )
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            val error = errorFactory.getNetworkError(t)
            ProjectsNetworkError(
                error.type,
                error.errorMessage,
            )
        }
    }

    /**
     * Status-only helper for the change and delete calls. It takes the same NetworkSimpleData
     * response as networkCreateProjectRequest but returns the NewProjectNetwork result family. The
     * body is ignored on 2xx, and only errorMessage survives a failure.
     */
    private suspend fun networkRequest(networkCall: suspend () -> Response<NetworkSimpleData>): NewProjectNetworkEntity {
        return try {
            val response = networkCall.invoke()

            if (response.isSuccessful) {
                NewProjectNetworkSuccess
            } else {
                val message = response.errorBody()?.string() ?: ""
                val error = errorFactory.getNetworkError(message, response.code())
                NewProjectNetworkError(
                    error.errorMessage,
                )
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            val error = errorFactory.getNetworkError(t)
            NewProjectNetworkError(
                error.errorMessage,
            )
        }
    }

    //endregion

    //region Interface

    override suspend fun changeProject(
        uuid: String,
        id: Int,
        project: NetworkProjectCreateData
    ): NewProjectNetworkEntity {
        // takeIf turns an empty uuid into null and leaves any other value as it is; for example ""
        // becomes null and "abc" stays "abc". The same rule is applied in every method below that
        // takes a uuid, except getProjectRequirements.
        return networkRequest {
            repository.changeProject(
                uuid = uuid.takeIf { it.isNotEmpty() },
                id = id,
                projects = project,
            )
        }
    }

    /**
     * Same arguments and result handling as changeProject; only the repository method called
     * differs.
     */
    override suspend fun changeProjectV2(
        uuid: String,
        id: Int,
        project: NetworkProjectCreateData
    ): NewProjectNetworkEntity {
        return networkRequest {
            repository.changeProjectV2(
                uuid = uuid.takeIf { it.isNotEmpty() },
                id = id,
                projects = project,
            )
        }
    }

    /**
     * This variant has no id parameter; only the uuid and the project data are sent.
     */
    override suspend fun changeProjectV3(uuid: String, project: NetworkProjectCreateData): NewProjectNetworkEntity {
        return networkRequest {
            repository.changeProjectV3(
                uuid = uuid.takeIf { it.isNotEmpty() },
                projects = project,
            )
        }
    }


    /**
     * Unlike createProjectV2 and createProjectV3, this sends project.outletId as it is, so a value
     * of 0 is not turned into null.
     */
    override suspend fun createProject(
        uuid: String,
        project: NetworkProjectCreateData
    ): ProjectCreateNetworkEntity {
        return networkCreateProjectRequest {
            repository.createProject(
                uuid = uuid.takeIf { it.isNotEmpty() },
                project = project,
            )
        }
    }

    /**
     * Written inline rather than through a helper because the success body is a
     * NetworkProjectOutlet. Like the helpers, it catches Throwable.
     */
    override suspend fun createProjectOutlet(
        uuid: String,
        request: NetworkProjectOutletCreate
    ): OutletCreateNetworkEntity {
        return try {
            val response = repository.createProjectOutlet(
                uuid = uuid.takeIf { it.isNotEmpty() },
                request = request,
            )

            if (response.isSuccessful) {
                // A null body yields a default NetworkProjectOutlet, so the success result never
                // holds null.
                val outlet = response.body() ?: NetworkProjectOutlet()
                OutletCreateNetworkSuccess(
                    outlet,
                )
            } else {
                val message = response.errorBody()?.string() ?: ""
                val error = errorFactory.getNetworkError(message, response.code())
                // Only errorMessage is kept here; the result type carries no error type.
                OutletCreateNetworkError(
                    error.errorMessage,
                )
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            val error = errorFactory.getNetworkError(t)
            OutletCreateNetworkError(
                error.errorMessage,
            )
        }
    }

    /**
     * Before sending, this normalises outletId, then uses the same create helper as createProject.
     */
    override suspend fun createProjectV2(
        uuid: String,
        project: NetworkProjectCreateData
    ): ProjectCreateNetworkEntity {
        // An outletId of 0 is sent as null: 0L becomes null, 15L is unchanged and null stays null.
        // The caller's project object is changed in place, so it still holds null after the call
        // returns.
        if (project.outletId == 0L) {
            project.outletId = null
        }

        return networkCreateProjectRequest {
            repository.createProjectV2(
                uuid = uuid.takeIf { it.isNotEmpty() },
                project = project,
            )
        }
    }

    /**
     * Same outletId normalisation and in-place change as createProjectV2; only the repository
     * endpoint differs.
     */
    override suspend fun createProjectV3(
        uuid: String,
        project: NetworkProjectCreateData
    ): ProjectCreateNetworkEntity {
        if (project.outletId == 0L) {
            project.outletId = null
        }

        return networkCreateProjectRequest {
            repository.createProjectV3(
                uuid = uuid.takeIf { it.isNotEmpty() },
                project = project,
            )
        }
    }

    /**
     * Deletion only reports success or an error message through the status-only helper.
     */
    override suspend fun deleteProject(uuid: String, id: Int): NewProjectNetworkEntity {
        return networkRequest {
            repository.deleteProject(
                uuid = uuid.takeIf { it.isNotEmpty() },
                id = id,
            )
        }
    }

    /**
     * Looks up an outlet template by brand and address suggestion. addressSuggestId is passed
     * unchanged even when empty, unlike uuid. It catches Throwable, like the helpers.
     */
    override suspend fun findProjectOutletTemplate(
        uuid: String,
        brandId: Long,
        addressSuggestId: String
    ): OutletTemplateNetworkEntity {
        return try {
            val response = repository.findProjectOutletTemplate(
                uuid = uuid.takeIf { it.isNotEmpty() },
                brandId = brandId,
                addressSuggestId = addressSuggestId,
            )

            if (response.isSuccessful) {
                // A null body becomes a default NetworkProjectOutlet template, so success always
                // holds an object.
                val outletTemplate = response.body() ?: NetworkProjectOutletTemplate()
                OutletTemplateNetworkSuccess(
                    outletTemplate,
                )
            } else {
                val message = response.errorBody()?.string() ?: ""
                val error = errorFactory.getNetworkError(message, response.code())
                OutletTemplateNetworkError(
                    error.errorMessage,
                )
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            val error = errorFactory.getNetworkError(t)
            OutletTemplateNetworkError(
                error.errorMessage,
            )
        }
    }

    /**
     * Outlet search with paging. page and size are passed through without range checks.
     */
    override suspend fun findProjectOutlets(
        uuid: String,
        brandId: Long,
        query: String,
        page: Int,
        size: Int
    ): OutletsNetworkEntity {
        return networkOutletProjectRequest {
            // query is also turned into null when empty, so a blank search sends no query value.
            repository.findProjectOutlets(
                uuid = uuid.takeIf { it.isNotEmpty() },
                brandId = brandId,
                query = query.takeIf { it.isNotEmpty() },
                page = page,
                size = size,
            )
        }
    }

    /**
     * Needs no uuid. It catches Exception rather than Throwable, so an Error thrown by the call
     * propagates instead of becoming a DescriptionWizardNetworkError.
     */
    override suspend fun getDescriptionWizard(
        categoryId: Int,
        brandId: Int
    ): DescriptionWizardNetworkEntity {
        return try {
            val response = repository.getDescriptionWizard(
                categoryId = categoryId,
                brandId = brandId,
            )

            if (response.isSuccessful) {
                // A null body becomes a default NetworkDescriptionWizard.
                val description = response.body() ?: NetworkDescriptionWizard()
                DescriptionWizardNetworkSuccess(
                    description,
                )
            } else {
                val message = response.errorBody()?.string() ?: ""
                val error = errorFactory.getNetworkError(message, response.code())
                DescriptionWizardNetworkError(
                    error.errorMessage,
                )
            }
        } catch (t: Exception) {
            t.printStackTrace()

            val error = errorFactory.getNetworkError(t)
            DescriptionWizardNetworkError(
                error.errorMessage,
            )
        }
    }

    /**
     * Calls getProjectById; the V2 and V3 variants below differ only in which repository method
     * they call.
     */
    override suspend fun getProject(uuid: String, projectId: Int): ProjectNetworkEntity {
        return networkProjectRequest {
            repository.getProjectById(
                uuid = uuid.takeIf { it.isNotEmpty() },
                id = projectId,
            )
        }
    }

    /**
     * Fetches the brands for clientId. It catches Exception, and its error keeps both type and
     * errorMessage.
     */
    override suspend fun getProjectBrands(
        uuid: String,
        clientId: Int
    ): ProjectBrandsNetworkEntity {
        return try {
            val response = repository.getProjectBrands(
                uuid = uuid.takeIf { it.isNotEmpty() },
                clientId = clientId,
            )

            if (response.isSuccessful) {
                // A null body becomes a default NetworkProjectBrands, so success never holds null.
                val brands = response.body() ?: NetworkProjectBrands()
                ProjectBrandsNetworkSuccess(
                    brands,
                )
            } else {
                val message = response.errorBody()?.string() ?: ""
                val error = errorFactory.getNetworkError(message, response.code())
                ProjectBrandsNetworkError(
                    error.type,
                    error.errorMessage,
                )
            }
        } catch (t: Exception) {
            t.printStackTrace()

            val error = errorFactory.getNetworkError(t)
            ProjectBrandsNetworkError(
                error.type,
                error.errorMessage,
            )
        }
    }

    /**
     * uuid goes to the repository unchanged, so an empty uuid is sent as "" rather than null. This
     * is the only uuid-taking method in the class without takeIf.
     */
    override suspend fun getProjectRequirements(uuid: String): ProjectRequirementsNetworkEntity {
        return try {
            val response = repository.getProjectRequirementsDocuments(
                uuid = uuid,
            )

            if (response.isSuccessful) {
                // A null body becomes an empty list of requirement documents.
                val documents = response.body() ?: emptyList()
                ProjectRequirementsNetworkList(
                    documents,
                )
            } else {
                val message = response.errorBody()?.string() ?: ""
                val error = errorFactory.getNetworkError(message, response.code())
                ProjectRequirementsNetworkError(
                    error.type,
                    error.errorMessage,
                )
            }
        } catch (t: Exception) {
            t.printStackTrace()

            val error = errorFactory.getNetworkError(t)
            ProjectRequirementsNetworkError(
                error.type,
                error.errorMessage,
            )
        }
    }

    /**
     * Same handling as getProject, through getProjectByIdV2.
     */
    override suspend fun getProjectV2(uuid: String, projectId: Int): ProjectNetworkEntity {
        return networkProjectRequest {
            repository.getProjectByIdV2(
                uuid = uuid.takeIf { it.isNotEmpty() },
                id = projectId,
            )
        }
    }

    /**
     * Same handling as getProject, through getProjectByIdV3.
     */
    override suspend fun getProjectV3(uuid: String, projectId: Int): ProjectNetworkEntity {
        return networkProjectRequest {
            repository.getProjectByIdV3(
                uuid = uuid.takeIf { it.isNotEmpty() },
                id = projectId,
            )
        }
    }

    /**
     * First of three project list variants. All three send identical arguments and differ only in
     * the repository method. filter.showWithNoShifts is passed as showWithNotShift.
     */
    override suspend fun getProjects(
        uuid: String,
        filter: NetworkProjectsFilterData,
        take: Int,
        page: Int,
        searchFilter: String
    ): ProjectsNetworkEntity {
        return networkProjectsRequest {
            // searchFilter is passed unchanged, so an empty search goes out as an empty string,
            // whereas findProjectOutlets turns an empty query into null. page carries the offset.
            // The three filter fields are copied from filter without checks.
            repository.requestClientProjects(
                uuid = uuid.takeIf { it.isNotEmpty() },
                filter = searchFilter,
                offset = page,
                take = take,
                orderBy = filter.orderBy,
                direction = filter.direction,
                showWithNotShift = filter.showWithNoShifts,
            )
        }
    }

    /**
     * Same arguments and mapping as getProjects, through requestClientProjectsV2.
     */
    override suspend fun getProjectsV2(
        uuid: String,
        filter: NetworkProjectsFilterData,
        take: Int,
        page: Int,
        searchFilter: String
    ): ProjectsNetworkEntity {
        return networkProjectsRequest {
            repository.requestClientProjectsV2(
                uuid = uuid.takeIf { it.isNotEmpty() },
                filter = searchFilter,
                offset = page,
                take = take,
                orderBy = filter.orderBy,
                direction = filter.direction,
                showWithNotShift = filter.showWithNoShifts,
            )
        }
    }

    /**
     * Same arguments and mapping as getProjects, through requestClientProjectsV3.
     */
    override suspend fun getProjectsV3(
        uuid: String,
        filter: NetworkProjectsFilterData,
        take: Int,
        page: Int,
        searchFilter: String
    ): ProjectsNetworkEntity {
        return networkProjectsRequest {
            repository.requestClientProjectsV3(
                uuid = uuid.takeIf { it.isNotEmpty() },
                filter = searchFilter,
                offset = page,
                take = take,
                orderBy = filter.orderBy,
                direction = filter.direction,
                showWithNotShift = filter.showWithNoShifts,
            )
        }
    }

    /**
     * Rate lookup by address and category only, with no uuid. address is sent as it is, even when
     * empty.
     */
    override suspend fun getRate(address: String, categoryId: Int): RateNetworkEntity {
        return try {
            val response = repository.getRate(
                address = address,
                categoryId = categoryId,
            )

            if (response.isSuccessful) {
                // A null body becomes a default NetworkRateData, so RateNetworkSuccess always
                // holds an object.
                val rate = response.body() ?: NetworkRateData()
                RateNetworkSuccess(
                    rate = rate,
                )
            } else {
                val message = response.errorBody()?.string() ?: ""
                val error = errorFactory.getNetworkError(message, response.code())
                RateNetworkError(
                    error.type,
                    error.errorMessage,
                )
            }
        } catch (t: Exception) {
            t.printStackTrace()

            val error = errorFactory.getNetworkError(t)
            RateNetworkError(
                error.type,
                error.errorMessage,
            )
        }
    }

    /**
     * Overload of getRate that also sends projectId and brandId. Kotlin picks between the
     * overloads by their parameter lists. Both catch Exception and map results and errors the same
     * way.
     */
    override suspend fun getRate(
        address: String,
        projectId: Int,
        categoryId: Int,
        brandId: Int
    ): RateNetworkEntity {
        return try {
            val response = repository.getRate(
                address = address,
                projectId = projectId,
                categoryId = categoryId,
                brandId = brandId,
            )

            if (response.isSuccessful) {
                // Same null-body default as the shorter overload.
                val rate = response.body() ?: NetworkRateData()
                RateNetworkSuccess(
                    rate = rate,
                )
            } else {
                val message = response.errorBody()?.string() ?: ""
                val error = errorFactory.getNetworkError(message, response.code())
                RateNetworkError(
                    error.type,
                    error.errorMessage,
                )
            }
        } catch (t: Exception) {
            t.printStackTrace()

            val error = errorFactory.getNetworkError(t)
            RateNetworkError(
                error.type,
                error.errorMessage,
            )
        }
    }
    //endregion
}
