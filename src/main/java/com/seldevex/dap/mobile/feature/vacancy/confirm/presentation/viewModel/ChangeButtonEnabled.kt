/*
 * A view-model state that tells the screen whether a button is enabled.
 */
package com.seldevex.dap.mobile.feature.vacancy.confirm.presentation.viewModel

data class ChangeButtonEnabled(val enabled: Boolean) : CreateVacancyConfirmViewModelState()
