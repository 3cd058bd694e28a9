/*
 * Lets code read the project, offset, limit and tasks from any state that implements it, without
 * matching each concrete type.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.requests.GroupedVacancyRequestItem

/**
 * Being sealed, its implementations must be in this module and package, so a when over it can be
 * exhaustive.
 */
sealed interface ClientProjectWithTasksList {
    val project: ProjectData
    val offset: Int
    val limit: Int
    val tasks: List<GroupedVacancyRequestItem>
}
