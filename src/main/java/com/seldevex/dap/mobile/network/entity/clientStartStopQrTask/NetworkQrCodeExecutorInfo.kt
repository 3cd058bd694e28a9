/*
 * Holds a QR code record as nullable strings: its id, code, activity id, executor id, state and
 * expiry time, each read by Gson from its SerializedName key.
 */
package com.seldevex.dap.mobile.network.entity.clientStartStopQrTask

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin creates a no-argument constructor; a key missing from
 * the JSON leaves an empty string, but an explicit JSON null still gives null.
 */
data class NetworkQrCodeExecutorInfo(
        @SerializedName("id")
        val id: String? = "",
        @SerializedName("code")
        val code: String? = "",
        @SerializedName("activityId")
        val activityId: String? = "",
        @SerializedName("executorId")
        val executorId: String? = "",
        @SerializedName("state")
        val state: String? = "",
        @SerializedName("expiredAt")
        val expiredAt: String? = ""
)
