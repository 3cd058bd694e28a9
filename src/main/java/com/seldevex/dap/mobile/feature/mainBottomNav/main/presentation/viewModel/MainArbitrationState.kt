/*
 * A MainViewModelState variant carrying one SheetItem in its arbitration field, compared by value.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

data class MainArbitrationState(
    val arbitration: SheetItem,
) : MainViewModelState()
