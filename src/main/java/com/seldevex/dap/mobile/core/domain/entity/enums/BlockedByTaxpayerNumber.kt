/*
 * Block states are read either by Gson through SerializedName or by getValue, and both match on
 * the same value strings.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

import com.google.gson.annotations.SerializedName

enum class BlockedByTaxpayerNumber(val value: String) {

    @SerializedName("hasActive")
    HAS_ACTIVE("hasActive"),

    @SerializedName("tempBlock")
    TEMP_BLOCK("tempBlock"),

    @SerializedName("permaBlock")
    PERMA_BLOCK("permaBlock"),

    @SerializedName("deletedPermaBlock")
    DELETED_PERMA_BLOCK("deletedPermaBlock"),

    @SerializedName("")
    UNDEFINED("");


    companion object {
        /**
         * Matches on value, not on the constant name, so getValue("tempBlock") gives TEMP_BLOCK;
         * any unmatched string, including a case variant, falls back to UNDEFINED.
         */
        fun getValue(value: String): BlockedByTaxpayerNumber {
            return entries.find { it.value == value } ?: UNDEFINED
        }
    }

}
