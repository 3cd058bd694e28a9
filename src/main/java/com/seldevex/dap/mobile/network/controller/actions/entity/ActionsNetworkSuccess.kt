/*
 * Successful action-list result holding the fetched items, which may be an empty list.
 */
package com.seldevex.dap.mobile.network.controller.actions.entity

data class ActionsNetworkSuccess(val items: List<NetworkActionItem>): ActionsNetworkEntity()
