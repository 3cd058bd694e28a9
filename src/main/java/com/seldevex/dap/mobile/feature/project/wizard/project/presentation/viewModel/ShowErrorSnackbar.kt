/*
 * Project wizard state carrying an error message meant for a snackbar.
 */
package com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel

data class ShowErrorSnackbar(val message: String) : ProjectViewModelState()
