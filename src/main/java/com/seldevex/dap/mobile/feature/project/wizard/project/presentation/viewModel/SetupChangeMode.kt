/*
 * State for change mode, carrying the vacancy count and vacancy amount.
 */
package com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel

data class SetupChangeMode(
    val countOfVacancies: Int,
    val amountVacancy: Int
    ): ProjectViewModelState()
