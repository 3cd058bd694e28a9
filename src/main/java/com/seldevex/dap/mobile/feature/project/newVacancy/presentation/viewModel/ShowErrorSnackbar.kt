/*
 * New-vacancy state carrying an error message meant for a snackbar.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.viewModel

data class ShowErrorSnackbar(val message: String) : NewVacancyViewModelState()
