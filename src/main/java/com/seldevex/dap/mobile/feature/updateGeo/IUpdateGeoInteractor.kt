/*
 * Contract for reporting the geolocation-enabled flag, either unconditionally or only when it
 * changed.
 */
package com.seldevex.dap.mobile.feature.updateGeo

import com.seldevex.dap.mobile.feature.updateGeo.domain.entity.UpdateGeoEntity

interface IUpdateGeoInteractor {
    suspend fun forceUpdateGeoPermission(enabled: Boolean): UpdateGeoEntity
    suspend fun updateGeoPermission(enabled: Boolean): UpdateGeoEntity
}
