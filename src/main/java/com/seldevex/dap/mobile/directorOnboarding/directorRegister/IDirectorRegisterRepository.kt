/*
 * Declares the data-layer call that sends a director registration request, keyed by a uuid string,
 * and returns the outcome as a DirectorRegisterState.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorRegister

import com.seldevex.dap.mobile.directorOnboarding.directorRegister.domain.entity.DirectorRegisterState
import com.seldevex.dap.mobile.network.entity.NetworkDirectorRegisterData

interface IDirectorRegisterRepository {
    suspend fun registerDirector(
        uuid: String,
        request: NetworkDirectorRegisterData
    ) : DirectorRegisterState
}
