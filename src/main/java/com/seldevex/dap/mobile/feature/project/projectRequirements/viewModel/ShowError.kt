/*
 * UI state carrying an error message for the view to display.
 */
package com.seldevex.dap.mobile.feature.project.projectRequirements.viewModel

class ShowError(val message: String): ProjectRequirementsViewModelState()
