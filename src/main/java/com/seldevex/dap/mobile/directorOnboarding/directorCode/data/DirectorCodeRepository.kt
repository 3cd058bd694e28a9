/*
 * Verifies a director code through the login controller and turns the network outcome into a
 * domain verify state. verifyCode switches to the injected coroutine context before calling the
 * controller, so the caller's own dispatcher is not used for the request, then hands any error to
 * checkError. checkError maps an HTTP NotFound to the wrong-code state and every other error type
 * to a generic error carrying the network message.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorCode.data

import com.seldevex.dap.mobile.directorOnboarding.directorCode.IDirectorCodeRepository
import com.seldevex.dap.mobile.directorOnboarding.directorCode.domain.entity.DirectorCodeError
import com.seldevex.dap.mobile.directorOnboarding.directorCode.domain.entity.DirectorCodeVerifyState
import com.seldevex.dap.mobile.directorOnboarding.directorCode.domain.entity.DirectorCodeVerifySuccess
import com.seldevex.dap.mobile.directorOnboarding.directorCode.domain.entity.DirectorWrongCodeError
import com.seldevex.dap.mobile.network.controller.login.ILoginController
import com.seldevex.dap.mobile.network.controller.login.entity.LoginNetworkError
import com.seldevex.dap.mobile.network.controller.login.entity.LoginNetworkSuccess
import com.seldevex.dap.mobile.network.entity.NetworkDirectorCodeData
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import javax.inject.Inject

class DirectorCodeRepository @Inject constructor(
    private val coroutinesContext: CoroutineContext,
    private val loginController: ILoginController
) : IDirectorCodeRepository {

    /**
     * A NotFound response is read as an unknown code; any other HttpError value yields a
     * DirectorCodeError holding state.message.
     */
    private fun checkError(state: LoginNetworkError) : DirectorCodeVerifyState {
        return when ( state.type ) {
            HttpError.NotFound -> DirectorWrongCodeError
            else -> DirectorCodeError(state.message)
        }
    }

    override suspend fun verifyCode(code: NetworkDirectorCodeData): DirectorCodeVerifyState {
        return withContext(coroutinesContext) {
            // The when is used as an expression with no else branch, so these two cases must cover
            // every result the controller can return.
            when ( val entity = loginController.verifyDirectorCode(code) ) {
                is LoginNetworkError -> checkError(entity)
                LoginNetworkSuccess -> DirectorCodeVerifySuccess
            }
        }

    }
}
