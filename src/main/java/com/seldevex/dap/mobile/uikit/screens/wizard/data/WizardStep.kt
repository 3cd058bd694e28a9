/*
 * Models wizard steps as a sealed hierarchy, so a `when` over its two data subclasses can be
 * exhaustive; both share position, title, text, button and a string typeValue.
 */
package com.seldevex.dap.mobile.uikit.screens.wizard.data

sealed class WizardStep {
    abstract val position: Int
    abstract val typeValue: String
    abstract val title: String
    abstract val text: String
    abstract val button: String

    /**
     * Contacts step adds hints and current values for a name and a phone; typeValue must be
     * passed, and other fields default to empty or zero.
     */
    data class WizardStepContacts(
        override val position: Int = 0,
        val type: WizardStepType = WizardStepType.Contacts,
        override val typeValue: String,
        override val title: String = "",
        override val text: String = "",
        override val button: String = "",
        val hintName: String = "",
        val hintPhone: String = "",
        val name: String = "",
        val phone: String = "",
    ) : WizardStep()

    /**
     * Default step requires both typeValue and hint, while subtext defaults to empty.
     */
    data class WizardStepDefault(
        override val position: Int = 0,
        val type: WizardStepType = WizardStepType.Default,
        override val typeValue: String,
        override val title: String = "",
        override val text: String = "",
        override val button: String = "",
        val hint: String,
        val subtext: String = "",
    ) : WizardStep()
}
