/*
 * Director-selection state carrying an error message to show.
 */
package com.seldevex.dap.mobile.feature.project.projectSelectDirector.presentation.viewModel

data class ShowError(val message: String) : ProjectSelectDirectorViewModelState()
