/*
 * Common shape of the states that hold a search filter, paging values and projects.
 * selectedProject returns a default ProjectData for an out-of-range position such as -1.
 */
package com.seldevex.dap.mobile.feature.projects.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData

interface ProjectsList {
    val searchFilter: String
    val take: Int
    val offset: Int
    val projects: List<ProjectData>

    fun selectedProject(position: Int): ProjectData = projects.getOrNull(position) ?: ProjectData()
}
