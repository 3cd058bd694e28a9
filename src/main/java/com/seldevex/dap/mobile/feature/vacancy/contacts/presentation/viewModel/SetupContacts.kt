/*
 * A state that carries the name and phone the screen should show.
 */
package com.seldevex.dap.mobile.feature.vacancy.contacts.presentation.viewModel

data class SetupContacts(
    val name: String,
    val phone: String
): VacancyContactsViewModelState()
