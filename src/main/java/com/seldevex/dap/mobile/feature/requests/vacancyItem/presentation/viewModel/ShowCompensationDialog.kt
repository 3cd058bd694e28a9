/*
 * State wrapping one SheetItem, the only data this dialog state carries.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

internal data class ShowCompensationDialog(
    val item: SheetItem,
) : RequestsVacancyViewModelState()
