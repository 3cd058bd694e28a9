/*
 * State asking the screen to show the payment info sheet item.
 */
package com.seldevex.dap.mobile.feature.work.workDone.presentation.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

data class ShowPaymentInfoDialog(val item: SheetItem) : WorkDoneViewModelState()
