/*
 * Pairs a user's subscription flags with their category list, which Gson reads from one JSON
 * object.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.user

import com.google.gson.annotations.SerializedName

data class UserCategoriesData (
    @SerializedName("subscriptions")
    val subscriptions: SubscriptionsData,

    @SerializedName("categories")
    val categories: List<UserCategoryItem>
)
