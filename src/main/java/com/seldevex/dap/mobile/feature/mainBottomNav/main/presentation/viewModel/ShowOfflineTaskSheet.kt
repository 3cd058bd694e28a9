/*
 * A MainViewModelState variant carrying one SheetItem as item; the data class copy method can
 * produce a variant with a different item.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

data class ShowOfflineTaskSheet(
    val item: SheetItem,
) : MainViewModelState()
