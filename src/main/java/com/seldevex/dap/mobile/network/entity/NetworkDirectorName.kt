/*
 * Splits a director name into first, last and middle parts plus an id; all are nullable, so any
 * may be null.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkDirectorName(
    @SerializedName(value = "id")
    val id: Int?,
    @SerializedName(value = "firstName")
    val firstName: String?,
    @SerializedName(value = "lastName")
    val lastName: String?,
    @SerializedName(value = "middleName")
    val middleName: String?,
)
