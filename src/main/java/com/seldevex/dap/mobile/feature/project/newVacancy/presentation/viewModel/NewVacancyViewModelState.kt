/*
 * Base of the sealed hierarchy of updates assigned to the view model's state.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.viewModel

sealed class NewVacancyViewModelState
