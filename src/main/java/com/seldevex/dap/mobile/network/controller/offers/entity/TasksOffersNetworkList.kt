/*
 * Wraps the list of work items received as one variant of the task offers result.
 */
package com.seldevex.dap.mobile.network.controller.offers.entity

import com.seldevex.dap.mobile.network.entity.NetworkWorkItem

data class TasksOffersNetworkList(
    val items: List<NetworkWorkItem>
) : TasksOffersNetworkEntity()
