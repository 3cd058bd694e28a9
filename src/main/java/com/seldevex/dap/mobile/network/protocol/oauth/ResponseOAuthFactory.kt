/*
 * Turns Retrofit responses from login and registration calls into result entities. Tokens and the
 * external id are read from response headers rather than the body, and updateOauthState wraps them
 * without storing them. The injected errorFactory decodes error bodies and thrown failures into a
 * type and a message.
 */
package com.seldevex.dap.mobile.network.protocol.oauth

import com.seldevex.dap.mobile.core.auth.entity.OAuth
import com.seldevex.dap.mobile.core.auth.entity.OAuthEmpty
import com.seldevex.dap.mobile.core.auth.entity.OAuthEntity
import com.seldevex.dap.mobile.core.auth.entity.OAuthUnknownError
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.network.IResponseOAuthFactory
import com.seldevex.dap.mobile.network.controller.login.entity.UserRegisterAuthError
import com.seldevex.dap.mobile.network.controller.login.entity.UserRegisterAuthNetworkEntity
import com.seldevex.dap.mobile.network.controller.login.entity.UserRegisterAuthSuccess
import com.seldevex.dap.mobile.network.controller.profile.entity.UserAuthNetworkEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.UserAuthNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserAuthNetworkSuccess
import com.seldevex.dap.mobile.network.entity.NetworkUserActivationData
import com.seldevex.dap.mobile.network.entity.NetworkUserData
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory
import retrofit2.Response
import timber.log.Timber
import java.util.concurrent.CancellationException
import javax.inject.Inject

class ResponseOAuthFactory @Inject constructor(private val errorFactory: INetworkErrorFactory) :
        IResponseOAuthFactory {

    companion object {
        private const val ERROR_AUTH_ACCESS = "OAuth failed, accessToken null or empty"
        private const val ERROR_AUTH_REFRESH = "OAuth failed, refreshToken null or empty"
    }

    /**
     * Both tokens must be non-blank to form OAuth. Otherwise both warnings are logged whichever
     * token is missing, e.g. access "a" with refresh "" logs two lines, and OAuthEmpty is
     * returned.
     */
    private fun updateOauthState(accessToken: String?, refreshToken: String?): OAuthEntity {
        return when {
            !accessToken.isNullOrBlank() && !refreshToken.isNullOrBlank() -> {
                OAuth(accessToken, refreshToken)
            }
            !accessToken.isNullOrBlank() && !refreshToken.isNullOrBlank() -> {
                OAuthUnknownError
            }
            else -> {
                Timber.w("$ERROR_AUTH_ACCESS %s", LogsTypes.NetworkAuthRefreshFail)
                Timber.w("$ERROR_AUTH_REFRESH %s", LogsTypes.NetworkAuthRefreshFail)
                OAuthEmpty
            }
        }
    }

    /**
     * Headers are read before the status check, so an error result still carries whatever tokens
     * and external id the server sent. A missing external_id becomes an empty string.
     */
    override suspend fun processAuthRequest(
        networkCall: suspend () -> Response<NetworkUserData>
    ): UserAuthNetworkEntity {
        return try {
            val response = networkCall()

            val externalId = response.headers()["external_id"]
            val accessToken = response.headers()["access_token"]
            val refreshToken = response.headers()["refresh_token"]

            val userExternalId = externalId ?: ""
            val tokens = updateOauthState(accessToken, refreshToken)

            if (response.isSuccessful) {
                val userResponse = response.body()
                // A successful response with no body still counts as success and uses a default
                // NetworkUserData.
                val userEntity = userResponse ?: NetworkUserData()
                UserAuthNetworkSuccess(userEntity, tokens, userExternalId)
            } else {
                val rawError = response.errorBody()?.string() ?: ""
                val networkError = errorFactory.getNetworkError(rawError, response.code())
                UserAuthNetworkError(
                    networkError.type,
                    networkError.errorMessage,
                    tokens, userExternalId)
            }
        } catch (cancellation: CancellationException) {
            // Coroutine cancellation is rethrown so that it propagates instead of becoming an
            // error result.
            throw cancellation
        } catch (throwable: Throwable) {
            // Any other failure, such as a network exception, yields an error with OAuthEmpty and
            // an empty external id.
            Timber.e(throwable, throwable.message, LogsTypes.NetworkGeneric)
            val error = errorFactory.getNetworkError(throwable)
            UserAuthNetworkError(error.type, error.errorMessage, OAuthEmpty, "")
        }
    }

    /**
     * Unlike login, tokens are read only from successful responses, and error results carry none.
     */
    override suspend fun processRegisterRequest(networkCall: suspend () -> Response<NetworkUserActivationData>): UserRegisterAuthNetworkEntity {
        return try {
            val response = networkCall()

            if (response.isSuccessful) {
                // A success without a body is reported as a Tech error with an empty message.
                val body = response.body() ?: return UserRegisterAuthError(HttpError.Tech, "")
                val accessToken = response.headers()["access_token"]
                val refreshToken = response.headers()["refresh_token"]
                val tokens = updateOauthState(accessToken, refreshToken)
                UserRegisterAuthSuccess(body, tokens)
            } else {
                val rawError = response.errorBody()?.string() ?: ""
                val networkError = errorFactory.getNetworkError(rawError, response.code())
                UserRegisterAuthError(networkError.type, networkError.errorMessage)
            }
        } catch (throwable: Throwable) {
            // Any throwable from the call or from reading the error body is logged and mapped to
            // UserRegisterAuthError.
            Timber.e(throwable, throwable.message, LogsTypes.NetworkGeneric)
            val error = errorFactory.getNetworkError(throwable)
            UserRegisterAuthError(error.type, error.errorMessage)
        }
    }
}
