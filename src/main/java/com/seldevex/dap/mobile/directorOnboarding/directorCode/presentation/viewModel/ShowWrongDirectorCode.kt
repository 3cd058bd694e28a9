/*
 * State published when the interactor rejects the code as wrong.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorCode.presentation.viewModel

data object ShowWrongDirectorCode : DirectorCodeViewModelState()
