/*
 * Successful categories load, holding the received category items as a list.
 */
package com.seldevex.dap.mobile.network.controller.categories.entity

import com.seldevex.dap.mobile.network.entity.categories.NetworkCategoryItem

data class CategoriesNetworkList(
    val categories: List<NetworkCategoryItem>
) : CategoriesNetworkEntity()
