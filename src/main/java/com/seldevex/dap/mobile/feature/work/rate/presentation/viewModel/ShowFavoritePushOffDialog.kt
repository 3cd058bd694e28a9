/*
 * Data class state over one SheetItem, compared through that item.
 */
package com.seldevex.dap.mobile.feature.work.rate.presentation.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

data class ShowFavoritePushOffDialog(val sheetItem: SheetItem): RateViewModelState()
