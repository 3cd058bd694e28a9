/*
 * Declares suspend calls to accept work by activity id, or to protest work with a comment, each
 * returning a domain result entity.
 */
package com.seldevex.dap.mobile.feature.components.taskInfo

import com.seldevex.dap.mobile.feature.work.comment.domain.entity.ProtestWorkEntity
import com.seldevex.dap.mobile.feature.work.workDetails.domain.entity.AcceptWorkEntity

internal interface ITaskInfoInteractor {
    suspend fun acceptWork(activityId: Int) : AcceptWorkEntity
    suspend fun protestWork(id : Int, comment : String) : ProtestWorkEntity
}
