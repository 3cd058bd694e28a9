/*
 * Holds an HTTP error type, the server's error body and an optional available count. errorMessage
 * returns message if non-empty, else errorMessage, else a fixed connection-problem text.
 */
package com.seldevex.dap.mobile.network

import com.seldevex.dap.mobile.network.entity.NetworkErrorResponse
import com.seldevex.dap.mobile.network.entity.enums.HttpError

data class NetworkError(
    var type: HttpError = HttpError.Other,
    var errorResponse: NetworkErrorResponse = NetworkErrorResponse(),
    var available: Int? = null,
) {

    /**
     * The no-argument form passes "message" as the error body's first constructor argument.
     */
    constructor() : this(errorResponse = NetworkErrorResponse("message"))

    val errorMessage: String
        get() {
            return when {
                !errorResponse.message.isNullOrEmpty() -> errorResponse.message.orEmpty()
                !errorResponse.errorMessage.isNullOrEmpty() -> errorResponse.errorMessage
                    .orEmpty()
                else -> {
                    "Проблема соединения с сервером"
                }
            }
        }
}
