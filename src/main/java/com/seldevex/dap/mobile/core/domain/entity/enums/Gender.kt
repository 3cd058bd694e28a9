/*
 * Gender values that Gson maps through their SerializedName strings, each identical to its value
 * and its constant name.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

import com.google.gson.annotations.SerializedName

enum class Gender(val value: String) {
    @SerializedName("MALE") MALE("MALE"),
    @SerializedName("FEMALE") FEMALE("FEMALE"),
    @SerializedName("NONE") NONE("NONE"),
}
