/*
 * Suggested-vacancies success wrapping a VacancyShort list; the type still allows that list to be
 * empty.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyShort

data class SuggestedVacanciesSuccess(val vacancies: List<VacancyShort>): SuggestedVacanciesEntity()
