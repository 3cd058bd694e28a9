package com.seldevex.dap.mobile.network.controller.geo

import com.seldevex.dap.mobile.network.controller.geo.entity.UpdateGeoEntity
import com.seldevex.dap.mobile.network.entity.geo.NetworkGeoData

/**
 * Geo Controller Interface
 *
 */
interface IGeoController {

    /** Обнолвление геолокации */
    suspend fun updateGeoEnabled(
        uuid: String?,
        appVersion: String?,
        data: NetworkGeoData?,
    ): UpdateGeoEntity
}
