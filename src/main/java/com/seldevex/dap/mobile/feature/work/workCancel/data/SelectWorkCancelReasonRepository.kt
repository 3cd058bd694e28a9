/*
 * Sends a work-cancellation reason through the work network controller on an injected coroutine
 * context. It maps the controller's result onto the domain SendReasonState. Each call makes one
 * controller request, with no retry or caching here.
 */
package com.seldevex.dap.mobile.feature.work.workCancel.data

import javax.inject.Inject

import com.seldevex.dap.mobile.feature.work.workCancel.ISelectWorkCancelReasonRepository
import com.seldevex.dap.mobile.feature.work.workCancel.domain.entity.SendReasonError
import com.seldevex.dap.mobile.feature.work.workCancel.domain.entity.SendReasonState
import com.seldevex.dap.mobile.feature.work.workCancel.domain.entity.SendReasonSuccess
import com.seldevex.dap.mobile.network.controller.work.IWorkController
import com.seldevex.dap.mobile.network.controller.work.entity.SimpleWorkerNetworkError
import com.seldevex.dap.mobile.network.controller.work.entity.SimpleWorkerNetworkSuccess
import com.seldevex.dap.mobile.network.entity.work.NetworkCancelWorkReason

import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class SelectWorkCancelReasonRepository @Inject constructor(
    private val coroutinesContext: CoroutineContext,
    private val workController: IWorkController,
) : ISelectWorkCancelReasonRepository {

    override suspend fun sendReason(uuid: String, request: NetworkCancelWorkReason): SendReasonState =
        withContext(coroutinesContext) {
            // As an expression, this when must cover every controller outcome. An error keeps its
            // type and message in SendReasonError, and success becomes the SendReasonSuccess
            // singleton.
            return@withContext when (val entity = workController.sendWorkCancelReason(uuid, request)) {
                is SimpleWorkerNetworkError -> SendReasonError(entity.type, entity.message)
                SimpleWorkerNetworkSuccess -> SendReasonSuccess
            }
        }

}
