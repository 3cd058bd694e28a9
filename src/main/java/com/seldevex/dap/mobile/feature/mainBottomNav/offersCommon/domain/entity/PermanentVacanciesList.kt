package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.PermanentVacancyItem

/**
 * A full page of permanent vacancies, so more may follow.
 */
data class PermanentVacanciesList(val items: List<PermanentVacancyItem>) : PermanentVacancyEntity()
