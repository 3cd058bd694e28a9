/*
 * Carries days text, which the end-date setup publishes as an empty string.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.viewModel

data class SetupDaysOfWeek(
    val days: String,
) : NewVacancyViewModelState()
