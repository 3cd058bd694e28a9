/*
 * State wrapping one SheetItem; it has the same shape as ShowForFarOutletSheet but is a distinct
 * type.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

internal data class ShowNoGeoSheet(
    val item: SheetItem
) : TasksCardViewModelState()
