/*
 * Wizard state asking the step screen to show a phone error for type.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.presentation.viewModel

data class ShowPhoneError(val type: String) : ProjectDescriptionWizardViewModelState()
