/*
 * Holds a director's id, name, role and phone; every field is nullable with no default, so check
 * each one.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkDirector(
    @SerializedName(value = "id")
    val id: Int?,
    @SerializedName(value = "name")
    val name: String?,
    @SerializedName(value = "role")
    val role: String?,
    @SerializedName(value = "phone")
    val phone: String?
)
