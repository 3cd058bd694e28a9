/*
 * Published as the registration coroutine starts, before the interactor call.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorRegister.presentation.viewModel

data object ShowDirectorRegisterLoader : DirectorRegisterViewModelState()
