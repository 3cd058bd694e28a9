/*
 * Carries an end date that may be null, as when the request has none.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.viewModel

import java.time.ZonedDateTime

data class SetupEndDate(
    val date: ZonedDateTime?,
) : NewVacancyViewModelState()
