/*
 * Gson maps each constant through its SerializedName, which equals its value; UNDEFINED pairs with
 * the empty string, while every other name matches its constant name.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

import com.google.gson.annotations.SerializedName

enum class ApproveVacancyStatus(val value: String) {
    @SerializedName("")
    UNDEFINED(""),

    @SerializedName("REJECT")
    REJECT("REJECT"),

    @SerializedName("ACCEPT")
    ACCEPT("ACCEPT"),

    @SerializedName("SELECT")
    SELECT("SELECT"),

    @SerializedName("APPROVE")
    APPROVE("APPROVE"),

    @SerializedName("DECLINE")
    DECLINE("DECLINE")
}
