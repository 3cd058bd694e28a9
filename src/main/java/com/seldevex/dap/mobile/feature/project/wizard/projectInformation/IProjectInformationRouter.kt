/*
 * Lists the screen transitions for project information: going back (plainly, after an edit, or
 * after a delete), opening an edit screen, and opening the description wizard.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectInformation

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectData

internal interface IProjectInformationRouter {
    fun routBack()

    fun routProjectEdit(
        project: com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData,
        result: ActivityResultLauncher<Intent>,
    )
    /**
     * Takes the same arguments as routProjectEdit, so the caller picks which edit flow to open.
     */
    fun routProjectCreateEdit(
        project: com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData,
        result: ActivityResultLauncher<Intent>,
    )

    fun routProjectDescription(description: DescriptionWizard)

    /**
     * Uses the projectCreate ProjectData, unlike the edit routes, which take the project-package
     * type.
     */
    fun routBackAfterEdit(project: ProjectData)
    fun routBackAfterDelete(projectId: Int)
}
