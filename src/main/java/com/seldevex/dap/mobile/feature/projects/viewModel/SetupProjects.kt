/*
 * Holds the searched, paged project list and is both a view-model state and a ProjectsList.
 */
package com.seldevex.dap.mobile.feature.projects.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData

data class SetupProjects(
    override val searchFilter: String,
    override val offset: Int,
    override val take: Int,
    override val projects: List<ProjectData>,
) : ProjectsViewModelState(), ProjectsList
