/*
 * User roles with matching Gson names and values; UNDEFINED has no Gson name and an empty value.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

import com.google.gson.annotations.SerializedName

enum class UserRole(val value: String) {
    @SerializedName("EXECUTOR")
    EXECUTOR("EXECUTOR"),

    @SerializedName("CLIENT")
    CLIENT("CLIENT"),

    UNDEFINED("");

    companion object {
        /**
         * Unknown text gives UNDEFINED, and so does empty text.
         */
        fun getValue(value: String): UserRole {
            return UserRole.values()
                .firstOrNull { it.value.equals(value) }
                ?: UserRole.UNDEFINED
        }
    }
}
