/*
 * Wraps one SheetItem, and equality depends on SheetItem's own equals.
 */
package com.seldevex.dap.mobile.feature.work.rate.presentation.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

data class ShowDeleteAutoFavoriteDialog(val sheetItem: SheetItem): RateViewModelState()
