/*
 * Error outcome of checking several executors, holding just a message string.
 */
package com.seldevex.dap.mobile.network.controller.vacancy.entity

data class CheckExecutorsNetworkError(
    val message: String,
) : CheckExecutorsNetworkEntity()
