/*
 * Sends a director registration through the login controller on an injected coroutine context. It
 * turns the controller's network result into a domain DirectorRegisterState, so callers get no
 * login network types back.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorRegister.data

import com.seldevex.dap.mobile.directorOnboarding.directorRegister.IDirectorRegisterRepository
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.domain.entity.DirectorRegisterError
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.domain.entity.DirectorRegisterState
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.domain.entity.DirectorRegisterSuccess
import com.seldevex.dap.mobile.network.controller.login.ILoginController
import com.seldevex.dap.mobile.network.controller.login.entity.LoginNetworkError
import com.seldevex.dap.mobile.network.controller.login.entity.LoginNetworkSuccess
import com.seldevex.dap.mobile.network.entity.NetworkDirectorRegisterData
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import javax.inject.Inject

class DirectorRegisterRepository @Inject constructor(
    private val coroutinesContext: CoroutineContext,
    private val loginController: ILoginController
) : IDirectorRegisterRepository {
    /**
     * The caller's context is swapped for the injected one only for the duration of this call,
     * then restored.
     */
    override suspend fun registerDirector(
        uuid: String,
        request: NetworkDirectorRegisterData
    ): DirectorRegisterState = withContext(coroutinesContext) {

        // With no else branch, the when covers both result kinds exhaustively, so a new result
        // subtype would stop this compiling until a branch is added. Only the message of an error
        // is kept.
        when (val entity = loginController.registerDirector(uuid, request)) {
            is LoginNetworkError -> DirectorRegisterError(entity.message)
            LoginNetworkSuccess -> DirectorRegisterSuccess
        }
    }

}
