/*
 * Task-card state carrying one SheetTaskRateItem, and equality compares only that item.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.SheetTaskRateItem

internal data class ShowRateSheet(val item: SheetTaskRateItem) : TasksCardViewModelState()
