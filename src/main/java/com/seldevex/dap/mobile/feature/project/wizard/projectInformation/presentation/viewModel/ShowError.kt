/*
 * Project information state carrying an error message for the screen.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectInformation.presentation.viewModel

data class ShowError(val message: String) : ProjectInformationViewModelState()
