/*
 * Carries the check result as a map from field error key to flag, published when
 * checkDirectorState reports errors.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorRegister.presentation.viewModel

import com.seldevex.dap.mobile.directorOnboarding.directorRegister.presentation.view.data.DirectorRegisterErrorData

data class ShowVerifyError(
    val errors: Map<DirectorRegisterErrorData, Boolean>
) : DirectorRegisterViewModelState()
