/*
 * State telling the screen to hide its loading indicator.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorCode.presentation.viewModel

data object HideDirectorCodeLoader : DirectorCodeViewModelState()
