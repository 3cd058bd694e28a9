/*
 * Navigation target for the confirm screen's commands, one method matching each interactor
 * goTo/goBack method with the same arguments.
 */
package com.seldevex.dap.mobile.feature.vacancy.confirm

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData

interface ICreateVacancyConfirmRouter {
    fun routFinalConfirm(id: Int, projectData: ProjectData)
    fun routMain()
    fun routTasks()
    fun routBack()
    fun routCancellationReason(result: ActivityResultLauncher<Intent>)
}
