/*
 * Tells the new-vacancy screen to hide its loading indicator; carries no data.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.viewModel

data object HideLoader : NewVacancyViewModelState()
