/*
 * Suspending contract to store or remove a RemoteConfiguration, called from a coroutine.
 */
package com.seldevex.dap.mobile.storage

import com.seldevex.dap.mobile.core.domain.entity.models.configuration.RemoteConfiguration

interface IStorageManagerInteractor {
    suspend fun updateConfiguration(configuration: RemoteConfiguration)
    suspend fun removeConfiguration()
}
