/*
 * Exposes accepting and protesting a task's work: each call reads the current token from
 * StorageManager and passes it, with the caller's arguments unchanged, to the repository,
 * returning the repository's result as is.
 */
package com.seldevex.dap.mobile.feature.components.taskInfo.domain

import com.seldevex.dap.mobile.feature.components.taskInfo.ITaskInfoInteractor
import com.seldevex.dap.mobile.feature.components.taskInfo.ITaskInfoRepository
import com.seldevex.dap.mobile.feature.work.comment.domain.entity.ProtestWorkEntity
import com.seldevex.dap.mobile.feature.work.workDetails.domain.entity.AcceptWorkEntity
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject

internal class TaskInfoInteractor @Inject constructor(
    private val repository: ITaskInfoRepository,
    private val storageManager: StorageManager
): ITaskInfoInteractor {

    override suspend fun acceptWork(activityId: Int): AcceptWorkEntity {
        return repository.acceptWork(getUuid(), activityId)
    }

    override suspend fun protestWork(id: Int, comment: String): ProtestWorkEntity {
        return repository.protestWork(getUuid(), id, comment)
    }

    /**
     * Read on every call rather than cached, so a token replaced in storage is used by the next
     * request.
     */
    private fun getUuid(): String {
        return storageManager.getToken()
    }

}
