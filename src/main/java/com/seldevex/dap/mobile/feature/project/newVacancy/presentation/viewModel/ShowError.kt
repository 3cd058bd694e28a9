/*
 * New-vacancy state carrying an error message for the screen to show.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.viewModel

data class ShowError(val message: String) : NewVacancyViewModelState()
