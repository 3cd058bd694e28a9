/*
 * Declares the director registration logic used by the screen: a synchronous check of the form
 * fields, a logout, and a suspending registration call that reports its outcome as a state.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorRegister

import com.seldevex.dap.mobile.directorOnboarding.directorRegister.domain.entity.DirectorDataState
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.domain.entity.DirectorRegisterState

interface IDirectorRegisterInteractor {
    fun checkDirectorState(
        name: String,
        surname: String,
        email: String,
        job: String
    ): DirectorDataState

    fun logout()

    suspend fun registerDirector(
        name: String,
        surname: String,
        email: String,
        shop: String,
        job: String
    ): DirectorRegisterState
}
