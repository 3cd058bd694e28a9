/*
 * Failed categories load, carrying a message that describes the failure.
 */
package com.seldevex.dap.mobile.network.controller.categories.entity

data class CategoriesNetworkError(
    val message: String
) : CategoriesNetworkEntity()
