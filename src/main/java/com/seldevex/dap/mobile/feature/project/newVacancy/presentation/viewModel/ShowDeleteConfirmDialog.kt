/*
 * A field-less NewVacancyViewModelState singleton, so every use compares equal.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.viewModel

internal data object ShowDeleteConfirmDialog : NewVacancyViewModelState()
