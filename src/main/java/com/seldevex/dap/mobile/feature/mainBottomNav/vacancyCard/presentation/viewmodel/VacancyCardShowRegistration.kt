package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

/**
 * Shows the registration sheet described by item.
 */
class VacancyCardShowRegistration(val item: SheetItem): VacancyCardViewModelState()
