/*
 * Loads projects page by page from the network controller on an injected coroutine context and
 * maps them to ProjectData. Each page is added to one in-memory set, and every call returns the
 * whole accumulated list rather than just the new page. Delete, update and read calls work on that
 * same set. clearProjectsCache has to run before a fresh load, such as a new search or filter, or
 * rows from the earlier query stay in the results.
 */
package com.seldevex.dap.mobile.feature.projects.data

import com.seldevex.dap.mobile.core.domain.entity.models.filter.ProjectsFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity
import com.seldevex.dap.mobile.feature.projects.IProjectsRepository
import com.seldevex.dap.mobile.feature.projects.domain.entity.Projects
import com.seldevex.dap.mobile.feature.projects.domain.entity.ProjectsComplete
import com.seldevex.dap.mobile.feature.projects.domain.entity.ProjectsEntity
import com.seldevex.dap.mobile.feature.projects.domain.entity.ProjectsError
import com.seldevex.dap.mobile.feature.projects.domain.entity.ProjectsErrorLoad
import com.seldevex.dap.mobile.network.controller.project.IProjectController
import com.seldevex.dap.mobile.network.controller.project.entity.ProjectsNetworkError
import com.seldevex.dap.mobile.network.controller.project.entity.ProjectsNetworkList
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import com.seldevex.dap.mobile.network.entity.project.NetworkProjectData
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import javax.inject.Inject

internal class ProjectsRepository @Inject constructor(
    private val coroutineContext: CoroutineContext,
    private val controller: IProjectController,
    private val mapNetworkEntity: MapNetworkEntity,
    private val mapToNetworkEntity: MapToNetworkEntity
) : IProjectsRepository {

    /**
     * mutableSetOf keeps insertion order, so projects come back in load order, and an equal
     * project loaded twice is kept only once.
     */
    private val cacheProjects = mutableSetOf<ProjectData>()

    override suspend fun clearProjectsCache() {
        cacheProjects.clear()
    }

    override suspend fun getProjects(
        uuid: String,
        projectsFilter: ProjectsFilterData,
        page: Int,
        take: Int,
        searchFilter: String
    ): ProjectsEntity {
        // The controller call runs on the injected context, not the caller's.
        return withContext(coroutineContext) {
            when(val result = controller.getProjectsV2(uuid, mapToNetworkEntity.mapToNetworkProjectFilterData(projectsFilter), page, take, searchFilter)) {
                is ProjectsNetworkError -> getError(result)
                is ProjectsNetworkList -> {
                    val items = mapItems(result.projects)
                    // The full-page check uses the raw page size, not how much the cache grew.
                    // With take = 20, pages of 20 and then 5 give Projects with 20 items and then
                    // ProjectsComplete with 25 items.
                    cacheProjects.addAll(items)
                    // A full page means more projects may follow
                    if (result.projects.size == take) Projects(cacheProjects.toList())
                    else ProjectsComplete(cacheProjects.toList())
                }
            }
        }
    }

    /**
     * A BadAnswer maps to ProjectsErrorLoad with no message, and every other error type keeps the
     * controller's message in ProjectsError.
     */
    private fun getError(result: ProjectsNetworkError) : ProjectsEntity {
        return when(result.type){
            HttpError.BadAnswer -> ProjectsErrorLoad
            else -> ProjectsError(result.message)
        }
    }

    private fun mapItems(workItems: List<NetworkProjectData>) : List<ProjectData> {
        return workItems.map { mapNetworkEntity.mapProjectData(it) }
    }

    override fun deleteProject(projectId: Int) {
        // Removes every cached project with this id and does nothing if there is none.
        cacheProjects.removeIf { it.id == projectId }
    }

    override fun updateProject(project: ProjectData) {
        // A set cannot be updated by index, so it is copied to a list, the matching entry is
        // replaced, and the set is refilled. This keeps the project at its old position. If no id
        // matches, the set is refilled unchanged.
        val toMutableList = cacheProjects.toMutableList()
        val index = toMutableList.indexOfFirst { it.id == project.id }
        if (index >= 0) toMutableList[index] = project
        cacheProjects.clear()
        cacheProjects.addAll(toMutableList)
    }

    /**
     * Returns a copy, so callers cannot change the cache through it.
     */
    override fun getCachedProjects(): List<ProjectData> = cacheProjects.toList()
}
