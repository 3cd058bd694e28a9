/*
 * Tells the director-selection screen to hide its loading indicator.
 */
package com.seldevex.dap.mobile.feature.project.projectSelectDirector.presentation.viewModel

data object HideLoader : ProjectSelectDirectorViewModelState()
