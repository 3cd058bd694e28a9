/*
 * Rewrites each outgoing request so its host and scheme come from a URL stored for the request's
 * original host, and turns any exception into a made-up JSON response instead of letting it reach
 * the caller. intercept runs processChain and, on failure, logs the error and returns what
 * processError builds. Requests whose path ends with the environment path skip the rewrite. So do
 * requests with no stored URL, or whose stored URL lacks a host or scheme.
 */
package com.seldevex.dap.mobile.network

import android.content.Context
import android.net.Uri
import com.google.gson.JsonObject
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.storage.domain.StorageManager
import java.net.SocketTimeoutException
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import timber.log.Timber

class HostInterceptor(
    private val storageManager: StorageManager,
    private val context: Context,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = try {
        processChain(chain)
    } catch (socketTimeoutException: SocketTimeoutException) {
        Timber.e(socketTimeoutException)
        socketTimeoutException.printStackTrace()
        processError(
            SOCKET_TIMEOUT_EXCEPTION_TYPE,
            context.getString(R.string.retrofit_interceptor_socket_timeout_error)
        )
    } catch (exception: Exception) {
        Timber.e(exception)
        exception.printStackTrace()
        processError(
            CONNECTION_EXCEPTION_TYPE,
            context.getString(R.string.retrofit_interceptor_connection_problem)
        )
    }

    private fun processChain(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // A path such as "/v1/env/urls" matches, because only the ending is checked.
        if (originalRequest.url.encodedPath.endsWith(ENVIRONMENT_URL)) {
            return chain.proceed(originalRequest)
        }

        // The lookup key is the host as the request carries it, so a request already sent to the
        // replaced host finds no entry unless that host is stored too.
        val rawUrl = storageManager.getUrl(originalRequest.url.host) ?: return chain.proceed(originalRequest)
        val host = Uri.parse(rawUrl).host ?: return chain.proceed(originalRequest)
        val scheme = Uri.parse(rawUrl).scheme ?: return chain.proceed(originalRequest)
        val url = originalRequest.url.newBuilder()
            .host(host)
            .scheme(scheme)
            .build()

        return chain.proceed(originalRequest.newBuilder()
            .headers(originalRequest.headers)
            .url(url)
            .build())
    }

    /**
     * The response has code 0, a placeholder request, and the error type as its message. Its body
     * is {"success":false,"message":text,"<type>":true}.
     */
    private fun processError(type: String, message: String): Response {
        val jsonObject = JsonObject()
        jsonObject.addProperty("success", false)
        jsonObject.addProperty("message", message)
        jsonObject.addProperty(type, true)
        return Response.Builder()
            .request(Request.Builder().url("https://url").build())
            .body(jsonObject.toString().toResponseBody())
            .code(0)
            .protocol(Protocol.HTTP_2)
            .message(type)
            .build()
    }

    companion object {
        private const val ENVIRONMENT_URL = "/env/urls"

        private const val CONNECTION_EXCEPTION_TYPE: String = "connectionException"
        private const val SOCKET_TIMEOUT_EXCEPTION_TYPE = "socketTimeoutException"
    }
}
