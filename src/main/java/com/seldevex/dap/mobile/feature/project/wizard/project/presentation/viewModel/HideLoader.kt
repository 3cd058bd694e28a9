/*
 * Tells the project wizard screen to hide its loading indicator.
 */
package com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel

data object HideLoader : ProjectViewModelState()
