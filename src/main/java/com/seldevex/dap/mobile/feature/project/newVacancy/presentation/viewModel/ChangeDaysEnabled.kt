/*
 * View-model state that carries whether the days input is enabled.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.viewModel

data class ChangeDaysEnabled(val enabled: Boolean): NewVacancyViewModelState()
