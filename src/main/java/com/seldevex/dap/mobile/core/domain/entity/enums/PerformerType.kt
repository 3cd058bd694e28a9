/*
 * Four performer types whose Gson name and value both equal the constant name.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

import com.google.gson.annotations.SerializedName

enum class PerformerType(val value: String) {
    @SerializedName("EIE") EIE("EIE"),
    @SerializedName("E") E("E"),
    @SerializedName("ESE") ESE("ESE"),
    @SerializedName("IESE") IESE("IESE")
}
