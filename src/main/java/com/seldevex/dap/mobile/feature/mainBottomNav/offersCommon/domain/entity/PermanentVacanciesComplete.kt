package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.PermanentVacancyItem

/**
 * The last page of permanent vacancies.
 */
data class PermanentVacanciesComplete(val items: List<PermanentVacancyItem>) : PermanentVacancyEntity()
