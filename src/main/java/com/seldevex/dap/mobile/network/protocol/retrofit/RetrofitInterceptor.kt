/*
 * Rewrites each outgoing OkHttp request with the stored auth header and controller-generated
 * headers, sends it, and reshapes some answers into JSON bodies with success and message fields.
 * processChain does the real work, and intercept wraps it so any exception becomes a synthetic
 * code-0 response from processError instead of propagating. That includes the one refreshAuth
 * throws after a failed refresh. ConnectionManager is checked both before sending and after the
 * reply arrives. A 401 outside the token endpoint triggers one blocking token refresh and a single
 * retry.
 */
package com.seldevex.dap.mobile.network.protocol.retrofit

import android.content.Context
import android.content.Intent

import com.google.gson.JsonObject
import com.seldevex.dap.mobile.core.auth.entity.OAuth
import com.seldevex.dap.mobile.core.logs.LogsCategories
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.network.IRetrofitHeaderController
import com.seldevex.dap.mobile.network.R
import com.seldevex.dap.mobile.network.replaceUrlEncode
import com.seldevex.dap.mobile.network.protocol.oauth.AuthInteractor

import java.net.SocketTimeoutException

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

import org.json.JSONException

import timber.log.Timber
import javax.inject.Inject

/**
 * Interceptor that adds the authorization and custom headers to every request, refreshes the
 * access token on 401 responses and turns network failures into JSON error responses.
 */
class RetrofitInterceptor @Inject constructor(
    private val headersController: IRetrofitHeaderController,
    private val context: Context,
    private val connectionManager: ConnectionManager
) : Interceptor {

    companion object {
        private const val AUTH_HEADER: String = "Authorization"
        private const val GOOGLE_AUTH: String = "Google "

        private const val HTTP_OK = 200
        private const val HTTP_UNAUTHORIZED = 401

        private const val SOCKET_TIMEOUT_EXCEPTION_TYPE: String = "socketTimeoutException"
        private const val CONNECTION_EXCEPTION_TYPE: String = "connectionException"

        /**
         * Intent action broadcast by logout once every active request has been cancelled.
         */
        private const val LOGOUT_ACTION = "com.seldevex.dap.mobile.LOGOUT"

        // The refresh goes through this interceptor too: its own 401 is the refresh's answer, not a cue to refresh.
        private const val TOKEN_PATH = "/api/mobile/token"

        /**
         * Message of the exception refreshAuth throws when no new token is obtained; intercept
         * catches it like any other failure.
         */
        private const val CANCELLED_REQUEST_ERROR_MESSAGE: String = "request cancelled"
    }

    @Suppress("ThrowsCount")
    override fun intercept(chain: Interceptor.Chain): Response {

        // SocketTimeoutException must be caught before the generic Exception clause, since it is a
        // subclass; swapped, timeouts would be reported as connection problems.
        return try {
            processChain(chain)
        } catch (e: SocketTimeoutException) {
            Timber.e(
                e,
                e.message,
                LogsTypes.NetworkTimeout
            )
            e.printStackTrace()
            // Produces e.g. {"success":false,"message":<localized timeout
            // text>,"socketTimeoutException":true} with status code 0.
            processError(SOCKET_TIMEOUT_EXCEPTION_TYPE, context.getString(R.string.retrofit_interceptor_socket_timeout_error))
        } catch (e: Exception) {
            Timber.e(
                e,
                e.message,
                LogsTypes.NetworkGeneric
            )
            e.printStackTrace()
            processError(CONNECTION_EXCEPTION_TYPE, context.getString(R.string.retrofit_interceptor_connection_problem))
        }
    }

    //    Functions
    private fun processChain(chain: Interceptor.Chain): Response {
        // Obtiene la solicitud original para manipularla
        var request = chain.request()

        // The rewritten URL is used both as the outgoing URL and for the transfer and token-path
        // checks below.
        val newUrl = request.url.toString().replaceUrlEncode()

        // Prepara un nuevo constructor de solicitudes basado en la solicitud original
        val requestBuilder = request.newBuilder()

        // Añade autorización a la url solicitada
        val usedAccessToken = AuthInteractor.getAuthHeader()
        // The stored header value is sent unchanged; an empty value means no Authorization header
        // is added at all.
        if (usedAccessToken.isNotEmpty()) {
            requestBuilder.addHeader(AUTH_HEADER, usedAccessToken)
        }

        // The controller receives the final URL and only the header names from the caller's
        // request, not the Authorization header added above.
        val newHeaders = headersController.generateHeaders(newUrl, request.headers.names())

        newHeaders.forEach {
            requestBuilder.addHeader(it.name, it.value)
        }

        request = requestBuilder.url(newUrl).build() // Construye la nueva solicitud

        // Without connectivity the server is never contacted and the caller gets a code-0 response
        // with a failure JSON body.
        if (!connectionManager.hasNetworkConnection()) {
            return buildNoNetworkResponse(request)
        }

        // Envía la solicitud modificada al servidor y obtiene la respuesta
        var response = chain.proceed(request)

        // Captured before any replacement so its length and content type can be inspected in the
        // 200 branch.
        var responseBody = response.body

        // Connectivity is checked again after the call: if it dropped meanwhile, the real status
        // is kept but the body is swapped for the no-network JSON.
        if (!connectionManager.hasNetworkConnection()) {
            return processNoNetworkConnectionResponse(response)
        }

        if (response.code == HTTP_OK) {
            val isTransferRequest = newUrl.contains("payment-transactions/transfer")
            // Example: a 200 with Content-Length 0 becomes {"success":true,"message":""}; an
            // unknown length reports -1 and is kept, unless the URL is a transfer, whose body is
            // always replaced.
            if (responseBody?.contentLength() == 0L || isTransferRequest) {
                response = parseSuccessfulResponse(response, responseBody)
            }
        } else if (response.code == HTTP_UNAUTHORIZED && !newUrl.contains(TOKEN_PATH)) {
            Timber.w(
                LogsMessages.UserUnauthorized.message,
                LogsTypes.Http,
                LogsCategories.Network
            )

            // The failed response is closed before proceed is called again, releasing its
            // connection.
            response.close()

            // Refresh token
            request = refreshAuth(request)

            // Envía la solicitud modificada al servidor y obtiene la respuesta
            response = chain.proceed(request)
        }

        // A retried response is returned as it is: a second 401 or an empty 200 is not processed
        // again.
        return response
    }

    /**
     * Replaces the body with a fixed success JSON while keeping the status, headers and the
     * original content type.
     */
    private fun parseSuccessfulResponse(response: Response, responseBody: ResponseBody?): Response {
        val jsonObjectResponse = JsonObject()
        try {
            jsonObjectResponse.addProperty("success", true)
            jsonObjectResponse.addProperty("message", "")

            val contentType = responseBody?.contentType()
            val body = jsonObjectResponse.toString().toResponseBody(contentType)

            // newBuilder still copies status and headers from the closed response; only the body
            // is new.
            response.close()
            return response.newBuilder().body(body).build()
        } catch (e: JSONException) {
            Timber.w(
                e,
                e.message,
                LogsTypes.NetworkJsonDecode,
                LogsCategories.Network,
                hashMapOf(Pair("Response body", response.body?.bytes()))
            )
            e.printStackTrace()
        }
        return response
    }

    /**
     * Keeps the server's status and headers, but fromRemote false marks the body as generated
     * locally.
     */
    private fun processNoNetworkConnectionResponse(response: Response): Response {
        val jsonObjectResponse = JsonObject()
        try {
            jsonObjectResponse.addProperty("success", false)
            jsonObjectResponse.addProperty(
                "message",
                context.getString(R.string.retrofit_interceptor_no_network_connection_error)
            )
            jsonObjectResponse.addProperty("fromRemote", false)

            val body = jsonObjectResponse.toString().toResponseBody()
            response.close()
            return response.newBuilder().body(body).build()
        } catch (e: Exception) {
            Timber.w(
                e,
                e.message,
                LogsTypes.NetworkAbsent
            )
            e.printStackTrace()
        }
        return response
    }

    /**
     * Builds a response from scratch since no server reply exists; it is tied to the prepared
     * request and uses code 0, outside the HTTP status range.
     */
    private fun buildNoNetworkResponse(request: Request): Response {
        val jsonObjectResponse = JsonObject()
        jsonObjectResponse.addProperty("success", false)
        jsonObjectResponse.addProperty(
            "message",
            context.getString(R.string.retrofit_interceptor_no_network_connection_error)
        )
        jsonObjectResponse.addProperty("fromRemote", false)

        val falseResponse = jsonObjectResponse.toString().toResponseBody()

        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_2)
            .code(0)
            .message("")
            .body(falseResponse)
            .build()
    }

    /**
     * The failure kind appears both as a true-valued key in the body and as the response message,
     * and the response is tied to a placeholder request rather than the one that failed.
     */
    private fun processError(type: String, errorMessage: String): Response {
        // Simulación de la respuesta de error
        val jsonObjectResponse = JsonObject()
        jsonObjectResponse.addProperty("success", false)
        jsonObjectResponse.addProperty("message", errorMessage)
        jsonObjectResponse.addProperty(type, true)

        val body = jsonObjectResponse.toString().toResponseBody()

        // Construcción de un objeto Response ficticio
        return Response.Builder()
            .request(Request.Builder().url("https://url").build())
            .code(0)
            .protocol(Protocol.HTTP_2)
            .message(type)
            .body(body)
            .build()
    }

    /**
     * Cancels every active request through OkHttpManager before broadcasting LOGOUT_ACTION.
     */
    internal fun logout() {
        // Cancelar todas las peticiones activas.
        OkHttpManager.cancelAllRequests()

        // Enviar un broadcast intent para notificar al componente encargado del logout.
        val intent = Intent(LOGOUT_ACTION)
        context.sendBroadcast(intent)
    }

    /**
     * Runs AuthInteractor.refreshTokens synchronously, blocking the OkHttp thread until it
     * finishes, because intercept must return a Response.
     */
    private fun refreshAuth(request: Request): Request {
        var user: OAuth? = null
        runBlocking {
            val authResult = AuthInteractor.refreshTokens()
            // Any result other than an OAuth counts as a failed refresh.
            user = if (authResult is OAuth) {
                authResult
            } else {
                null
            }
        }
        val newAccessToken = user?.accessToken ?: ""

        val requestBuilder = request.newBuilder()
        if (newAccessToken.isNotEmpty()) {
            // header() replaces the Authorization value set earlier instead of adding a second
            // one; the token gets the GOOGLE_AUTH prefix, e.g. "Google abc".
            requestBuilder.header(AUTH_HEADER, "$GOOGLE_AUTH$newAccessToken")
        } else {
            // With no token the session is ended and the exception aborts the retry; intercept
            // turns it into a connection-problem response.
            logout()
            throw Exception(CANCELLED_REQUEST_ERROR_MESSAGE)
        }
        return requestBuilder.build()
    }

}
