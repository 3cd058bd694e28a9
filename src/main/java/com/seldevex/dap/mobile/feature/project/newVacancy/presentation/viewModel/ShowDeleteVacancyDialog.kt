/*
 * New-vacancy state asking to show the delete dialog with this text.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.viewModel

data class ShowDeleteVacancyDialog(val text: String) : NewVacancyViewModelState()
