/*
 * Success subtype of VacancyEntity carrying a DetailedPermanentVacancyItem rather than a
 * ready-made card item.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.domain

import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.DetailedPermanentVacancyItem

data class VacancySuccessEntity(val item: DetailedPermanentVacancyItem) : VacancyEntity()
