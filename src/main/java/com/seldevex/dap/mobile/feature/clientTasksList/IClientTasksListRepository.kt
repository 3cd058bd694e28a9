/*
 * Data-source contract behind the task list: each remote call takes a `uuid` besides the request's
 * own arguments. Project loading exists in V2 and V3 variants that return the same
 * GetProjectState.
 */
package com.seldevex.dap.mobile.feature.clientTasksList

import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.ClientActiveTasksEntity
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.ClientCompletedTasksEntity
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.GetProjectState

interface IClientTasksListRepository {
  fun clearActiveTasksCache()
  fun clearCompletedTasksCache()
  suspend fun getProjectV2(uuid: String, projectId: Int): GetProjectState
  suspend fun getProjectV3(uuid: String, projectId: Int): GetProjectState
  /**
   * Only the active-task fetch carries the V2 suffix; completed tasks have a single unversioned
   * call.
   */
  suspend fun getActiveTasksV2(uuid:String, uuidCode: String, offset: Int, take: Int): ClientActiveTasksEntity
  suspend fun getCompletedTasks(uuid:String, uuidCode: String, offset: Int, take: Int): ClientCompletedTasksEntity
}
