package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

/**
 * Every instance carries the same fixed sheet item, SheetItem.REGISTRATION.
 */
class VacancyCardShowRegistration: VacancyCardViewModelState() {
    val item = SheetItem.REGISTRATION
}
