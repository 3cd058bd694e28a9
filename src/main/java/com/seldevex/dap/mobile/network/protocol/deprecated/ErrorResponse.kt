/*
 * Carries an error body that Gson fills from the JSON keys message, retryTime, title, errorMessage
 * and status. The HttpError type can be set only through setType, because Gson skips its transient
 * field when reading JSON.
 */
package com.seldevex.dap.mobile.network.protocol.deprecated

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.network.entity.enums.HttpError

/**
 * Error body of the older request path (Mapper). The message shown is [message], else the
 * server's or the mapper's errorMessage.
 */
class ErrorResponse(
    @SerializedName("message")
    var message: String = "",
    @SerializedName("retryTime")
    var retryTime: Int = 30,
) {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("errorMessage")
    private var errorText: String? = null

    @SerializedName("status")
    private var status: Int = 0

    @Transient
    private var errorType: HttpError = HttpError.Other

    /**
     * An empty message falls back to errorText. With message empty and errorText null, the result
     * is an empty string.
     */
    val errorMessage: String
        get() = message.ifEmpty { errorText.orEmpty() }

    val code: Int
        get() = status

    val type: HttpError
        get() = errorType

    fun setCode(code: Int) {
        status = code
    }

    fun setType(type: HttpError) {
        errorType = type
    }

    fun setErrorMessage(errorMessage: String) {
        errorText = errorMessage
    }
}
