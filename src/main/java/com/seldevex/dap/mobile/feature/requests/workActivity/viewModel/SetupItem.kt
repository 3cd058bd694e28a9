/*
 * State that hands one WorkItem to whatever observes the request worker view model.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem

data class SetupItem(val item: WorkItem) : RequestWorkerViewModelState()
