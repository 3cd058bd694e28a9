/*
 * Asks the view to show the dialog confirming the wizard's cancellation.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.presentation.viewModel

data object ShowCancelDialog : ProjectDescriptionWizardViewModelState()
