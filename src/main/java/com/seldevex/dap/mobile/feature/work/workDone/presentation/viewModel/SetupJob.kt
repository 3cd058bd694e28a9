/*
 * State carrying the loaded work item so the screen can display it.
 */
package com.seldevex.dap.mobile.feature.work.workDone.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem

data class SetupJob(val work: WorkItem) : WorkDoneViewModelState()
