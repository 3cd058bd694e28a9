/*
 * Closed set of one-shot commands the wizard ViewModel sends its view.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.presentation.viewModel

sealed class ProjectDescriptionWizardViewModelState
