/*
 * Dialog state; the view model passes goToMain as action after a change succeeds.
 */
package com.seldevex.dap.mobile.feature.vacancy.confirm.presentation.viewModel

data class ShowAcceptDialog(
    val message: String,
    val hasNegative: Boolean,
    val action: () -> Unit
) : CreateVacancyConfirmViewModelState()
