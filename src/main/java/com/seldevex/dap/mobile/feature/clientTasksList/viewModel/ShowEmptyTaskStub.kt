/*
 * Holds the client tasks list state that shows an empty-task stub, keeping the project, offset,
 * limit and tasks fields shared through ClientProjectWithTasksList, plus the stub item.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.requests.GroupedVacancyRequestItem
import com.seldevex.dap.mobile.feature.clientTasksList.data.TaskEmptyStubItem

data class ShowEmptyTaskStub(
    override val project: ProjectData,
    override val offset: Int,
    override val limit: Int,
    override val tasks: List<GroupedVacancyRequestItem>,
    val stubItem: TaskEmptyStubItem,
): ClientTasksListViewModelState(), ClientProjectWithTasksList
