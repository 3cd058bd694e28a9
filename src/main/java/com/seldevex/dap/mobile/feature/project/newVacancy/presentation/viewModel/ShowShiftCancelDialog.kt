/*
 * A NewVacancyViewModelState value carrying a single required fromProjects Boolean flag.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.viewModel

internal data class ShowShiftCancelDialog(val fromProjects: Boolean) : NewVacancyViewModelState()
