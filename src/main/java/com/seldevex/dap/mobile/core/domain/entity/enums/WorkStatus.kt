/*
 * Lists work states for Gson: each serialized name equals its value string, so JSON "WORK_ACTIVE"
 * reads as WORK_ACTIVE and writes back unchanged.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

import com.google.gson.annotations.SerializedName

/**
 * value repeats the serialized text for code that needs the string directly.
 */
enum class WorkStatus(val value: String) {
    /**
     * Only here do name and value differ: empty JSON text maps to UNDEFINED, but valueOf("")
     * throws.
     */
    @SerializedName("")
    UNDEFINED(""),

    @SerializedName("WORK_PENDING")
    WORK_PENDING("WORK_PENDING"),

    @SerializedName("WORK_ACTIVE")
    WORK_ACTIVE("WORK_ACTIVE"),

    @SerializedName("WORK_CANCELED")
    WORK_CANCELED("WORK_CANCELED"),

    @SerializedName("WORK_COMPLETE")
    WORK_COMPLETE("WORK_COMPLETE"),

    @SerializedName("CLIENT_ADJUSTED")
    CLIENT_ADJUSTED("CLIENT_ADJUSTED"),

    @SerializedName("WORKER_DISPUTED")
    WORKER_DISPUTED("WORKER_DISPUTED"),

    @SerializedName("FUNDS_AVAILABLE")
    FUNDS_AVAILABLE("FUNDS_AVAILABLE"),

    @SerializedName("TIME_APPROVED")
    TIME_APPROVED("TIME_APPROVED"),

    @SerializedName("WORKER_PAID_PARTIALLY")
    WORKER_PAID_PARTIALLY("WORKER_PAID_PARTIALLY"),

    @SerializedName("WORKER_PAID_FULLY")
    WORKER_PAID_FULLY("WORKER_PAID_FULLY"),

    @SerializedName("WORKER_NO_SHOW")
    WORKER_NO_SHOW("WORKER_NO_SHOW");
}
