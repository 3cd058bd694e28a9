/*
 * Result of an outlet create call with two nested variants: success holds one
 * NetworkProjectOutlet, error holds a message.
 */
package com.seldevex.dap.mobile.network.controller.project.entity

import com.seldevex.dap.mobile.network.entity.project.NetworkProjectOutlet

sealed class OutletCreateNetworkEntity {
    data class OutletCreateNetworkSuccess(val item: NetworkProjectOutlet) : OutletCreateNetworkEntity()
    data class OutletCreateNetworkError(val message: String) : OutletCreateNetworkEntity()
}
