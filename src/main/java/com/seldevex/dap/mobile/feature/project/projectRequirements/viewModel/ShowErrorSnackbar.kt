/*
 * UI state carrying an error message to be shown as a snackbar.
 */
package com.seldevex.dap.mobile.feature.project.projectRequirements.viewModel

class ShowErrorSnackbar(val message: String): ProjectRequirementsViewModelState()
