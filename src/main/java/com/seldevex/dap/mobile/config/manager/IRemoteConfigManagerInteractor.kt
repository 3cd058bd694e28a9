/*
 * Entry point for applying a whole RemoteConfiguration; RemoteConfigManager implements it.
 */
package com.seldevex.dap.mobile.config.manager

import com.seldevex.dap.mobile.core.domain.entity.models.configuration.RemoteConfiguration

interface IRemoteConfigManagerInteractor {
    fun updateConfiguration(configuration: RemoteConfiguration)
}
