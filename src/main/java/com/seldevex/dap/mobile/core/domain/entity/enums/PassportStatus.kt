/*
 * Passport check states, read from JSON through @SerializedName and from plain text through
 * getValue. getValue compares the text against value exactly, so unmatched text such as
 * "passport_added" in lower case returns UNDEFINED rather than failing.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

import com.google.gson.annotations.SerializedName

enum class PassportStatus(val value: String) {
    @SerializedName("") UNDEFINED(""),
    @SerializedName("PASSPORT_NOT_ADDED") PASSPORT_NOT_ADDED("PASSPORT_NOT_ADDED"),
    @SerializedName("PASSPORT_ADDED") PASSPORT_ADDED("PASSPORT_ADDED"),
    @SerializedName("PASSPORT_NOT_APPROVED") PASSPORT_NOT_APPROVED("PASSPORT_NOT_APPROVED"),
    @SerializedName("PASSPORT_APPROVED") PASSPORT_APPROVED("PASSPORT_APPROVED");

    companion object {
        fun getValue(value: String): PassportStatus {
            return entries.find { it.value == value } ?: UNDEFINED
        }
    }
}
