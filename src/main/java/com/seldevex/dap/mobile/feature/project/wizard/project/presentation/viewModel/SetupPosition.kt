/*
 * Project wizard state carrying the position text to display.
 */
package com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel

data class SetupPosition(val position: String) : ProjectViewModelState()
