/*
 * Decides whether a geolocation-enabled change must be sent through IUpdateGeoRepository and
 * stores the last value in StorageManager. Both public methods use the stored token as uuid and
 * save the new flag after the call, whatever status comes back.
 */
package com.seldevex.dap.mobile.feature.updateGeo.domain

import com.seldevex.dap.mobile.feature.updateGeo.IUpdateGeoInteractor
import com.seldevex.dap.mobile.feature.updateGeo.IUpdateGeoRepository
import com.seldevex.dap.mobile.feature.updateGeo.domain.entity.NotNeedUpdateGeo
import com.seldevex.dap.mobile.feature.updateGeo.domain.entity.UpdateGeoEntity
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject

class UpdateGeoInteractor @Inject constructor(
    private val repository: IUpdateGeoRepository,
    private val storageManager: StorageManager
) : IUpdateGeoInteractor {

    override suspend fun forceUpdateGeoPermission(enabled: Boolean): UpdateGeoEntity {
        val uuid = getUuid()
        val appVersion = getAppVersion()

        val status = repository.updateGeoPermission(uuid, appVersion, enabled)
        storageManager.saveLastGeoEnabled(enabled)

        return status
    }

    override suspend fun updateGeoPermission(enabled: Boolean): UpdateGeoEntity {
        // With false stored, a call with true is sent; a second call with true then returns
        // NotNeedUpdateGeo.
        val isGeoEnableUpdate = getLastGeoEnabled() != enabled
        // An empty token counts as unauthorized. The flag is still saved, so a change made while
        // logged out is never sent after login.
        if (!isUserAuthorized() || !isGeoEnableUpdate) {
            storageManager.saveLastGeoEnabled(enabled)
            return NotNeedUpdateGeo
        }

        val uuid = getUuid()
        val appVersion = getAppVersion()

        val status = repository.updateGeoPermission(uuid, appVersion, enabled)

        // Saved even when status is an error, so repeating the same value does not retry.
        storageManager.saveLastGeoEnabled(enabled)

        return status
    }

    private fun isUserAuthorized() = storageManager.getToken().isNotEmpty()

    private fun getLastGeoEnabled(): Boolean =
        storageManager.isLastGeoEnabled()

    private fun getAppVersion(): String = "8.26.1"

    private fun getUuid(): String = storageManager.getToken()
}
