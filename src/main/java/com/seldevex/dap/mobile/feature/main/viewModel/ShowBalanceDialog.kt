/*
 * State event wrapping the SheetItem for the balance dialog.
 */
package com.seldevex.dap.mobile.feature.main.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

internal data class ShowBalanceDialog(val item: SheetItem) : MainViewModelState()
