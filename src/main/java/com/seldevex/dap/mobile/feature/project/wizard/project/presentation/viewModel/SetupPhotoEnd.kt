/*
 * Project wizard state carrying the end-photo name to display.
 */
package com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel

data class SetupPhotoEnd(val name: String) : ProjectViewModelState()
