/*
 * State published when verification is requested with an empty code.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorCode.presentation.viewModel

data object ShowEmptyDirectorCode : DirectorCodeViewModelState()
