/*
 * Outcome of loading a city group: success carries the NetworkCityGroup, error carries a message,
 * and callers match both with when.
 */
package com.seldevex.dap.mobile.network.controller.workRegion.entity

import com.seldevex.dap.mobile.network.entity.NetworkCityGroup

sealed class CityGroupNetworkEntity {
    data class CityGroupNetworkSuccess(val cityGroup: NetworkCityGroup) : CityGroupNetworkEntity()
    data class CityGroupNetworkError(val message: String) : CityGroupNetworkEntity()
}
