/*
 * Gson model holding a list of integer ids under the JSON key "ids".
 */
package com.seldevex.dap.mobile.network.entity.categories

import com.google.gson.annotations.SerializedName

data class NetworkCategoryWithStatusIds(
    @SerializedName("ids")
    val ids: List<Int>
)
