/*
 * Contract between the client task list screen and its domain logic: cache clearing, loading a
 * project by id, fetching active and completed tasks, grouping them, and starting navigation. Task
 * fetching comes in pairs of same-named overloads. The suspend ones fetch a slice by uuidCode,
 * offset and take. The plain ones turn already fetched VacancyRequestItem lists into
 * GroupedVacancyRequestItem lists. Methods taking an ActivityResultLauncher start screens whose
 * result returns through that launcher.
 */
package com.seldevex.dap.mobile.feature.clientTasksList

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.requests.GroupedVacancyRequestItem
import com.seldevex.dap.mobile.core.domain.entity.models.requests.VacancyRequestItem
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.ClientActiveTasksEntity
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.ClientCompletedTasksEntity
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.GetProjectState

interface IClientTasksListInteractor {
  fun clearActiveTasksCache()
  fun clearCompletedTasksCache()
  suspend fun getProject(projectId: Int): GetProjectState
  fun isQuickVacancyFeature(): Boolean
  /**
   * Does no fetching; it only regroups items the caller already holds, so it can run outside a
   * coroutine.
   */
  fun getActiveTasks(items: List<VacancyRequestItem>): List<GroupedVacancyRequestItem>
  suspend fun getActiveTasks(uuidCode:String, offset: Int, take: Int): ClientActiveTasksEntity
  fun getCompletedTasks(items: List<VacancyRequestItem>): List<GroupedVacancyRequestItem>
  suspend fun getCompletedTasks(uuidCode:String, offset: Int, take: Int): ClientCompletedTasksEntity
  /**
   * completedMode and uuidCode travel with the item so the opened task knows which list it came
   * from.
   */
  fun openTask(
    item: VacancyRequestItem,
    project: ProjectData,
    uuidCode: String,
    completedMode: Boolean,
    result: ActivityResultLauncher<Intent>
  )
  fun requestRepeat(project: ProjectData, item: VacancyRequestItem)
  fun requestChange(project: ProjectData, item: VacancyRequestItem)
  fun createShiftFastRepeat(project: ProjectData, item: VacancyRequestItem)
  fun createShift(project: ProjectData)
  fun goBack()
  /**
   * Unlike goBack, this carries the id of the project affected by the delete.
   */
  fun goBackAfterDelete(projectId: Int)
  fun navigateToDetails(
    project: ProjectData,
    result: ActivityResultLauncher<Intent>
  )
  fun sendEmptyStubEvent(project: ProjectData)
}
