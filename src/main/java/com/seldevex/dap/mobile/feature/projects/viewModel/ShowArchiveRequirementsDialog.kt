/*
 * List state that also holds one extra project, projectWithArchivedDocuments, so the list data
 * stays present in this state.
 */
package com.seldevex.dap.mobile.feature.projects.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData

data class ShowArchiveRequirementsDialog(
    override val searchFilter: String,
    override val offset: Int,
    override val take: Int,
    override val projects: List<ProjectData>,
    val projectWithArchivedDocuments: ProjectData,
) : ProjectsViewModelState(), ProjectsList
