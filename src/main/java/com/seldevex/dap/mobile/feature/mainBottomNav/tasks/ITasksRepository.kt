/*
 * Data-source contract for tasks. Every call takes the user uuid first, and list calls page with
 * offset and take. Jobs and offers are fetched separately for each of the active, archived and
 * cancelled lists, as JobsEntity and TasksEntity respectively. All methods are suspend functions.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks

import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.JobsEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.TasksEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferSetFavoriteEntity
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.EndWorkEntity
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.GetJobState
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.StartWorkEntity
import com.seldevex.dap.mobile.feature.work.workDetails.domain.entity.AcceptWorkEntity

interface ITasksRepository {
    suspend fun getActiveTasks(uuid: String, offset: Int, take: Int): JobsEntity
    suspend fun getArchivedTasks(uuid: String, offset: Int, take: Int): JobsEntity
    suspend fun getCancelledTasks(uuid: String, offset: Int, take: Int): JobsEntity
    suspend fun getActiveOffers(uuid: String, offset: Int, take: Int): TasksEntity
    suspend fun acceptWork(uuid: String, activityId: Int): AcceptWorkEntity
    suspend fun checkConnection(uuid: String): CheckConnectionEntity
    suspend fun getArchivedOffers(uuid: String, offset: Int, take: Int): TasksEntity
    suspend fun getCancelledOffers(uuid: String, offset: Int, take: Int): TasksEntity
    suspend fun getJobById(uuid: String, activityId: Int): GetJobState
    /**
     * Favorites use two separate calls, one to remove and one to add, each keyed by a Long project
     * id.
     */
    suspend fun deleteOfferFavorite(uuid: String, projectId: Long): OfferSetFavoriteEntity
    suspend fun setOfferFavorite(uuid: String, projectId: Long): OfferSetFavoriteEntity
    /**
     * Start and end take the same Int id but return distinct entity types.
     */
    suspend fun startWork(uuid: String, id: Int): StartWorkEntity
    suspend fun endWork(uuid: String, id: Int): EndWorkEntity
}
