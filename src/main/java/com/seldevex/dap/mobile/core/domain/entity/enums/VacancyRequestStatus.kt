/*
 * Statuses of a vacancy request, each read by Gson from the upper-case name shown and carrying the
 * same text as value.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

import com.google.gson.annotations.SerializedName

/**
 * It has no getValue fallback, so parsing relies on Gson, which gives null for a name not listed.
 */
enum class VacancyRequestStatus(val value: String) {
    @SerializedName("CREATED")
    CREATED("CREATED"),

    @SerializedName("PRICED")
    PRICED("PRICED"),

    @SerializedName("APPROVED")
    APPROVED("APPROVED"),

    @SerializedName("EXPIRED")
    EXPIRED("EXPIRED"),

    @SerializedName("PARTIALLY_FILLED")
    PARTIALLY_FILLED("PARTIALLY_FILLED"),

    @SerializedName("FILLED")
    FILLED("FILLED"),

    @SerializedName("ACTIVE")
    ACTIVE("ACTIVE"),

    @SerializedName("COMPLETED")
    COMPLETED("COMPLETED"),

    @SerializedName("ACCEPTED")
    ACCEPTED("ACCEPTED"),

    @SerializedName("PAID")
    PAID("PAID"),

    @SerializedName("REJECTED")
    REJECTED("REJECTED"),

    @SerializedName("ARCHIVED")
    ARCHIVED("ARCHIVED");
}
