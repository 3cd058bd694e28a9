/*
 * Task-list success holding received NetworkJobExtended entries; nothing here prevents an empty
 * list.
 */
package com.seldevex.dap.mobile.network.controller.offers.entity

import com.seldevex.dap.mobile.network.entity.profile.NetworkJobExtended

data class TaskNetworkList(val items: List<NetworkJobExtended>) : TaskNetworkEntity()
