/*
 * Classifies a salary as increased, reduced or normal, read from a string by Gson or getValue.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

import com.google.gson.annotations.SerializedName

enum class SalaryType(val value: String) {
    @SerializedName("increased") INCREASED("increased"),
    @SerializedName("reduced") REDUCED("reduced"),
    @SerializedName("normal") NORMAL("normal");

    companion object {
        /**
         * Null and any text other than "increased" or "reduced" yield NORMAL, so "Increased" gives
         * NORMAL.
         */
        fun getValue(value: String? = null): SalaryType =
            when (value.orEmpty()) {
                INCREASED.value -> INCREASED
                REDUCED.value -> REDUCED
                else -> NORMAL
            }
    }
}
