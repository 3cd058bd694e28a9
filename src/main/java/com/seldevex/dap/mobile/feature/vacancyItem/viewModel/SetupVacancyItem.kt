/*
 * Wraps a single DetailedVacancyItem so it can be emitted as a VacancyItemViewModelState.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.DetailedVacancyItem

data class SetupVacancyItem(
    val item: DetailedVacancyItem
) : VacancyItemViewModelState()
