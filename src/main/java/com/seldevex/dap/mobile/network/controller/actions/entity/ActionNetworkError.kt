/*
 * Failed single-action result; it carries only the error message text.
 */
package com.seldevex.dap.mobile.network.controller.actions.entity

data class ActionNetworkError(val message: String): ActionNetworkEntity()
