/*
 * A NewVacancyViewModelState value carrying a non-null comment string, possibly empty.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.viewModel

internal data class SetupTimeComment(val comment: String) : NewVacancyViewModelState()
