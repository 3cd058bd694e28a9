/*
 * Holds three optional URL strings read through Gson from the keys named below; each one stays
 * null unless a value is supplied.
 */
package com.seldevex.dap.mobile.network.entity.configuration

import com.google.gson.annotations.SerializedName

data class NetworkEltebexParams(
    @SerializedName("eltebexUrl")
    val eltebexUrl: String? = null,

    @SerializedName("eltebexUrlApi")
    val eltebexUrlApi: String? = null,

    @SerializedName("eltebexUrlToSendFile")
    val eltebexUrlToSendFile: String? = null
)
