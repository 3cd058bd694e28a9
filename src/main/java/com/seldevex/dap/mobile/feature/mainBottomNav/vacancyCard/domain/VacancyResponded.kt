/*
 * Responded card state; keeps the card item together with the responded status.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.domain

import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardItem

data class VacancyResponded(val item: VacancyCardItem): VacancyState()
