/*
 * Wraps one code string read from the code key.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkDirectorCodeData(
    @SerializedName(value = "code")
    val code: String = ""
)
