/*
 * Contract for protesting a completed work with a comment, loading a worker activity by id, and
 * going back; both data calls suspend, while commentLength is a read-only property.
 */
package com.seldevex.dap.mobile.feature.work.comment

import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityEntity
import com.seldevex.dap.mobile.feature.work.comment.domain.entity.ProtestWorkEntity

interface ICompletedWorkCommentInteractor {
    val commentLength: Int

    suspend fun protestWork(id: Int, comment: String): ProtestWorkEntity

    suspend fun getActivityById(activityId: Int): WorkerActivityEntity

    fun goBack()
}
