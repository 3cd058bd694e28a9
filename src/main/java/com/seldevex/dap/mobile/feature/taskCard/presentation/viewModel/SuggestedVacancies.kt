/*
 * Task-card state wrapping a list of VacancyShort; equality compares the lists element by element.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyShort

internal data class SuggestedVacancies(val vacancies: List<VacancyShort>) : TasksCardViewModelState()
