/*
 * Pairs a CategoryItem with approved and selected flags and its own id. Gson maps it from JSON,
 * and Parcelize passes it between components.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.category

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The nested category is parcelled through its own Parcelable.
 */
@Parcelize
data class CategoryWithStatusItem(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("category")
    var category: CategoryItem = CategoryItem(),
    @SerializedName("approved")
    var approved: Boolean = false,
    @SerializedName("selected")
    var selected: Boolean = false
) : Parcelable
