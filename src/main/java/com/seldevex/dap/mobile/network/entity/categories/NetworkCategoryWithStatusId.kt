/*
 * Gson model holding a single integer id under the JSON key "id".
 */
package com.seldevex.dap.mobile.network.entity.categories

import com.google.gson.annotations.SerializedName

data class NetworkCategoryWithStatusId(
    @SerializedName("id")
    val id: Int
)
