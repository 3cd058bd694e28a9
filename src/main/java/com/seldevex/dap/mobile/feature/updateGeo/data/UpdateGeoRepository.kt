/*
 * Sends the geolocation-enabled flag through IGeoController and maps the network outcome to a
 * domain UpdateGeoEntity. The call runs on the injected coroutine context, the flag is wrapped in
 * NetworkGeoData, and uuid and appVersion are passed through unchanged.
 */
package com.seldevex.dap.mobile.feature.updateGeo.data

import com.seldevex.dap.mobile.feature.updateGeo.IUpdateGeoRepository
import com.seldevex.dap.mobile.feature.updateGeo.domain.entity.UpdateGeoEntity
import com.seldevex.dap.mobile.feature.updateGeo.domain.entity.UpdateGeoError
import com.seldevex.dap.mobile.feature.updateGeo.domain.entity.UpdateGeoSuccess
import com.seldevex.dap.mobile.network.controller.geo.IGeoController
import com.seldevex.dap.mobile.network.controller.geo.entity.UpdateGeoNetworkError
import com.seldevex.dap.mobile.network.controller.geo.entity.UpdateGeoNetworkSuccess
import com.seldevex.dap.mobile.network.entity.geo.NetworkGeoData

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext
import javax.inject.Inject

class UpdateGeoRepository @Inject constructor(
    private val coroutinesContext: CoroutineContext,
    private val controller: IGeoController
) : IUpdateGeoRepository {

    override suspend fun updateGeoPermission(
        uuid: String,
        appVersion: String,
        enabled: Boolean
    ): UpdateGeoEntity {
        return  withContext(coroutinesContext) {
            val networkGeoData = NetworkGeoData(enabled)
            val networkEntity = controller.updateGeoEnabled(uuid, appVersion, networkGeoData)
            // Every UpdateGeoNetworkError instance becomes the single UpdateGeoError object, so
            // its details are dropped; UpdateGeoNetworkSuccess is matched by identity as an
            // object.
            when (networkEntity) {
                is UpdateGeoNetworkError -> return@withContext UpdateGeoError
                UpdateGeoNetworkSuccess -> return@withContext UpdateGeoSuccess
            }
        }
    }
}
