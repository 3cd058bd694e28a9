/*
 * Holds a contact's name and phone, both empty strings by default, and is
 * NetworkDescriptionWizard's default contacts.
 */
package com.seldevex.dap.mobile.network.entity.project

data class NetworkProjectContacts(
    val name: String = "",
    val phone: String = ""
)
