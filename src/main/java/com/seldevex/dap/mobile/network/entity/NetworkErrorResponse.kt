/*
 * Gson maps an error body onto NetworkErrorResponse, with the JSON "status" key landing in code
 * and "error" in errorType.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin gives the class a no-argument constructor; keys missing
 * from the JSON keep retryTime 30, fromRemote true and both exception flags false.
 */
data class NetworkErrorResponse(
    @SerializedName(value = "message")
    var message: String? = "",
    @SerializedName(value = "title")
    var title: String? = "",
    @SerializedName(value = "errorMessage")
    var errorMessage: String? = "",
    @SerializedName(value = "status")
    var code: Int = 0,
    @SerializedName(value = "error")
    var errorType: String = "",
    @SerializedName(value = "retryTime")
    var retryTime: Int = 30,
    @SerializedName(value = "path")
    var path: String = "",
    @SerializedName(value = "fromRemote")
    var fromRemote: Boolean = true,
    @SerializedName(value = "socketTimeoutException")
    var socketTimeout: Boolean = false,
    @SerializedName(value = "connectionException")
    var connectionException: Boolean = false
)
