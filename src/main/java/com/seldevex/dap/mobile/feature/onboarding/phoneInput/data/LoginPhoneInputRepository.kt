/*
 * Sends a phone login request on an injected coroutine context and turns the network result into a
 * screen state. loginByMethod builds the request data, picks the recaptcha or plain controller
 * call, and hands that call to login, which maps the error or success entity.
 */
package com.seldevex.dap.mobile.feature.onboarding.phoneInput.data

import com.seldevex.dap.mobile.core.domain.entity.enums.LoginMethod
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.ILoginPhoneInputRepository
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.domain.responseStates.PhoneInputError
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.domain.responseStates.PhoneInputState
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.domain.responseStates.PhoneInputSuccess
import com.seldevex.dap.mobile.network.controller.login.ILoginController
import com.seldevex.dap.mobile.network.controller.login.entity.LoginNetworkSmsEntity
import com.seldevex.dap.mobile.network.controller.login.entity.LoginNetworkSmsError
import com.seldevex.dap.mobile.network.controller.login.entity.LoginNetworkSmsSuccess
import com.seldevex.dap.mobile.network.entity.NetworkLoginData
import com.seldevex.dap.mobile.network.protocol.deprecated.ErrorResponse

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext
import javax.inject.Inject

internal class LoginPhoneInputRepository @Inject constructor(
    private val coroutineContext: CoroutineContext,
    private val loginController: ILoginController,
) : ILoginPhoneInputRepository {
    override suspend fun loginByMethod(
        phone: String,
        method: LoginMethod,
        isRecaptcha: Boolean,
        token: String
    ): PhoneInputState {
        // The request and the mapping of its result both run on the injected context, not on the
        // caller's.
        return withContext(coroutineContext) {
            val param = NetworkLoginData(
                phone = phone,
                method = method.value,
                // An empty token is sent as no token
                token = token.takeIf { !it.isEmpty() },
            )

            // A true isRecaptcha goes to loginV3, otherwise to login. Both get the same request
            // data and the same mapping.
            if (isRecaptcha) {
                login {
                    loginController.loginV3(param)
                }
            } else {
                login {
                    loginController.login(param)
                }
            }
        }
    }

    /**
     * Takes the call as a lambda so both endpoints share one mapping. Exceptions from apiCall are
     * not caught here, so they reach the caller.
     */
    private suspend fun login(apiCall: suspend () -> LoginNetworkSmsEntity): PhoneInputState {
        val result = apiCall()
        // This when has no else branch, so it compiles only while these two are the only subtypes
        // of LoginNetworkSmsEntity.
        return when(result) {
            is LoginNetworkSmsError -> {
                // Only message and retryTime are carried into the ErrorResponse.
                PhoneInputError(ErrorResponse(
                    message = result.message,
                    retryTime = result.retryTime
                ))
            }
            is LoginNetworkSmsSuccess -> {
                // The branch is chosen by type, and isSuccess is passed on as received, so a
                // success state can still hold false.
                PhoneInputSuccess(result.isSuccess, result.message, result.retryTime)
            }
        }
    }
}
