/*
 * Publishes the end time and a time comment from the interactor, using the current moment for
 * whichever bound is null.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.viewModel

import java.time.ZonedDateTime

internal fun NewVacancyViewModel.applyEndTimeSetup() {
    _state.value = SetupEndTime(endTime)
    _state.value = SetupTimeComment(
        interactor.getComment(
            startTime ?: ZonedDateTime.now(),
            endTime ?: ZonedDateTime.now(),
        ),
    )
}
