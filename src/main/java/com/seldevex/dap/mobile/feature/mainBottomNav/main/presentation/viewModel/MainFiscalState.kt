/*
 * A MainViewModelState variant wrapping a single SheetItem in its fiscal field, with value-based
 * equality.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

data class MainFiscalState(
    val fiscal: SheetItem,
) : MainViewModelState()
