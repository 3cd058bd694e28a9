package com.seldevex.dap.mobile.network

/**
 * One header the interceptor adds to a request.
 */
data class RetrofitHeader(
    val name: String,
    val value: String,
)
