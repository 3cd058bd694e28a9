package com.seldevex.dap.mobile.network.entity.configuration

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.network.entity.categories.NetworkCategoryItem

/**
 * A category of the remote configuration with the user's state of it.
 */
data class NetworkCategory(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("category")
    val category: NetworkCategoryItem = NetworkCategoryItem(),
    @SerializedName("approved")
    val approved: Boolean = false,
    @SerializedName("wasViewed")
    val wasViewed: Boolean = false,
    @SerializedName("selected")
    val selected: Boolean = false,
    @SerializedName("userSelected")
    val userSelected: Boolean = false,
)
