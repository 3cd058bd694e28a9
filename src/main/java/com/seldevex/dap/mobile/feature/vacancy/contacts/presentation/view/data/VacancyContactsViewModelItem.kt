/*
 * Holds the display strings for the contacts screen; every field defaults to an empty string.
 */
package com.seldevex.dap.mobile.feature.vacancy.contacts.presentation.view.data

data class VacancyContactsViewModelItem(
    val title: String = "",
    val text: String = "",
    val button: String = "",
    val nameHint: String = "",
    val phoneHint: String = ""
)
