/*
 * Mirrors ISettingsController, so SettingsController can forward each call unchanged.
 */
package com.seldevex.dap.mobile.network.controller.settings

import com.seldevex.dap.mobile.network.controller.settings.entity.TimeNetworkEntity

interface ISettingsInteractor {

    suspend fun getCurrentTime(): TimeNetworkEntity

}
