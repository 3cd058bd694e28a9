package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.viewModel

internal fun NewVacancyViewModel.applyStartDateSetup() {
    if (needSetStart) state.value = SetupStartDate(selectedDate)
    if (needSetEnd) state.value = SetupEndDate(endTime)

    // Always emitted after the conditional ones, so observers finish on the selected dates.
    _state.value = SetupStartDate(selectedDate)
    _state.value = SetupEndDate(selectedEndDate)

    _state.value = ChangeDaysEnabled(false)
}
