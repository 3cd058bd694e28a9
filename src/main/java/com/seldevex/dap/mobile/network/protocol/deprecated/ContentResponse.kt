package com.seldevex.dap.mobile.network.protocol.deprecated

/**
 * Result of the older request path (Mapper): the body, and an error when the call failed.
 */
class ContentResponse<T> {

    private var data: T? = null
    private var error: ErrorResponse? = null

    val content: T?
        get() = data

    val errorResponse: ErrorResponse?
        get() = error

    fun setContent(content: T?) {
        data = content
    }

    fun setErrorResponse(errorResponse: ErrorResponse) {
        error = errorResponse
    }
}
