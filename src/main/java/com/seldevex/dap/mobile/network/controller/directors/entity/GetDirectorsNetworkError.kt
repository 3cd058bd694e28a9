/*
 * Failure result of a directors request, carrying only a message.
 */
package com.seldevex.dap.mobile.network.controller.directors.entity

data class GetDirectorsNetworkError(
    val message: String
) : GetDirectorsNetworkEntity()
