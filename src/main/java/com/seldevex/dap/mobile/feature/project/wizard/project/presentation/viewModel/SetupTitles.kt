/*
 * State carrying the title and subtitle strings to display.
 */
package com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel

data class SetupTitles(
    val title: String,
    val subtitle: String
) : ProjectViewModelState()
