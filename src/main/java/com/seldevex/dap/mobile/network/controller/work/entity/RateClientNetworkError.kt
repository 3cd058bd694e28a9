/*
 * Error outcome of rating a client, carrying only a message.
 */
package com.seldevex.dap.mobile.network.controller.work.entity

data class RateClientNetworkError(
    val message: String
) : RateClientNetworkEntity()
