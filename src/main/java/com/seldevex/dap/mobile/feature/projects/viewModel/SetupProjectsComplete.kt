/*
 * Same fields as SetupProjects but a distinct type, so observers can branch on which one arrived.
 */
package com.seldevex.dap.mobile.feature.projects.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData

data class SetupProjectsComplete(
    override val searchFilter: String,
    override val offset: Int,
    override val take: Int,
    override val projects: List<ProjectData>,
) : ProjectsViewModelState(), ProjectsList
