/*
 * TasksViewModelState subtype that wraps a single SheetItem, and its equality and hashing follow
 * that item.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

data class ShowPaymentInfoDialog(
    val item: SheetItem
) : TasksViewModelState()
