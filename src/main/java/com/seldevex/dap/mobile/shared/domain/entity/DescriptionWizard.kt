/*
 * Pairs an ordered list of description wizard steps with project contacts.
 */
package com.seldevex.dap.mobile.shared.domain.entity

data class DescriptionWizard(
    private var steps: List<DescriptionWizardStep>,
    private var contacts: ProjectContacts,
)
