/*
 * Carries three lists from configuration JSON: minimumVersion and recommendedVersion hold
 * NetworkLink items, and newVersion holds strings. Each list is empty when its key is absent.
 */
package com.seldevex.dap.mobile.network.entity.configuration

import com.google.gson.annotations.SerializedName

data class NetworkForceUpdateConfiguration(
    @SerializedName("minimumVersion")
    val minimumVersion: List<NetworkLink> = listOf(),
    @SerializedName("recommendedVersion")
    val recommendedVersion: List<NetworkLink> = listOf(),
    @SerializedName("newVersion")
    val newVersion: List<String> = listOf()
)
