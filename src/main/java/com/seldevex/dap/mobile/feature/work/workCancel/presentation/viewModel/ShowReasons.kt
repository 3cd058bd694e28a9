package com.seldevex.dap.mobile.feature.work.workCancel.presentation.viewModel

import com.seldevex.dap.mobile.feature.work.workCancel.presentation.view.data.SelectWorkCancelReasonItem

/**
 * The reasons to choose from, in display order.
 */
data class ShowReasons(val reasons: List<SelectWorkCancelReasonItem>) : SelectWorkCancelReasonViewModelState()
