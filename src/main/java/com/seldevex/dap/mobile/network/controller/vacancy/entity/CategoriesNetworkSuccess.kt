/*
 * Success outcome of loading categories, holding the list of category items received.
 */
package com.seldevex.dap.mobile.network.controller.vacancy.entity

import com.seldevex.dap.mobile.network.entity.categories.NetworkCategoryItem

data class CategoriesNetworkSuccess(
    val data: List<NetworkCategoryItem>,
) : CategoriesNetworkEntity()
