/*
 * Tells the view to move to the wizard's final step.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.presentation.viewModel

data object ShowLastStep : ProjectDescriptionWizardViewModelState()
