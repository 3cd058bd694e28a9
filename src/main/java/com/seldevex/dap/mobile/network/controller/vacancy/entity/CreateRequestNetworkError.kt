/*
 * Error outcome of creating a vacancy request, holding only a message.
 */
package com.seldevex.dap.mobile.network.controller.vacancy.entity

data class CreateRequestNetworkError(
    val message: String,
) : CreateRequestNetworkEntity()
