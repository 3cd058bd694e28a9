package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.viewModel

import java.time.ZonedDateTime

internal fun NewVacancyViewModel.applyStartTimeSetup() {
    state.value = SetupStartTime(startTime)
    state.value = SetupEndTime(endTime)

    // With no end time the comment is empty; a missing start falls back to now.
    val comment = if (endTime != null) {
        interactor.getComment(
            startTime ?: ZonedDateTime.now(),
            endTime ?: ZonedDateTime.now(),
        )
    } else {
        ""
    }
    state.value = SetupTimeComment(comment)
}
