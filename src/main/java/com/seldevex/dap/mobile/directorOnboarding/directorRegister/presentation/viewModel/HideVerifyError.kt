/*
 * Published when the field check passes, clearing earlier field errors.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorRegister.presentation.viewModel

data object HideVerifyError : DirectorRegisterViewModelState()
