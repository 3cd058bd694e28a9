/*
 * Lead failure result holding only a message; data class equality compares that message.
 */
package com.seldevex.dap.mobile.network.controller.login.entity

data class LeadNetworkError(
    val message: String
) : LeadNetworkEntity()
