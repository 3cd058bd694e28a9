/*
 * Project wizard state carrying the start-photo name to display.
 */
package com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel

data class SetupPhotoStart(val name: String) : ProjectViewModelState()
