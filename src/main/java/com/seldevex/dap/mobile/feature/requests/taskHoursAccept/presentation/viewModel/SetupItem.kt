/*
 * A view model state that pairs one work item with a list of job photos; equality compares both.
 */
package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.photo.PhotoJobData
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem

data class SetupItem(
    val item: WorkItem,
    val images: List<PhotoJobData>,
) : TaskHoursAcceptViewModelState()
