/*
 * Declares what a caller of this feature can do: two suspend calls, one to load a worker activity
 * by id and one to send a protest comment, plus two navigation actions.
 */
package com.seldevex.dap.mobile.feature.work.workComment

import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityEntity
import com.seldevex.dap.mobile.feature.work.comment.domain.entity.ProtestWorkEntity

interface IWorkCommentInteractor {
    suspend fun getActivityById(activityId: Int): WorkerActivityEntity

    suspend fun protestWork(id: Int, comment: String): ProtestWorkEntity

    fun goBack()

    fun goToMain()
}
