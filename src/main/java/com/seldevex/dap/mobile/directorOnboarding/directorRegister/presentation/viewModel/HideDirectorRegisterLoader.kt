/*
 * Published once the registration call returns, on both success and error.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorRegister.presentation.viewModel

data object HideDirectorRegisterLoader : DirectorRegisterViewModelState()
