/*
 * A data object state variant with no fields, so every use shares the same instance.
 */
package com.seldevex.dap.mobile.feature.vacancy.confirm.presentation.viewModel

data object ShowLoader : CreateVacancyConfirmViewModelState()
