/*
 * Project wizard state carrying the address text to display.
 */
package com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel

data class SetupAddress(val address: String) : ProjectViewModelState()
