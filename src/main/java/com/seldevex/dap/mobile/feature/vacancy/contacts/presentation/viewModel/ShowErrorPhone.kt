/*
 * A state for when the formatted phone fails the interactor's check.
 */
package com.seldevex.dap.mobile.feature.vacancy.contacts.presentation.viewModel

data object ShowErrorPhone: VacancyContactsViewModelState()
