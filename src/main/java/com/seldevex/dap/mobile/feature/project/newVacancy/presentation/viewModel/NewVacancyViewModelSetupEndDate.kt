/*
 * Disables day-of-week choice when the end date falls on the start date, otherwise rebuilds the
 * choices, then publishes the end date and blank days.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.viewModel

import com.seldevex.dap.mobile.helpers.extensions.checkSameDate

internal fun NewVacancyViewModel.applyEndDateSetup() {
    // A null end date counts as a different day, so days stay enabled.
    if (selectedEndDate?.checkSameDate(selectedDate) == true) {
        clearPossibleDaysOfWeek()
        _state.value = ChangeDaysEnabled(false)
    } else {
        setupPossibleDaysOfWeek()
        _state.value = ChangeDaysEnabled(true)
    }

    _state.value = SetupEndDate(selectedEndDate)
    _state.value = SetupDaysOfWeek("")
}
