/*
 * A NewVacancyViewModelState value carrying a required, non-null minimum ZonedDateTime.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.viewModel

import java.time.ZonedDateTime

internal data class ShowEndDateDialog(val minDate: ZonedDateTime) : NewVacancyViewModelState()
