/*
 * WithdrawViewModelState case carrying one SheetItem; data-class equality compares by that item.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

data class ShowSheet(val item: SheetItem): WithdrawViewModelState()
