/*
 * A MainViewModelState variant wrapping one SheetItem in item, compared by value like the other
 * data classes.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

data class ShowPushSheet(
    val item: SheetItem,
) : MainViewModelState()
