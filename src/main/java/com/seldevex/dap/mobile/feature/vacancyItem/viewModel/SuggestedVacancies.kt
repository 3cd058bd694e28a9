/*
 * Carries a List of VacancyShort as one VacancyItemViewModelState case.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyShort

data class SuggestedVacancies(
    val vacancies: List<VacancyShort>
) : VacancyItemViewModelState()
