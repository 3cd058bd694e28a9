/*
 * Unauthorized card state; carries the card item like the other item-bearing states.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.domain

import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardItem

data class VacancyUnauthorized(val item: VacancyCardItem) : VacancyState()
