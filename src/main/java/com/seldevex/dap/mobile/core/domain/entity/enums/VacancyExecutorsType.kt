/*
 * Executor list filters read by Gson from lower-case names; an empty name maps to Undefined.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

import com.google.gson.annotations.SerializedName

enum class VacancyExecutorsType(val value: String) {
    @SerializedName("all")
    All("all"),

    @SerializedName("invited")
    Invited("invited"),

    @SerializedName("")
    Undefined("");
}
