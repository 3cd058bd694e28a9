/*
 * Controller that forwards geolocation-state updates unchanged to the injected interactor and
 * returns its result.
 */
package com.seldevex.dap.mobile.network.controller.geo

import com.seldevex.dap.mobile.network.controller.geo.entity.UpdateGeoEntity
import com.seldevex.dap.mobile.network.entity.geo.NetworkGeoData
import javax.inject.Inject

/**
 * Geo Controller
 *
 * @property interactor [IGeoInteractor]
 */
class GeoController @Inject constructor(private val interactor: IGeoInteractor) : IGeoController {

    /**
     * Arguments pass through as given, so any uuid cleanup or error mapping is left to the
     * interactor.
     */
    override suspend fun updateGeoEnabled(
        uuid: String?, appVersion: String?, data: NetworkGeoData?
    ): UpdateGeoEntity = interactor.updateGeoEnabled(uuid = uuid, appVersion = appVersion, data = data)
}
