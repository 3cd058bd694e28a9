/*
 * Carries an optional subscriptions block and an optional category list, both read from JSON by
 * Gson.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkUserCategoriesData(
    @SerializedName("subscriptions") val subscriptions: NetworkSubscriptionsData?,
    @SerializedName("categories") val categories: List<NetworkUserCategoryItem>?
)
