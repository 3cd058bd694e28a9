/*
 * Declares what the project information screen needs from its business layer: loading a project by
 * id, three ways of going back, opening the edit and description screens, and two feature
 * switches.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectInformation

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectData
import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.domain.entity.ProjectEntity

internal interface IProjectInformationInteractor {
    suspend fun getProject(id: Int, fromDeeplink: Boolean): ProjectEntity

    fun goBack()

    fun goBackAfterEdit(project: ProjectData)

    fun goBackAfterDelete(projectId: Int)

    /**
     * This takes the project-package ProjectData, not the projectCreate ProjectData imported above
     * and used by goBackAfterEdit.
     */
    fun goToProjectEdit(
        project: com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData,
        result: ActivityResultLauncher<Intent>,
    )

    fun goToProjectDescription(description: DescriptionWizard)

    fun isClientRolesFeature(): Boolean

    fun isSeveralDirectorsEnabled(): Boolean
}
