/*
 * Failed categories update, carrying a message that describes the failure.
 */
package com.seldevex.dap.mobile.network.controller.categories.entity

data class UpdateCategoriesError(
    val message: String
) : UpdateCategoriesEntity()
