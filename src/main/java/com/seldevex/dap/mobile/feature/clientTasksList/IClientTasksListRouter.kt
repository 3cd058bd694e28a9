/*
 * Navigation contract with one `rout` method per destination. Its parameter lists match the
 * interactor's navigation methods. Methods taking an ActivityResultLauncher start screens that
 * report a result through it; the others take no result channel.
 */
package com.seldevex.dap.mobile.feature.clientTasksList

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.requests.VacancyRequestItem

interface IClientTasksListRouter {
  /**
   * Takes the affected project's id, unlike routBack, which takes no arguments.
   */
  fun routBackAfterDelete(projectId: Int)
  fun routBack()
  /**
   * Two project-information routes share one signature; the caller decides which one applies.
   */
  fun routProjectWizardInformation(project: ProjectData, result: ActivityResultLauncher<Intent>)
  fun routProjectCreateInformation(project: ProjectData, result: ActivityResultLauncher<Intent>)
  fun routCreateShift(project: ProjectData)
  fun routRequestRepeat(project: ProjectData, item: VacancyRequestItem)
  fun routRequestChange(project: ProjectData, item: VacancyRequestItem)
  fun routFastRepeatRequest(project: ProjectData, item: VacancyRequestItem)
  fun routTask(
    item: VacancyRequestItem,
    project: ProjectData,
    uuidCode: String,
    completedMode: Boolean,
    result: ActivityResultLauncher<Intent>
  )
}
