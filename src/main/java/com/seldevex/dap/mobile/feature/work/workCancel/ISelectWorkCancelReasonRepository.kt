/*
 * Suspending contract that submits a cancellation reason request for a uuid and returns a
 * SendReasonState.
 */
package com.seldevex.dap.mobile.feature.work.workCancel

import com.seldevex.dap.mobile.feature.work.workCancel.domain.entity.SendReasonState
import com.seldevex.dap.mobile.network.entity.work.NetworkCancelWorkReason

interface ISelectWorkCancelReasonRepository {
    suspend fun sendReason(uuid: String, request: NetworkCancelWorkReason): SendReasonState
}
