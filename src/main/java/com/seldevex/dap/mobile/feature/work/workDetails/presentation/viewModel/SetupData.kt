/*
 * Screen state carrying the work item the view should render.
 */
package com.seldevex.dap.mobile.feature.work.workDetails.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem

data class SetupData(val workItem: WorkItem) : WorkDetailsViewModelState()
