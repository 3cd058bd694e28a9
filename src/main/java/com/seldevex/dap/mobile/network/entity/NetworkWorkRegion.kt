/*
 * One work region mapped from JSON: id, name, and flags for deleted and selected; no field has a
 * default.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkWorkRegion(
    @SerializedName("id") val id : Int,
    @SerializedName("name") val name : String,
    @SerializedName("deleted") val deleted : Boolean,
    @SerializedName("selected") val selected : Boolean
)
