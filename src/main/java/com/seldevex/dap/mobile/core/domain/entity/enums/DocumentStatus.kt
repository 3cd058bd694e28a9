/*
 * Document statuses that Gson reads and writes through their SerializedName strings, each equal to
 * its value field.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

import com.google.gson.annotations.SerializedName

enum class DocumentStatus(val value: String) {
    @SerializedName("ADD") ADD("ADD"),
    @SerializedName("CHECK") CHECK("CHECK"),
    @SerializedName("APPROVE") APPROVE("APPROVE"),
    @SerializedName("REJECT") REJECT("REJECT"),
    @SerializedName("ARCHIVED") ARCHIVED("ARCHIVED"),
    /**
     * An empty JSON string maps here. No lookup function exists, so no other fallback is defined.
     */
    @SerializedName("") UNDEFINED("")
}
