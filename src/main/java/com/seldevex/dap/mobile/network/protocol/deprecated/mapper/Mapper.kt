/*
 * Converts Retrofit results into ContentResponse objects. A completed Response goes through
 * map(response), which keeps the body and, for error statuses, decodes the error body via
 * processBody. A thrown failure goes through map(throwable), which classifies it by exception type
 * into an HttpError type and a localized message. Callers reach the shared Mapper through the
 * mutable companion instance.
 */
package com.seldevex.dap.mobile.network.protocol.deprecated.mapper

import androidx.annotation.NonNull
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.helpers.converters.ZonedDateTimeTypeAdapter
import com.seldevex.dap.mobile.network.R
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import com.seldevex.dap.mobile.network.protocol.deprecated.ContentResponse
import com.seldevex.dap.mobile.network.protocol.deprecated.ErrorResponse
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.time.ZonedDateTime
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber

class Mapper {
    /**
     * Gson returns null for an empty string, so an empty body still yields an ErrorResponse
     * carrying the code and type. Unlisted statuses such as 502 fall to Other, and malformed JSON
     * throws to the caller.
     */
    @NonNull
    private fun processBody(@NonNull errorBody: String, code: Int): ErrorResponse {
        val gson = GsonBuilder()
                .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeTypeAdapter())
                .create()
        val error = gson.fromJson(errorBody, ErrorResponse::class.java) ?: ErrorResponse()
        error.setCode(code)
        when (code) {
            400 -> error.setType(HttpError.BadAnswer)
            401, 403 -> error.setType(HttpError.Auth)
            404 -> error.setType(HttpError.NotFound)
            500, 503 -> error.setType(HttpError.Tech)
            else -> error.setType(HttpError.Other)
        }
        return error
    }

    /**
     * Any status below 200 or from 400 up is an error, so 3xx counts as success. The body is
     * stored first, so an error result may still carry it.
     */
    @NonNull
    fun <T> map(@NonNull response: Response<T>): ContentResponse<T> {
        val content = ContentResponse<T>()
        val data = response.body()
        content.setContent(data)

        try {
            if (response.code() >= 400 || response.code() < 200) {
                val errorBody = response.errorBody()
                val errorMessage = errorBody?.string() ?: ""
                val error = processBody(errorMessage, response.code())
                content.setErrorResponse(error)
                return content
            } else {
                return content
            }
        } catch (ex: Exception) {
            // Reading or parsing the error body threw, so control falls through to a fallback that
            // holds only the status code.
            Timber.tag(TAG).e(ex)
        }

        val error = ErrorResponse()
        error.setCode(response.code())
        content.setErrorResponse(error)
        return content
    }


    /**
     * Builds an error-only ContentResponse whose content is never set. Reading an HttpException's
     * error body may throw IOException, which propagates to the caller.
     */
    @NonNull
    @Throws(IOException::class)
    fun <T> map(@NonNull throwable: Throwable): ContentResponse<T> {
        Timber.tag(TAG).e(throwable)

        val content = ContentResponse<T>()
        var error = ErrorResponse()

        if (throwable is HttpException) {
            val errorBody = throwable.response()?.errorBody()?.string() ?: ""
            error = try {
                processBody(errorBody, throwable.code())
            } catch (ex: JsonParseException) {
                // Malformed JSON (Gson's JsonSyntaxException extends JsonParseException) falls
                // back to parsing an empty body, keeping the status-based type and code.
                Timber.tag(TAG).e(ex)
                processBody("", throwable.code())
            }
        } else if ((throwable is UnknownHostException) || (throwable is SocketTimeoutException)) {
            // No status code is set in this branch or the later ones.
            error.setType(HttpError.Network)
            error.setErrorMessage(ResourcesManager.get(R.string.mapper_no_network_connection))
        } else if (throwable is JsonSyntaxException) {
            error.setType(HttpError.Other)
            error.setErrorMessage(ResourcesManager.get(R.string.mapper_wrong_data_structure))
        } else {
            Timber.e("error:$throwable")
            error.setType(HttpError.Network)
            error.setErrorMessage(ResourcesManager.get(R.string.mapper_server_connection_problem))
        }

        content.setErrorResponse(error)
        return content
    }

    companion object {
        private const val TAG = "Mapper"

        private var defaultInstance = Mapper()
        var instance = defaultInstance
    }
}
