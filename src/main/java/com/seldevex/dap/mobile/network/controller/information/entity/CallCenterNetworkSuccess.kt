/*
 * Success case wrapping one non-null NetworkCallCenter value in its item property.
 */
package com.seldevex.dap.mobile.network.controller.information.entity

import com.seldevex.dap.mobile.network.entity.NetworkCallCenter

data class CallCenterNetworkSuccess(
    val item: NetworkCallCenter,
) : CallCenterNetworkEntity()
