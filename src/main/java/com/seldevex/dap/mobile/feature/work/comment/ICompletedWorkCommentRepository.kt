/*
 * Data-source contract with the interactor's two suspend calls, each taking an extra uuid string
 * first; it has no navigation or length member.
 */
package com.seldevex.dap.mobile.feature.work.comment

import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityEntity
import com.seldevex.dap.mobile.feature.work.comment.domain.entity.ProtestWorkEntity

interface ICompletedWorkCommentRepository {
    suspend fun protestWork(uuid: String, id: Int, comment: String): ProtestWorkEntity

    suspend fun getActivityById(uuid: String, activityId: Int): WorkerActivityEntity
}
