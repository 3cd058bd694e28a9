/*
 * Wraps a list of shift ids under the JSON key ids.
 */
package com.seldevex.dap.mobile.network.entity.offers

import com.google.gson.annotations.SerializedName

data class NetworkShiftsData (
        @SerializedName("ids")
        val ids: List<Int> = listOf()
)
