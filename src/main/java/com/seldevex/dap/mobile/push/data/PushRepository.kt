/*
 * Registers push data with the Galvenor SDK and a backend controller, and turns the controller's
 * network results into sealed domain results. updateGalvenorPushToken passes the token and push
 * service straight to Galvenor. The two suspend methods switch to the injected coroutineContext,
 * call the controller once and map its result onto PushSendState or PushUnsubscribeEntity.
 */
package com.seldevex.dap.mobile.push.data

import android.content.Context

import cloud.galvenor.mobile_sdk.Galvenor
import cloud.galvenor.mobile_sdk.pushes.GalvenorPushService

import com.seldevex.dap.mobile.network.controller.profile.entity.UserSimpleNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserSimpleNetworkSuccess
import com.seldevex.dap.mobile.network.controller.push.IPushController
import com.seldevex.dap.mobile.network.controller.push.entity.PushNetworkError
import com.seldevex.dap.mobile.network.controller.push.entity.PushNetworkSuccess
import com.seldevex.dap.mobile.network.entity.profile.NetworkUserPushData
import com.seldevex.dap.mobile.push.IPushRepository
import com.seldevex.dap.mobile.push.domain.entity.PushSendState
import com.seldevex.dap.mobile.push.domain.entity.PushUnsubscribeEntity
import com.seldevex.dap.mobile.push.domain.entity.PushUnsubscribeError
import com.seldevex.dap.mobile.push.domain.entity.PushUnsubscribeSuccess

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Network calls run on the injected coroutineContext. The Android context is only handed to
 * Galvenor.
 */
internal class PushRepository @Inject constructor(
    private val coroutineContext: CoroutineContext,
    private val context: Context,
    private val controller: IPushController,
) : IPushRepository {

    /**
     * This is not a suspend function and does not switch context, so Galvenor.updatePushToken runs
     * on the caller's thread.
     */
    override fun updateGalvenorPushToken(
        token: String,
        service: GalvenorPushService
    ) {
        Galvenor.updatePushToken(
            context = context,
            token = token,
            appPushService = service,
        )
    }

    override suspend fun updatePushData(
        uuid: String,
        pushAllowed: Boolean,
        galvenorUUID: String,
        pushToken: String,
        phone: String?,
    ): PushSendState = withContext(coroutineContext) {
        // The arguments are positional, so their order must match NetworkUserPushData's
        // constructor. A null phone is passed through as is.
        val data = NetworkUserPushData(
            pushAllowed,
            galvenorUUID,
            pushToken,
            phone,
        )

        // The when is the block's value, so it must cover every controller result type. Any
        // UserSimpleNetworkError subtype becomes PushError, and the success object is matched by
        // equality.
        when (controller.updatePushData(uuid, data)) {
            is UserSimpleNetworkError -> PushSendState.PushError
            UserSimpleNetworkSuccess -> PushSendState.PushSuccess
        }
    }

    override suspend fun unsubscribePush(
        uuid: String,
        data: String,
    ): PushUnsubscribeEntity = withContext(coroutineContext) {
        // The data string goes to the controller unchanged. Any PushNetworkError subtype becomes
        // PushUnsubscribeError.
        when (controller.unsubscribePush(uuid, data)) {
            is PushNetworkError -> PushUnsubscribeError
            is PushNetworkSuccess -> PushUnsubscribeSuccess
        }
    }
}
