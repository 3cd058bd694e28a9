/*
 * Declares the time check, whose result is a success or error outcome rather than a timestamp.
 */
package com.seldevex.dap.mobile.network.controller.settings

import com.seldevex.dap.mobile.network.controller.settings.entity.TimeNetworkEntity

interface ISettingsController {

    suspend fun getCurrentTime(): TimeNetworkEntity

}
