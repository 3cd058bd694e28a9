/*
 * Account statuses, each read by Gson from its own name and stored with the same value text.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

import com.google.gson.annotations.SerializedName

enum class UserStatus(val value: String) {
    @SerializedName("UNDEFINED")
    UNDEFINED("UNDEFINED"),

    @SerializedName("NOT_ACTIVATED")
    NOT_ACTIVATED("NOT_ACTIVATED"),

    @SerializedName("ACTIVATED")
    ACTIVATED("ACTIVATED"),

    @SerializedName("PENDING")
    PENDING("PENDING"),

    @SerializedName("BLOCKED")
    BLOCKED("BLOCKED"),

    @SerializedName("ACTIVE")
    ACTIVE("ACTIVE"),

    @SerializedName("INACTIVE")
    INACTIVE("INACTIVE"),

    @SerializedName("DELETED")
    DELETED("DELETED");

    companion object {
        /**
         * Scans entries in declaration order for an exact value match; unknown text, such as a
         * lower-case name, falls back to UNDEFINED.
         */
        fun getValue(value: String): UserStatus {
            return UserStatus.entries
                .firstOrNull { it.value.equals(value) }
                ?: UserStatus.UNDEFINED
        }
    }
}
