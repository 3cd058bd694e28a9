/*
 * Declares the data source for projects: a suspending paged fetch filtered by user id, filter data
 * and search text, plus reads and edits of a local cache of loaded projects.
 */
package com.seldevex.dap.mobile.feature.projects

import com.seldevex.dap.mobile.core.domain.entity.models.filter.ProjectsFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.feature.projects.domain.entity.ProjectsEntity

internal interface IProjectsRepository {
    /**
     * Takes a page index, where the interactor's getProjects takes an offset.
     */
    suspend fun getProjects(
        uuid: String,
        projectsFilter: ProjectsFilterData,
        page: Int,
        take: Int,
        searchFilter: String
    ): ProjectsEntity

    fun deleteProject(projectId: Int)
    fun getCachedProjects(): List<ProjectData>
    fun updateProject(project: ProjectData)
    suspend fun clearProjectsCache()
}
