/*
 * State telling the screen to show its loading indicator.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorCode.presentation.viewModel

data object ShowDirectorCodeLoader : DirectorCodeViewModelState()
