/*
 * Carries the work item the screen should display after setup or reload.
 */
package com.seldevex.dap.mobile.feature.work.comment.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem

data class SetupWorkItem(
    val workItem: WorkItem
) : CompletedWorkCommentViewModelState()
