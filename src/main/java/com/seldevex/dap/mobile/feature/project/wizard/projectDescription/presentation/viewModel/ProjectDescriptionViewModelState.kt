/*
 * Root sealed type for the states the description view model publishes.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescription.presentation.viewModel

sealed class ProjectDescriptionViewModelState
