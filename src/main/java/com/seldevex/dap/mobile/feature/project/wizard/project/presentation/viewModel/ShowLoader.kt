/*
 * Data-free singleton state telling the screen to show a loading indicator.
 */
package com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel

data object ShowLoader : ProjectViewModelState()
