/*
 * Holds the client tasks list state that shows a requirements dialog; unlike LoadProjectSuccess,
 * every field must be passed, with no defaults.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.requests.GroupedVacancyRequestItem

data class ShowRequirementsDialog(
    override val project: ProjectData,
    override val offset: Int,
    override val limit: Int,
    override val tasks: List<GroupedVacancyRequestItem>,
): ClientTasksListViewModelState(), ClientProjectWithTasksList
