/*
 * Adds the stored installation id as a request header and passes the request on down the chain. A
 * timeout or any other exception is logged and replaced by a made-up JSON error response, so
 * callers never see the exception. The id is read from storage on every request, so a change there
 * applies to the next call.
 */
package com.seldevex.dap.mobile.network

import android.content.Context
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

class InstallationInterceptor(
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
        val installationId: String = storageManager.getInstallationId()
        // When the stored id is empty, the request goes out without the header. addHeader appends,
        // so an installationId header the request already has stays alongside the new one.
        val request = if (installationId.isNotEmpty()) {
            chain.request().newBuilder()
                .addHeader(INSTALLATION_ID_HEADER, installationId)
                .build()
        } else {
            chain.request()
        }
        return chain.proceed(request)
    }

    /**
     * Builds a response with code 0 and the error type as its message. The body carries the type
     * as a key set to true next to success false.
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
        private const val INSTALLATION_ID_HEADER: String = "installationId"

        private const val CONNECTION_EXCEPTION_TYPE: String = "connectionException"
        private const val SOCKET_TIMEOUT_EXCEPTION_TYPE = "socketTimeoutException"
    }
}
