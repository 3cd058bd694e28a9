/*
 * The error outcome of DirectorDataState maps each DirectorRegisterErrorData key to a Boolean
 * flag, and each key holds at most one entry.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorRegister.domain.entity

import com.seldevex.dap.mobile.directorOnboarding.directorRegister.presentation.view.data.DirectorRegisterErrorData

data class DirectorErrorState(
    val errors: Map<DirectorRegisterErrorData, Boolean>
) : DirectorDataState()
