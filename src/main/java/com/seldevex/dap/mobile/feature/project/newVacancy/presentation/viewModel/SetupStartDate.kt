/*
 * New-vacancy state carrying the start date, which may be null.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.viewModel

import java.time.ZonedDateTime

data class SetupStartDate(val date: ZonedDateTime?) : NewVacancyViewModelState()
