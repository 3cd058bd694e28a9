/*
 * State wrapping one PriceSheetItem rather than the plain SheetItem that other states use.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.PriceSheetItem

internal data class ShowJobPricesSheet(val item: PriceSheetItem) : TasksCardViewModelState()
