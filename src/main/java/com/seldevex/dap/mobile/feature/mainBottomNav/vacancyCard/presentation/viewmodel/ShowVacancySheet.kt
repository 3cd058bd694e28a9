/*
 * Wraps one sheet item for display; equality follows the item's own equals implementation.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

@Immutable
@Stable
data class ShowVacancySheet(
    val item: SheetItem
): VacancyCardViewModelState()
