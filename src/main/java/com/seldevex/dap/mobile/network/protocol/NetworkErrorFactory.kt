/*
 * Builds NetworkError values for the network layer. getNetworkError(body, code) parses the body,
 * fills in a missing code, reads an optional "available" number and maps the HTTP code to a type.
 * A throwable is sent down that same path when it is an HttpException; any other throwable is
 * classified by its exception class. Parse failures are logged and fall back to a plain
 * NetworkErrorResponse.
 */
package com.seldevex.dap.mobile.network.protocol

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.seldevex.dap.mobile.network.NetworkError
import com.seldevex.dap.mobile.network.entity.NetworkErrorResponse
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException
import timber.log.Timber

/**
 * Reads the error body (NetworkErrorResponse JSON) and picks the error type from the HTTP code.
 * Code 0 marks a response built locally by RetrofitInterceptor: its body tells a timeout, a
 * connection failure or a missing network apart.
 */
class NetworkErrorFactory : INetworkErrorFactory {

    private val gson = Gson()

    override fun getNetworkError(networkErrorString: String, code: Int): NetworkError {
        val json = parseObject(networkErrorString)
        val errorResponse = json?.let { parseResponse(it) } ?: NetworkErrorResponse()
        // The body's own code wins when it is non-zero. A body with code 1001 sent with HTTP 400
        // keeps 1001; a body that yields code 0 takes 400.
        if (errorResponse.code == 0) errorResponse.code = code
        // "available" is read only when it is a JSON number. {"available": 3} gives 3; a string,
        // an object or a missing key gives null.
        val available = json?.get(AVAILABLE_KEY)
            ?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }
            ?.asInt
        // The type comes from the HTTP code passed in, not from the code in the body.
        return NetworkError(typeOf(code, errorResponse), errorResponse, available)
    }

    override fun getNetworkError(throwable: Throwable): NetworkError {
        if (throwable is HttpException) {
            // If reading the error body fails, an empty body is used, so the HTTP code alone
            // decides the type.
            val body = try {
                throwable.response()?.errorBody()?.string().orEmpty()
            } catch (e: Exception) {
                ""
            }
            return getNetworkError(body, throwable.code())
        }
        // Exceptions without a response are classified by class: a timeout, a host or connect
        // failure, and everything else.
        val type = when (throwable) {
            is SocketTimeoutException -> HttpError.SocketTimeoutError
            is UnknownHostException, is ConnectException -> HttpError.Network
            else -> HttpError.Other
        }
        val message = throwable.message.orEmpty()
        // fromRemote = false and the two flags record a locally made error that matches the chosen
        // type.
        return NetworkError(
            type,
            NetworkErrorResponse(
                message = message,
                errorMessage = message,
                fromRemote = false,
                socketTimeout = type == HttpError.SocketTimeoutError,
                connectionException = type == HttpError.Network,
            ),
        )
    }

    private fun typeOf(code: Int, errorResponse: NetworkErrorResponse): HttpError = when (code) {
        // Order matters here. A body with both flags set becomes SocketTimeoutError. A body that
        // is local but has neither flag means no internet connection.
        LOCAL_CODE -> when {
            errorResponse.socketTimeout -> HttpError.SocketTimeoutError
            errorResponse.connectionException -> HttpError.Network
            !errorResponse.fromRemote -> HttpError.NoInternetConnection
            else -> HttpError.Network
        }
        400 -> HttpError.BadAnswer
        401, 403 -> HttpError.Auth
        402 -> HttpError.PaymentRequired
        404 -> HttpError.NotFound
        409 -> HttpError.Conflict
        422 -> HttpError.LimitAnswer
        429 -> HttpError.LimitCode
        in 500..599 -> HttpError.Tech
        else -> HttpError.Other
    }

    /**
     * A blank body, or JSON that is not an object (such as an array), gives null, the same as
     * unparseable text.
     */
    private fun parseObject(body: String): JsonObject? = try {
        body.takeIf { it.isNotBlank() }
            ?.let { JsonParser.parseString(it) }
            ?.takeIf { it.isJsonObject }
            ?.asJsonObject
    } catch (e: Exception) {
        Timber.w(e)
        null
    }

    private fun parseResponse(json: JsonObject): NetworkErrorResponse? = try {
        gson.fromJson(json, NetworkErrorResponse::class.java)
    } catch (e: Exception) {
        Timber.w(e)
        null
    }

    private companion object {
        const val LOCAL_CODE = 0
        const val AVAILABLE_KEY = "available"
    }
}
