/*
 * Carries address and position text, which the request setup sets to empty strings when missing.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.viewModel

data class SetupAddressAndPosition(
    val address: String,
    val position: String,
) : NewVacancyViewModelState()
