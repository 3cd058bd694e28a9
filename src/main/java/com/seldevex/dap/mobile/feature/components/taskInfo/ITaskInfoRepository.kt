/*
 * Declares the repository side of accepting and protesting work. Unlike the interactor, each call
 * also takes a uuid string that comes before the ids.
 */
package com.seldevex.dap.mobile.feature.components.taskInfo

import com.seldevex.dap.mobile.feature.work.comment.domain.entity.ProtestWorkEntity
import com.seldevex.dap.mobile.feature.work.workDetails.domain.entity.AcceptWorkEntity

internal interface ITaskInfoRepository {
    suspend fun acceptWork(uuid : String, activityId: Int) : AcceptWorkEntity
    suspend fun protestWork(uuid : String, id: Int, comment: String) : ProtestWorkEntity
}
