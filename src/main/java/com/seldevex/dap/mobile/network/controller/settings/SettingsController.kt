/*
 * Forwards time checks to the injected interactor with no mapping, so whatever the interactor
 * returns or throws reaches the caller as is.
 */
package com.seldevex.dap.mobile.network.controller.settings

import com.seldevex.dap.mobile.network.controller.settings.entity.TimeNetworkEntity
import javax.inject.Inject

class SettingsController @Inject constructor(private val interactor: ISettingsInteractor): ISettingsController {

    override suspend fun getCurrentTime(): TimeNetworkEntity {
        return interactor.getCurrentTime()
    }

}
