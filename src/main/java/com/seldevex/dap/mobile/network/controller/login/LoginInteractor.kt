/*
 * Wraps the login repository's Retrofit calls for email checks, phone-code login and confirmation,
 * and registration. Each HTTP response or thrown error becomes a sealed result entity, so no
 * exception reaches callers. Calls that only need a status go through networkRequest, and SMS
 * login calls go through networkSmsRequest; both hand error bodies and exceptions to the error
 * factory. Phone-code confirmation and user registration go through the OAuth response factory,
 * and tokens are written to the auth interactor only when the result carries a concrete OAuth
 * value. Both login calls clear stored tokens before the request is sent.
 */
package com.seldevex.dap.mobile.network.controller.login

import com.seldevex.dap.mobile.core.auth.entity.OAuth
import com.seldevex.dap.mobile.core.auth.entity.OAuthEmpty
import com.seldevex.dap.mobile.core.auth.entity.OAuthError
import com.seldevex.dap.mobile.core.auth.entity.OAuthRequestRefresh
import com.seldevex.dap.mobile.core.auth.entity.OAuthUnknownError
import com.seldevex.dap.mobile.network.IResponseOAuthFactory
import com.seldevex.dap.mobile.network.controller.login.entity.CheckEmailNetworkEntity
import com.seldevex.dap.mobile.network.controller.login.entity.CheckEmailNetworkError
import com.seldevex.dap.mobile.network.controller.login.entity.CheckEmailNetworkSuccess
import com.seldevex.dap.mobile.network.controller.login.entity.LeadNetworkEntity
import com.seldevex.dap.mobile.network.controller.login.entity.LeadNetworkError
import com.seldevex.dap.mobile.network.controller.login.entity.LeadNetworkSuccess
import com.seldevex.dap.mobile.network.controller.login.entity.LoginNetworkEntity
import com.seldevex.dap.mobile.network.controller.login.entity.LoginNetworkError
import com.seldevex.dap.mobile.network.controller.login.entity.LoginNetworkSmsEntity
import com.seldevex.dap.mobile.network.controller.login.entity.LoginNetworkSmsError
import com.seldevex.dap.mobile.network.controller.login.entity.LoginNetworkSmsSuccess
import com.seldevex.dap.mobile.network.controller.login.entity.LoginNetworkSuccess
import com.seldevex.dap.mobile.network.controller.login.entity.UserRegisterAuthError
import com.seldevex.dap.mobile.network.controller.login.entity.UserRegisterAuthSuccess
import com.seldevex.dap.mobile.network.controller.login.entity.UserRegisterDataNetworkEntity
import com.seldevex.dap.mobile.network.controller.login.entity.UserRegisterError
import com.seldevex.dap.mobile.network.controller.login.entity.UserRegisterSuccess
import com.seldevex.dap.mobile.network.controller.profile.entity.UserAuthNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserAuthNetworkSuccess
import com.seldevex.dap.mobile.network.controller.profile.entity.UserDataNetworkEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.UserDataNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserDataNetworkSuccess
import com.seldevex.dap.mobile.network.controller.profile.entity.UserNotFound
import com.seldevex.dap.mobile.network.entity.NetworkDirectorCodeData
import com.seldevex.dap.mobile.network.entity.NetworkDirectorRegisterData
import com.seldevex.dap.mobile.network.entity.NetworkLeadRegisterData
import com.seldevex.dap.mobile.network.entity.NetworkLoginData
import com.seldevex.dap.mobile.network.entity.NetworkPhoneCodeData
import com.seldevex.dap.mobile.network.entity.NetworkSimpleData
import com.seldevex.dap.mobile.network.entity.NetworkSmsSimpleData
import com.seldevex.dap.mobile.network.entity.NetworkUserRegistrationData
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory
import com.seldevex.dap.mobile.network.protocol.oauth.IOAuthInteractor
import retrofit2.Response
import timber.log.Timber
import javax.inject.Inject

internal class LoginInteractor @Inject constructor(
    private val errorFactory: INetworkErrorFactory,
    private val responseOAuthFactory: IResponseOAuthFactory,
    private val repository: ILoginRepository,
    private val authInteractor: IOAuthInteractor,
) : ILoginInteractor {

    companion object {
        /**
         * Fallback retry time for the SMS calls. It is used when a 2xx response has no body or no
         * retryTime, and when the call throws; for example, a thrown timeout yields
         * LoginNetworkSmsError(message, 30).
         */
        private const val DEFAULT_RETRY_TIME = 30
    }

    /**
     * Runs a call whose response body is never read. Any 2xx status gives LoginNetworkSuccess.
     * Otherwise the error body text and the status code go to errorFactory, and the type and
     * message it parses are carried in LoginNetworkError.
     */
    private suspend fun networkRequest(
        networkCall: suspend () -> Response<NetworkSimpleData>
    ): LoginNetworkEntity {
        return try {
            val response = networkCall()

            if (response.isSuccessful) {
                LoginNetworkSuccess
            } else {
                // A missing error body becomes an empty string, so the factory always gets text
                // together with the status code.
                val error = response.errorBody().let { it?.string() ?: "" }
                val errorData = errorFactory.getNetworkError(error, response.code())
                LoginNetworkError(errorData.type, errorData.errorMessage)
            }
        } catch (error: Throwable) {
            // Exceptions thrown by the call are logged and mapped through the throwable overload
            // of the factory, so the method returns an error entity instead of rethrowing.
            Timber.e(error)
            val errorData = errorFactory.getNetworkError(error)
            LoginNetworkError(errorData.type, errorData.errorMessage)
        }
    }

    /**
     * Works like networkRequest but reads the SMS response body, and its results carry a retry
     * time that callers can use.
     */
    private suspend fun networkSmsRequest(
        networkCall: suspend () -> Response<NetworkSmsSimpleData>
    ): LoginNetworkSmsEntity {

        return try {
            val response = networkCall()

            if (response.isSuccessful) {
                // A 2xx response with a null body still yields LoginNetworkSmsSuccess, with
                // isSuccess false, message "" and retryTime 30. A successful status therefore does
                // not imply that isSuccess is true.
                val isSuccess = response.body()?.isSuccess ?: false
                val message = response.body()?.message ?: ""
                val retryTime = response.body()?.retryTime ?: DEFAULT_RETRY_TIME
                LoginNetworkSmsSuccess(isSuccess, message, retryTime)
            } else {
                val error = response.errorBody().let { it?.string() ?: "" }
                val errorData = errorFactory.getNetworkError(error, response.code())
                // On an HTTP error, the retry time comes from the error response parsed by the
                // factory, not from DEFAULT_RETRY_TIME.
                LoginNetworkSmsError(errorData.errorMessage, errorData.errorResponse.retryTime)
            }
        } catch (error: Throwable) {
            Timber.e(error)
            val errorData = errorFactory.getNetworkError(error)
            // A thrown error leaves no response to parse, so the default retry time of 30 is used.
            LoginNetworkSmsError(errorData.errorMessage, DEFAULT_RETRY_TIME)
        }
    }

    /**
     * Only a concrete OAuth value stores the access and refresh tokens and yields the user with
     * the galvenorId. Every other OAuth variant becomes an Auth-typed error whose message is that
     * variant's toString.
     */
    private fun processUserAuthNetworkSuccess(success: UserAuthNetworkSuccess): UserDataNetworkEntity {
        return when (val oauth = success.oauth) {
            is OAuth -> {
                authInteractor.updateTokens(oauth.accessToken, oauth.refreshToken)
                UserDataNetworkSuccess(success.user, success.galvenorId)
            }

            is OAuthEmpty, is OAuthError, is OAuthRequestRefresh, is OAuthUnknownError -> {
                UserDataNetworkError(HttpError.Auth, oauth.toString())
            }
        }
    }

    /**
     * This is the registration counterpart of processUserAuthNetworkSuccess. Tokens are stored
     * only for OAuth, and each other variant becomes UserRegisterError with type Auth.
     */
    private fun processUserAuthSuccess(success: UserRegisterAuthSuccess): UserRegisterDataNetworkEntity {
        return when (val oauth = success.oauth) {
            is OAuth -> {
                authInteractor.updateTokens(oauth.accessToken, oauth.refreshToken)
                UserRegisterSuccess(success.userData)
            }

            is OAuthEmpty, is OAuthError, is OAuthRequestRefresh, is OAuthUnknownError -> {
                UserRegisterError(HttpError.Auth, oauth.toString())
            }
        }
    }

    /**
     * Only the HTTP status is checked, and the body is never read. Every non-2xx response and
     * every thrown error collapse into the same CheckEmailNetworkError, which carries no detail.
     */
    override suspend fun checkEmail(email: String?): CheckEmailNetworkEntity {

        try {
            val response = repository.checkEmail(email)

            if (response.isSuccessful) {
                return CheckEmailNetworkSuccess
            } else {
                return CheckEmailNetworkError
            }
        } catch (error: Throwable) {
            Timber.e(error)
            return CheckEmailNetworkError
        }
    }

    override suspend fun confirmLogin(
        phoneCodeData: NetworkPhoneCodeData?,
        deviceUuid: String?,
    ): UserDataNetworkEntity {
        // processAuthRequest runs the repository call and returns either UserAuthNetworkSuccess or
        // UserAuthNetworkError. The when below handles exactly these two results.
        return when (val result = responseOAuthFactory.processAuthRequest {
            repository.confirmLogin(
                deviceUuid = deviceUuid,
                phoneCodeData = phoneCodeData,
            )
        }) {
            is UserAuthNetworkSuccess -> {
                processUserAuthNetworkSuccess(result)
            }

            is UserAuthNetworkError -> {
                // NotFound is not a plain failure: the phone code was accepted but no user exists.
                // Tokens returned with it are still stored, and galvenorId is passed on in
                // UserNotFound.
                if (result.type == HttpError.NotFound) {
                    if (result.oauth is OAuth) {
                        authInteractor.updateTokens(
                            result.oauth.accessToken,
                            result.oauth.refreshToken
                        )
                    }
                    UserNotFound(result.galvenorId)
                } else {
                    // Error types other than NotFound pass their type and message through
                    // unchanged, and the stored tokens are left as they are.
                    UserDataNetworkError(result.type, result.message)
                }
            }
        }
    }

    override suspend fun login(loginData: NetworkLoginData?): LoginNetworkSmsEntity {
        // Tokens are cleared before the request is sent, so no tokens remain stored even if the
        // login request fails.
        authInteractor.clearTokenWithoutFilters()
        return networkSmsRequest { repository.login(loginData) }
    }

    override suspend fun loginV3(loginData: NetworkLoginData?): LoginNetworkSmsEntity {
        // This is the same flow as login, sent to the repository's V3 endpoint. Tokens are cleared
        // here too before the request.
        authInteractor.clearTokenWithoutFilters()
        return networkSmsRequest { repository.loginV3(loginData) }
    }

    override suspend fun registerDirector(
        uuid: String?,
        data: NetworkDirectorRegisterData?,
    ): LoginNetworkEntity {
        // An empty uuid is passed to the repository as null, so "" becomes null while "abc" is
        // passed unchanged.
        return networkRequest {
            repository.registerDirector(
                if (uuid.isNullOrEmpty()) null else uuid,
                data
            )
        }
    }

    override suspend fun registerLead(
        uuid: String?,
        data: NetworkLeadRegisterData?,
    ): LeadNetworkEntity {

        // Unlike registerDirector, this passes uuid as given, including an empty string. Its
        // errors keep only the message and drop the error type.
        try {
            val response = repository.registerLead(
                uuid,
                data
            )

            if (response.isSuccessful) {
                return LeadNetworkSuccess
            } else {
                val error = response.errorBody().let { it?.string() ?: "" }
                val errorData = errorFactory.getNetworkError(error, response.code())
                return LeadNetworkError(errorData.errorMessage)
            }
        } catch (error: Throwable) {
            Timber.e(error)
            val errorData = errorFactory.getNetworkError(error)
            return LeadNetworkError(errorData.errorMessage)
        }
    }

    override suspend fun registerUser(userData: NetworkUserRegistrationData?): UserRegisterDataNetworkEntity {
        // processRegisterRequest splits the result into UserRegisterAuthSuccess or
        // UserRegisterAuthError. An auth error passes its type and message into UserRegisterError
        // and stores no tokens.
        return when (val result = responseOAuthFactory.processRegisterRequest {
            repository.registerUser(userData)
        }) {
            is UserRegisterAuthSuccess -> {
                processUserAuthSuccess(result)
            }

            is UserRegisterAuthError -> {
                UserRegisterError(result.type, result.message)
            }
        }
    }

    override suspend fun sendEmailAgain(token: String?): LoginNetworkEntity {
        // Succeeds on any 2xx status and ignores the body. Failures carry the type and message
        // parsed by the error factory.
        return networkRequest { repository.sendEmailAgain(token) }
    }

    override suspend fun verifyDirectorCode(data: NetworkDirectorCodeData?): LoginNetworkEntity {
        // Uses the same status-only mapping as sendEmailAgain, so a 2xx response counts as a
        // verified code whatever the body says.
        return networkRequest { repository.verifyDirectorCode(data) }
    }
}
