/*
 * Holds a uuid and a code, both nullable, which Gson binds to JSON keys of the same names.
 */
package com.seldevex.dap.mobile.network.entity.clientStartStopQrTask

import com.google.gson.annotations.SerializedName

data class NetworkQrCodeExecutorData(
        @SerializedName("uuid")
        val uuid: String? = null,
        @SerializedName("code")
        val code: String? = null
)
