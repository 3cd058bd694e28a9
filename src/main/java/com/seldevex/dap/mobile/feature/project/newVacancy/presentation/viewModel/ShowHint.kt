/*
 * New-vacancy state carrying a hint message for the screen to show.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.viewModel

data class ShowHint(val message: String) : NewVacancyViewModelState()
