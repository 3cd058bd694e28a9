/*
 * Gson payload grouping four kinds of filter lists: quick, meta-brand, meta-category and mall.
 * Every list defaults to empty, so a response missing a key still yields an empty list.
 */
package com.seldevex.dap.mobile.network.entity.offers

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.network.controller.filters.entity.NetworkMall
import com.seldevex.dap.mobile.network.controller.filters.entity.NetworkMetaBrand
import com.seldevex.dap.mobile.network.controller.filters.entity.NetworkMetaCategory
import com.seldevex.dap.mobile.network.entity.configuration.NetworkQuickFilter

/**
 * The first three lists are typed nullable, so readers must handle null for them, while
 * mallFilters is typed non-null.
 */
data class NetworkMainFiltersData(

    @SerializedName("quickFilters")
    val quickFilters : List<NetworkQuickFilter>? = emptyList(),

    @SerializedName("metaBrandFilters")
    val metaBrandFilters : List<NetworkMetaBrand>? =  emptyList(),

    @SerializedName("metaCategoryFilters")
    val metaCategoryFilters : List<NetworkMetaCategory>? =  emptyList(),

    @SerializedName("mallFilters")
    val  mallFilters : List<NetworkMall> =  emptyList()

)
