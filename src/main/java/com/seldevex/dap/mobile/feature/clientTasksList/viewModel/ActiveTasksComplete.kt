/*
 * Holds the same fields as ActiveTasks, but as a separate type, so observers can handle it in its
 * own branch of a when over the sealed state.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.requests.GroupedVacancyRequestItem

data class ActiveTasksComplete(
    override val project: ProjectData,
    override val offset: Int,
    override val limit: Int,
    override val tasks: List<GroupedVacancyRequestItem>
) : ClientTasksListViewModelState(), ClientProjectWithTasksList
