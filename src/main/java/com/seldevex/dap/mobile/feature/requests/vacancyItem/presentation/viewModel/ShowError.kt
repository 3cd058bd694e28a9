package com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.viewModel

data class ShowError(val message: String) : RequestsVacancyViewModelState()
