/*
 * Error outcome of checking one executor, holding only a message and no HttpError kind.
 */
package com.seldevex.dap.mobile.network.controller.vacancy.entity

data class CheckExecutorNetworkError(
    val message: String,
) : CheckExecutorNetworkEntity()
