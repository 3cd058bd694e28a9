/*
 * Forwards each push call unchanged to the injected interactor, so callers depend on the
 * controller interface while the interactor holds all error handling and result mapping.
 */
package com.seldevex.dap.mobile.network.controller.push

import com.seldevex.dap.mobile.network.controller.profile.entity.UserSimpleNetworkEntity
import com.seldevex.dap.mobile.network.controller.push.entity.PushNetworkEntity
import com.seldevex.dap.mobile.network.entity.profile.NetworkUserPushData
import javax.inject.Inject

class PushController @Inject constructor(private val interactor: IPushInteractor) : IPushController {

    /**
     * No catch here; failures reach callers as PushNetworkError values produced by the interactor.
     */
    override suspend fun unsubscribePush(
        token: String?,
        data: String?
    ): PushNetworkEntity = interactor.unsubscribePush(token, data)

    override suspend fun updatePushData(
        uuid: String?,
        request: NetworkUserPushData?
    ): UserSimpleNetworkEntity =
        interactor.updatePushData(uuid, request)
}
