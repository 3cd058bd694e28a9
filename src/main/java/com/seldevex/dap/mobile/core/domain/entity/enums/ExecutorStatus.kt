/*
 * Executor statuses that Gson serialises through SerializedName strings matching each tag, plus
 * getValue for looking up a status from a string by hand.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

import com.google.gson.annotations.SerializedName

enum class ExecutorStatus(val tag: String) {
    @SerializedName("") UNDEFINED(""),
    @SerializedName("new") NEW("new"),
    @SerializedName("preregistered") PREREGISTERED("preregistered"),
    @SerializedName("passportless") PASSPORTLESS("passportless"),
    @SerializedName("pending") PENDING("pending"),
    @SerializedName("active") ACTIVE("active");

    companion object {
        /**
         * Unmatched strings yield NEW rather than UNDEFINED, so "blocked" reads as NEW; UNDEFINED
         * comes back only for its own tag.
         */
        fun getValue(value: String): ExecutorStatus {
            return entries.firstOrNull { it.tag == value } ?: NEW
        }
    }
}
