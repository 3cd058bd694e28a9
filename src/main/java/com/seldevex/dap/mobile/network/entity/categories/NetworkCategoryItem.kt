/*
 * Gson model of one category: id, name, optional description, a timeToClose number and a nullable
 * processing flag.
 */
package com.seldevex.dap.mobile.network.entity.categories

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also gives this class a no-argument constructor, and
 * absent JSON keys keep these default values.
 */
data class NetworkCategoryItem(
    @SerializedName("description")
    var description: String? = "",
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("timeToClose")
    var timeToClose: Int = 0,
    @SerializedName("isProcessingCategory")
    var isProcessingCategory: Boolean? = false,
)
