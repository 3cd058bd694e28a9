/*
 * Pairs four states with string tags that both Gson and getValue resolve.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

import com.google.gson.annotations.SerializedName

enum class ReferralState(val tag: String) {
    @SerializedName("")
    Undefined(""),

    @SerializedName("FirstState")
    FirstState("FirstState"),

    @SerializedName("SecondState")
    SecondState("SecondState"),

    @SerializedName("ThirdState")
    ThirdState("ThirdState");

    companion object {
        /**
         * Matches on tag, so an unmatched string returns Undefined rather than failing.
         */
        fun getValue(value: String): ReferralState {
            return entries.firstOrNull { it.tag == value } ?: return Undefined
        }
    }
}
