/*
 * RequestsVacancyViewModelState carrying an error message for the shift details screen.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.viewModel

internal data class ShowError(val message: String) : RequestsVacancyViewModelState()
