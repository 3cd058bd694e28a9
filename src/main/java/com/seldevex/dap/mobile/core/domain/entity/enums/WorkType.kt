/*
 * Start and finish work markers with lowercase Gson names; getValue maps value text back, and null
 * or unknown text to NOT_DEFINED.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

import com.google.gson.annotations.SerializedName

enum class WorkType(var value: String) {
    @SerializedName("")
    NOT_DEFINED(""),

    @SerializedName("start")
    START("start"),

    @SerializedName("finish")
    FINISH("finish");

    companion object {
        fun getValue(value: String? = null): WorkType =
            values().find { it.value == value } ?: NOT_DEFINED
    }
}
