/*
 * Result of an outlet search: success holds a list of outlets.
 */
package com.seldevex.dap.mobile.network.controller.project.entity

import com.seldevex.dap.mobile.network.entity.enums.HttpError
import com.seldevex.dap.mobile.network.entity.project.NetworkProjectOutlet

sealed class OutletsNetworkEntity {
    data class OutletsNetworkSuccess(val item: List<NetworkProjectOutlet>) : OutletsNetworkEntity()
    /**
     * Unlike the other error variants shown, this one also carries an HttpError type to branch on.
     */
    data class OutletsNetworkError(
        val type: HttpError,
        val message: String
    ) : OutletsNetworkEntity()
}
