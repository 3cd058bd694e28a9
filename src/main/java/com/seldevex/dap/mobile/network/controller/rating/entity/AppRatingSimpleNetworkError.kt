/*
 * Failure outcome carrying only a message string.
 */
package com.seldevex.dap.mobile.network.controller.rating.entity

data class AppRatingSimpleNetworkError(
    val message: String
) : AppRatingSimpleNetworkEntity()
