/*
 * View state telling the code screen to show message as an error.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorCode.presentation.viewModel

data class ShowDirectorCodeError(val message: String) : DirectorCodeViewModelState()
