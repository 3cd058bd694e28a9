/*
 * CreateVacancyConfirmViewModelState carrying an error message for the confirmation screen.
 */
package com.seldevex.dap.mobile.feature.vacancy.confirm.presentation.viewModel

data class ShowError(val message: String) : CreateVacancyConfirmViewModelState()
