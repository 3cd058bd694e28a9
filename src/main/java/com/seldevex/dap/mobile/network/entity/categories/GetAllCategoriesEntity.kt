/*
 * Gson model of a response whose "results" JSON array becomes a list of category items.
 */
package com.seldevex.dap.mobile.network.entity.categories

import com.google.gson.annotations.SerializedName

data class GetAllCategoriesEntity(
    @SerializedName("results")
    val results: List<NetworkCategoryItem>
)
