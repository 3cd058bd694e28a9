/*
 * Sends device geolocation data through the repository and folds the outcome into a success or
 * error object. Cancellation propagates, and other exceptions become an error.
 */
package com.seldevex.dap.mobile.network.controller.geo

import com.seldevex.dap.mobile.network.controller.geo.entity.UpdateGeoEntity
import com.seldevex.dap.mobile.network.controller.geo.entity.UpdateGeoNetworkError
import com.seldevex.dap.mobile.network.controller.geo.entity.UpdateGeoNetworkSuccess
import com.seldevex.dap.mobile.network.entity.geo.NetworkGeoData
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

/**
 * Geo Interactor
 *
 * @property repository [IGeoNetworkRepository]
 */
class GeoInteractor @Inject constructor(private val repository: IGeoNetworkRepository) : IGeoInteractor {

    /** Обнолвление геолокации */
    override suspend fun updateGeoEnabled(
        uuid: String?,
        appVersion: String?,
        data: NetworkGeoData?,
    ): UpdateGeoEntity = try {
        // An empty uuid is sent as null, so Retrofit drops the header instead of sending it blank.
        val response = repository.updateGeoEnabled(
            uuid = uuid?.takeIf { it.isNotEmpty() },
            appVersion = appVersion,
            data = data,
        )

        // Only the HTTP status decides the result. The NetworkSimpleData body is never read.
        if (response.isSuccessful) {
            UpdateGeoNetworkSuccess
        } else {
            UpdateGeoNetworkError
        }
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation isn't swallowed by the generic catch below.
        throw e
    } catch (e: Exception) {
        // Other thrown exceptions are printed and reported as an error, not rethrown.
        e.printStackTrace()
        UpdateGeoNetworkError
    }
}
