/*
 * Holds one category entry read from JSON by Gson.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so Kotlin generates a no-argument constructor and keys missing from
 * the JSON keep those defaults.
 */
data class NetworkUserCategoryItem(
    @SerializedName("description")
    var description: String? = "",

    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("name")
    var name: String = "",

    @SerializedName("isUser")
    var isUser: Boolean = false
)
