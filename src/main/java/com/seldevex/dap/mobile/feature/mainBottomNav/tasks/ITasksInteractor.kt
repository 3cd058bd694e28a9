/*
 * Contract between the tasks screen and its business logic. It covers loading paged task lists per
 * status, checking whether a task may start or end, starting, ending and accepting work, toggling
 * offer favorites, and providing analytics parameters. The data calls are suspend functions and
 * must run in a coroutine. The flag, offset, clear and parameter methods are plain synchronous
 * calls.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks

import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.TaskPhotoState
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.TaskStartState
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.TaskStartWorkState
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.TaskPaymentInfoState
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.TasksState
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferSetFavoriteEntity
import com.seldevex.dap.mobile.feature.work.workDetails.domain.entity.AcceptWorkEntity
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskStatus
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskTabItem
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TasksItem
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TasksSheetItem
import java.time.ZonedDateTime

interface ITasksInteractor {
    fun isNewUser(): Boolean
    suspend fun getTabs(): List<TaskTabItem>
    /**
     * Loads one page of tasks for a single status, requesting take items starting at offset.
     */
    suspend fun loadTasks(offset: Int, take: Int, status: TaskStatus): TasksState
    fun calculateEndTime(endTime: ZonedDateTime?): String
    fun clearArchivedTasks()
    fun clearCancelledTasks()
    fun clearActiveTasks()
    fun getTaskParams(id: Int, status: TaskStatus): Map<String, String>
    fun checkTaskPaymentInfo(item: TasksItem): TaskPaymentInfoState
    suspend fun checkTaskStart(item: TasksItem): TaskPhotoState
    suspend fun checkTask(notNeedGeo: Boolean): TaskStartState
    /**
     * Returns null when no sheet item is produced for the given id, and callers must handle that
     * case.
     */
    suspend fun getCompletedWork(id: Int): TasksSheetItem?
    suspend fun getLoadingCompletedWork(id: Int): TasksSheetItem?
    suspend fun getCancelledWork(id: Int): TasksSheetItem?
    suspend fun endWork(id: Int): TaskStartWorkState
    /**
     * Analytics parameters: the executor id for the list, the registration state for opening it.
     */
    fun getTasksParams(): Map<String, String>
    fun getOpenParams(): Map<String, String>
    fun getTasksOffset(status: TaskStatus): Int
    suspend fun checkTaskEnd(item: TasksItem): TaskPhotoState
    suspend fun acceptWork(activityId: Int): AcceptWorkEntity
    suspend fun startWork(id: Int): TaskStartWorkState
    /**
     * This is a single toggle where the boolean selects the target state. The repository instead
     * exposes separate set and delete calls.
     */
    suspend fun setOfferFavorite(id: Long, isFavorite: Boolean): OfferSetFavoriteEntity
    /**
     * Refreshes the task lists and returns them grouped under string keys.
     */
    suspend fun updateTasks(): Map<String, List<TasksItem>>
    suspend fun checkConnection(): CheckConnectionEntity
    fun isArbitrationFeature(): Boolean
}
