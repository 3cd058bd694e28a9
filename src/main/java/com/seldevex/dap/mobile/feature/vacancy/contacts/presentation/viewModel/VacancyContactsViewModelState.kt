/*
 * The parent type for the states that VacancyContactsViewModel posts through LiveData.
 */
package com.seldevex.dap.mobile.feature.vacancy.contacts.presentation.viewModel

sealed class VacancyContactsViewModelState
