/*
 * Root type of the states the confirm view model emits to its screen.
 */
package com.seldevex.dap.mobile.feature.vacancy.confirm.presentation.viewModel

sealed class CreateVacancyConfirmViewModelState
