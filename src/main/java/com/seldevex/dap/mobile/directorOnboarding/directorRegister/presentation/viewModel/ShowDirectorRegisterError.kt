/*
 * View state telling the register screen to show message as an error.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorRegister.presentation.viewModel

data class ShowDirectorRegisterError(val message: String) : DirectorRegisterViewModelState()
