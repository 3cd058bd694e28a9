package com.seldevex.dap.mobile.feature.vacancy.confirm.presentation.viewModel

/**
 * Emitted only in change mode, right after SetupDetails.
 */
data object SetupChangeMode : CreateVacancyConfirmViewModelState()
