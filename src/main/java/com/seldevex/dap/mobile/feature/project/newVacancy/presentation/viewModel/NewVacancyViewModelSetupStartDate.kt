package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.viewModel

internal fun NewVacancyViewModel.applyStartDateSetup() {
    if (needSetStart) state.value = SetupStartDate(selectedDate)
    if (needSetEnd) state.value = SetupEndDate(endTime)

    // Always emitted after the conditional ones, so observers finish on the selected dates.
    state.value = SetupStartDate(selectedDate)
    state.value = SetupEndDate(selectedEndDate)

    state.value = ChangeDaysEnabled(false)
}
