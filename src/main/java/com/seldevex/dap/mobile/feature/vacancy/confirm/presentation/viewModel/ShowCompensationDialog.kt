/*
 * A view-model state variant that carries one SheetItem; as a data class, it compares equal by
 * that item.
 */
package com.seldevex.dap.mobile.feature.vacancy.confirm.presentation.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

data class ShowCompensationDialog(
    val item: SheetItem
) : CreateVacancyConfirmViewModelState()
