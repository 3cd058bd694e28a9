/*
 * State carrying the work item to render, emitted after setup or reload.
 */
package com.seldevex.dap.mobile.feature.work.workCompleted.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem

data class SetupWorkItem(val workItem: WorkItem) : CompletedWorkViewModelState()
