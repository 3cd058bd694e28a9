/*
 * Holds the state for a loaded page of completed tasks, with the project, offset, limit and task
 * items.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.requests.GroupedVacancyRequestItem

data class CompletedTasks(
    override val project: ProjectData,
    override val offset: Int,
    override val limit: Int,
    override val tasks: List<GroupedVacancyRequestItem>
): ClientTasksListViewModelState(), ClientProjectWithTasksList
