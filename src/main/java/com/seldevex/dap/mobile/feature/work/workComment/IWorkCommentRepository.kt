/*
 * Declares the data-side contract with the same two suspend calls as the interactor, except that
 * each one takes an explicit uuid string from its caller.
 */
package com.seldevex.dap.mobile.feature.work.workComment

import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityEntity
import com.seldevex.dap.mobile.feature.work.comment.domain.entity.ProtestWorkEntity

interface IWorkCommentRepository {
    suspend fun getActivityById(uuid: String, activityId: Int): WorkerActivityEntity

    suspend fun protestWork(uuid: String, id: Int, comment: String): ProtestWorkEntity
}
