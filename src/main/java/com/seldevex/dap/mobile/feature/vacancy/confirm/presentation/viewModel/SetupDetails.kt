/*
 * Emitted by setup once the interactor has built the vacancy's detail rows.
 */
package com.seldevex.dap.mobile.feature.vacancy.confirm.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.CreateVacancyDetailItem

data class SetupDetails(
    val details: List<CreateVacancyDetailItem>
) : CreateVacancyConfirmViewModelState()
