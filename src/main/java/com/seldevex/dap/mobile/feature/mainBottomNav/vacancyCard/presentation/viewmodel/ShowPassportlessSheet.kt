/*
 * View-model state wrapping one sheet item; @Immutable asks Compose to treat it as never changing
 * after creation.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

@Immutable
@Stable
data class ShowPassportlessSheet(
    val item: SheetItem
): VacancyCardViewModelState()
