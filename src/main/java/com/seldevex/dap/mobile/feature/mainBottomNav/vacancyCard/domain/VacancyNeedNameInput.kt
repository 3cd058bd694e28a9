/*
 * Card state that asks for name input and carries the card item alongside it.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.domain

import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardItem

data class VacancyNeedNameInput(val item: VacancyCardItem) : VacancyState()
