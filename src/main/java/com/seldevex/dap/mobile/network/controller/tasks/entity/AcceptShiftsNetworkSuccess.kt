/*
 * Successful shift-accept outcome that holds the activity items returned by the network.
 */
package com.seldevex.dap.mobile.network.controller.tasks.entity

import com.seldevex.dap.mobile.network.entity.offers.NetworkActivityItem

data class AcceptShiftsNetworkSuccess(val data: List<NetworkActivityItem>) : AcceptShiftsNetworkEntity()
