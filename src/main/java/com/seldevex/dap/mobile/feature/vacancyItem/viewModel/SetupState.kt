/*
 * Carries a VacancyState and the hasRejection flag as one VacancyItemViewModelState case.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.viewModel

import com.seldevex.dap.mobile.core.domain.entity.enums.VacancyState

data class SetupState(
    val state: VacancyState,
    val hasRejection: Boolean
) : VacancyItemViewModelState()
