/*
 * Tags which of the two step kinds a wizard step uses.
 */
package com.seldevex.dap.mobile.uikit.screens.wizard.data

enum class WizardStepType {
    Default,
    Contacts,
}
