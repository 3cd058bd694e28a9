/*
 * State wrapping one SheetItem; its equality follows SheetItem's own equals.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

internal data class SetupPhoneEarlyCall(
    val item: SheetItem,
) : TasksCardViewModelState()
