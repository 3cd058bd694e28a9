/*
 * Holds one optional calendarDialog string, which is null when no value is supplied.
 */
package com.seldevex.dap.mobile.network.entity.configuration

import com.google.gson.annotations.SerializedName

data class NetworkUserFlow(
    @SerializedName("calendarDialog")
    val calendarDialog: String? = null
)
