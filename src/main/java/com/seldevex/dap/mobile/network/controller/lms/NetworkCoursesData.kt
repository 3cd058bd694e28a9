/*
 * JSON body for the course status request; Gson writes each field under its annotated name.
 */
package com.seldevex.dap.mobile.network.controller.lms

import com.google.gson.annotations.SerializedName

data class NetworkCoursesData(
    @SerializedName("categoryId") val categoryId: Int,
    @SerializedName("statusCode") val statusCode: Int,
    @SerializedName("message") val message: String
)
