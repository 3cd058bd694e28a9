/*
 * Gson-mapped version rules: Link lists for minimum and recommended versions, plus plain strings
 * for newVersion.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.configuration

import com.google.gson.annotations.SerializedName

/**
 * A missing key leaves its list empty rather than null, so callers can iterate without null
 * checks.
 */
data class ForceUpdateConfiguration(
    @SerializedName("minimumVersion")
    val minimumVersion: List<Link> = emptyList(),
    @SerializedName("recommendedVersion")
    val recommendedVersion: List<Link> = emptyList(),
    @SerializedName("newVersion")
    val newVersion: List<String> = emptyList()
)
