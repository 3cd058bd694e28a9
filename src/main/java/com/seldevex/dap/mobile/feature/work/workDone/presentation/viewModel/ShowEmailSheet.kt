/*
 * State asking the screen to show an email bottom sheet item.
 */
package com.seldevex.dap.mobile.feature.work.workDone.presentation.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

data class ShowEmailSheet(val item: SheetItem) : WorkDoneViewModelState()
