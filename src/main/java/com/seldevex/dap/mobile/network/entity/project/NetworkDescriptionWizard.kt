/*
 * Groups the wizard steps with one contact entry, and both default to empty values.
 */
package com.seldevex.dap.mobile.network.entity.project

data class NetworkDescriptionWizard(
    val steps: List<NetworkDescriptionWizardStep> = emptyList(),
    val contacts: NetworkProjectContacts = NetworkProjectContacts()
)
