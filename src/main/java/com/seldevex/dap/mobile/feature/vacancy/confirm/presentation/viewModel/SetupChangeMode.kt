package com.seldevex.dap.mobile.feature.vacancy.confirm.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.CreateVacancyDetailItem

/**
 * Emitted only in change mode, right after SetupDetails. It carries the same detail rows, so a
 * screen in the background that gets only this last state still shows them.
 */
data class SetupChangeMode(
    val details: List<CreateVacancyDetailItem>
) : CreateVacancyConfirmViewModelState()
