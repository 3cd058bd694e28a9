/*
 * Carries a count, which the request setup fills from the request's executor count.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.viewModel

data class SetupCount(
    val count: Int,
) : NewVacancyViewModelState()
