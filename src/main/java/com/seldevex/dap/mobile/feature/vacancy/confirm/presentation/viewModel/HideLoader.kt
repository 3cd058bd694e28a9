/*
 * Data-free CreateVacancyConfirmViewModelState with a single data-object instance.
 */
package com.seldevex.dap.mobile.feature.vacancy.confirm.presentation.viewModel

data object HideLoader : CreateVacancyConfirmViewModelState()
