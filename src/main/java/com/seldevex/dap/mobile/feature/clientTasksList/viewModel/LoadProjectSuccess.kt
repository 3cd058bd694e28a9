/*
 * Holds the client tasks list state once a project has loaded, with the project, paging offset and
 * limit, and grouped task items.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.requests.GroupedVacancyRequestItem

/**
 * Offset and limit default to 0 and tasks to an empty list, so only the project is required.
 */
data class LoadProjectSuccess(
    override val project: ProjectData,
    override val offset: Int = 0,
    override val limit: Int = 0,
    override val tasks: List<GroupedVacancyRequestItem> = emptyList()
): ClientTasksListViewModelState(), ClientProjectWithTasksList
