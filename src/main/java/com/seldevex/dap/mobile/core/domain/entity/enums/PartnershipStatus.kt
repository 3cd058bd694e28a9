/*
 * Four partnership states whose Gson name and value both equal the constant name, UNDEFINED
 * included.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

import com.google.gson.annotations.SerializedName

enum class PartnershipStatus(val value: String) {
    @SerializedName("UNDEFINED") UNDEFINED("UNDEFINED"),
    @SerializedName("NOT_APPROVE") NOT_APPROVE("NOT_APPROVE"),
    @SerializedName("APPROVE") APPROVE("APPROVE"),
    @SerializedName("PENDING") PENDING("PENDING")
}
