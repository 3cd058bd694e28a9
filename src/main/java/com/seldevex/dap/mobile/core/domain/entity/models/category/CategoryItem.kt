/*
 * Describes one category as Gson maps it from JSON keys and as Parcelize passes it between Android
 * components.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.category

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Because every property has a default, a no-argument constructor exists for Gson and for
 * CategoryWithStatusItem.
 */
@Parcelize
data class CategoryItem(
    @SerializedName("description")
    var description: String? = "",
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("timeToClose")
    var timeToClose: Int = 0,
    @SerializedName("isProcessingCategory")
    var isProcessingCategory: Boolean? = false
) : Parcelable
