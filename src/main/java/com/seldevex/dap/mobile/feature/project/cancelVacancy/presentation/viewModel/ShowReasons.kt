/*
 * ViewModel state that hands the cancellation reason list to the screen.
 */
package com.seldevex.dap.mobile.feature.project.cancelVacancy.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyCancellationReason

data class ShowReasons(val items: List<VacancyCancellationReason>) : CancellationReasonViewModelState()
