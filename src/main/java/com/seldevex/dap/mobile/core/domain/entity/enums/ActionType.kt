/*
 * Gson maps each constant by its SerializedName, which equals its value; the empty string maps to
 * Undefined.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

import com.google.gson.annotations.SerializedName

enum class ActionType(val value: String) {
    @SerializedName("active")
    Active("active"),
    @SerializedName("finished")
    Finished("finished"),
    @SerializedName("archive")
    Archived("archive"),
    @SerializedName("")
    Undefined("")
}
