package com.seldevex.dap.mobile.feature.actions.presentation.viewModel

import com.seldevex.dap.mobile.uikit.segmentPicker.data.SegmentItem

/**
 * The segments of the status picker, with the current status selected.
 */
data class SetupSegmentPicker(val items: List<SegmentItem>) : ActionsViewModelState()
