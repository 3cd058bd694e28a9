/*
 * Payment history sources, keyed by tag rather than value. getValue accepts null, and since no tag
 * equals null, null returns UNDEFINED just as any unknown text does.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

import com.google.gson.annotations.SerializedName

enum class PaymentHistoryType(val tag: String) {
    @SerializedName("") UNDEFINED(""),
    @SerializedName("INTERNAL") INTERNAL("INTERNAL"),
    @SerializedName("REFERRAL") REFERRAL("REFERRAL"),
    @SerializedName("EXTERNAL") EXTERNAL("EXTERNAL");

    companion object {
        fun getValue(value: String?): PaymentHistoryType {
            return entries.find { it.tag == value } ?: UNDEFINED
        }
    }
}
