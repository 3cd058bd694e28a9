/*
 * Carries the step list the view should show once the wizard's description is prepared.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.presentation.viewModel

import com.seldevex.dap.mobile.uikit.screens.wizard.data.WizardStep

data class SetupDescription(val description: List<WizardStep>) :
    ProjectDescriptionWizardViewModelState()
