/*
 * View-model state with no data. As a data object it has value equality and a readable toString.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.viewModel

data object ClearState: NewVacancyViewModelState()
