/*
 * A state for when only one of name or phone is filled.
 */
package com.seldevex.dap.mobile.feature.vacancy.contacts.presentation.viewModel

data object ShowErrorEmpty: VacancyContactsViewModelState()
