/*
 * Gson model that wraps a full category item with its own id and approved and selected flags.
 */
package com.seldevex.dap.mobile.network.entity.categories

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so each one must be given when the object is built in code.
 */
data class NetworkCategoryWithStatusItem(
    @SerializedName("id")
    var id: Int,
    @SerializedName("category")
    var category: NetworkCategoryItem,
    @SerializedName("approved")
    var approved: Boolean,
    @SerializedName("selected")
    var selected: Boolean
)
