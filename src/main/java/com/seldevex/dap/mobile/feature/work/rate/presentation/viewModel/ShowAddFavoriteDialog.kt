/*
 * State holding a single SheetItem, equal when the items are equal.
 */
package com.seldevex.dap.mobile.feature.work.rate.presentation.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

data class ShowAddFavoriteDialog(val sheetItem: SheetItem): RateViewModelState()
