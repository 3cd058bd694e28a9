/*
 * Same shape as ShowSheet, but here the SheetState field is named state rather than type.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.state.SheetState

internal data class ShowTaskSheet(val item: SheetItem, val state: SheetState) : TasksCardViewModelState()
