/*
 * A NewVacancyViewModelState value holding a nullable ZonedDateTime; null means no date.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.viewModel

import java.time.ZonedDateTime

internal data class SetupStartTime(val date: ZonedDateTime?) : NewVacancyViewModelState()
