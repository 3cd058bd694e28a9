/*
 * Contract that sends the geolocation-enabled flag with an identifier and app version.
 */
package com.seldevex.dap.mobile.feature.updateGeo

import com.seldevex.dap.mobile.feature.updateGeo.domain.entity.UpdateGeoEntity

interface IUpdateGeoRepository {
    suspend fun updateGeoPermission(uuid: String, appVersion: String, enabled: Boolean): UpdateGeoEntity
}
