/*
 * Suggested-vacancies success wrapping a VacancyShort list; nothing prevents the list being empty.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.responseStates

import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyShort

data class SuggestedVacanciesSuccess(val vacancies: List<VacancyShort>) : SuggestedVacanciesEntity()
