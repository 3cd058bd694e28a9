/*
 * Successful single-action result that wraps the fetched network item.
 */
package com.seldevex.dap.mobile.network.controller.actions.entity

data class ActionNetworkSuccess(val item: NetworkActionItem): ActionNetworkEntity()
