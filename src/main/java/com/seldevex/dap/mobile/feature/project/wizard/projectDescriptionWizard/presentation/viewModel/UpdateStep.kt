/*
 * Tells the view a step's text was set. It is sent even when no step matched.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.presentation.viewModel

data object UpdateStep : ProjectDescriptionWizardViewModelState()
