/*
 * A plain class rather than a data class, so equality compares references, not id, name and
 * isBonusTag.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

class NetworkTagData(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("isBonusTag") val isBonusTag: Boolean = false
)
