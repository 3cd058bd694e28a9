package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.viewModel

import java.time.ZonedDateTime

internal fun NewVacancyViewModel.applyEndTimeSetup() {
    state.value = SetupEndTime(endTime)
    // A missing start or end time falls back to the current moment.
    state.value = SetupTimeComment(
        interactor.getComment(
            startTime ?: ZonedDateTime.now(),
            endTime ?: ZonedDateTime.now(),
        ),
    )
}
