/*
 * Payment data check states, mapped by Gson and by getValue. getValue needs a non-null string,
 * matches it exactly against value and returns UNDEFINED for anything else, for example "valid".
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

import com.google.gson.annotations.SerializedName

enum class PaymentStatus(val value: String) {
    @SerializedName("") UNDEFINED(""),
    @SerializedName("ENTERED") ENTERED("ENTERED"),
    @SerializedName("VALID") VALID("VALID"),
    @SerializedName("INVALID") INVALID("INVALID");

    companion object {
        fun getValue(value: String): PaymentStatus {
            return entries.find { it.value == value } ?: UNDEFINED
        }
    }
}
