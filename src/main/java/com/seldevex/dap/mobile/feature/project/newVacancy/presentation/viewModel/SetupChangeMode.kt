/*
 * Data-less update; as a data object it has one instance and a readable toString.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.viewModel

data object SetupChangeMode : NewVacancyViewModelState()
