/*
 * Wizard state asking the step screen to show an empty-input error for type.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.presentation.viewModel

data class ShowEmptyError(val type: String) : ProjectDescriptionWizardViewModelState()
