/*
 * Publishes both times and a time comment from the interactor.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.viewModel

import java.time.ZonedDateTime

internal fun NewVacancyViewModel.applyStartTimeSetup() {
    _state.value = SetupStartTime(startTime)
    _state.value = SetupEndTime(endTime)

    // Without an end time the comment is blank, and a missing start time falls back to now.
    val comment = if (endTime != null) {
        interactor.getComment(
            startTime ?: ZonedDateTime.now(),
            endTime ?: ZonedDateTime.now(),
        )
    } else {
        ""
    }
    _state.value = SetupTimeComment(comment)
}
