/*
 * Project wizard state carrying an error message to show.
 */
package com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel

data class ShowError(val message: String) : ProjectViewModelState()
