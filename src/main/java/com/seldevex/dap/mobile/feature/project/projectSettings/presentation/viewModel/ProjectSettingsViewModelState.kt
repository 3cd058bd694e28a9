/*
 * Closed set of states that the project settings view model publishes.
 */
package com.seldevex.dap.mobile.feature.project.projectSettings.presentation.viewModel

sealed class ProjectSettingsViewModelState
