/*
 * Error outcome of loading categories, carrying an HttpError kind and a message.
 */
package com.seldevex.dap.mobile.network.controller.vacancy.entity

import com.seldevex.dap.mobile.network.entity.enums.HttpError

data class CategoriesNetworkError(
    val type: HttpError,
    val message: String,
) : CategoriesNetworkEntity()
