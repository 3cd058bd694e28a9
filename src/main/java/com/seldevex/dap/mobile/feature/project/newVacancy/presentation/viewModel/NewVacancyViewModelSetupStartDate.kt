/*
 * Publishes the start and end dates, first emitting flag-gated updates when needSetStart or
 * needSetEnd hold, then disables day selection.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.viewModel

internal fun NewVacancyViewModel.applyStartDateSetup() {
    if (needSetStart) _state.value = SetupStartDate(selectedDate)
    if (needSetEnd) _state.value = SetupEndDate(endTime)

    _state.value = SetupStartDate(selectedDate)
    _state.value = SetupEndDate(selectedEndDate)

    _state.value = ChangeDaysEnabled(false)
}
