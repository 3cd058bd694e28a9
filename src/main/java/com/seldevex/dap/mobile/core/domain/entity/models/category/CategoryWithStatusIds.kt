/*
 * Wraps a list of integer ids under the JSON key "ids".
 */
package com.seldevex.dap.mobile.core.domain.entity.models.category

import com.google.gson.annotations.SerializedName

data class CategoryWithStatusIds(
    @SerializedName("ids")
    val ids: List<Int>
)
