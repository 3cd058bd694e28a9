/*
 * View-model state that carries whether the save action is enabled.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.viewModel

data class ChangeSaveEnabled(val enabled: Boolean): NewVacancyViewModelState()
