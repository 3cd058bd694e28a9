/*
 * Success card state that wraps the card item to be shown.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.domain

import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardItem

data class VacancySuccess(val item: VacancyCardItem) : VacancyState()
