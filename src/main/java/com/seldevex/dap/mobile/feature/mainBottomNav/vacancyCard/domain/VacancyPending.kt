/*
 * Pending card state; holds the VacancyCardItem together with the pending status.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.domain

import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardItem

data class VacancyPending(val item: VacancyCardItem) : VacancyState()
