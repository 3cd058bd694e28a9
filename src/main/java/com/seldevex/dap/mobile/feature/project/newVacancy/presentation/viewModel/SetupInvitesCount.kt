/*
 * New-vacancy state carrying the invites count already formatted as display text.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.viewModel

data class SetupInvitesCount(val text: String) : NewVacancyViewModelState()
