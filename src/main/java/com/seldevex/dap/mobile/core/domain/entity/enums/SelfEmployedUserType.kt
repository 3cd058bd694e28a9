/*
 * Self-employment states a user can have; the Gson names and the value strings match, so JSON and
 * text lookup use the same text.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

import com.google.gson.annotations.SerializedName

enum class SelfEmployedUserType(val value: String) {
    @SerializedName("UNDEFINED")
    UNDEFINED("UNDEFINED"),

    @SerializedName("APPROVE")
    APPROVE("APPROVE"),

    @SerializedName("PENDING")
    PENDING("PENDING");

    companion object {
        /**
         * Matches value exactly and case-sensitively; unknown text falls back to UNDEFINED.
         */
        fun getValue(value: String): SelfEmployedUserType {
            return SelfEmployedUserType.values()
                .firstOrNull { it.value.equals(value) }
                ?: SelfEmployedUserType.UNDEFINED
        }
    }
}
