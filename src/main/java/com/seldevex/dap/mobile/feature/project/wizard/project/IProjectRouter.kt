/*
 * Screen-level navigation for the project wizard, with each rout method matching a go method on
 * IProjectInteractor. Methods that take an ActivityResultLauncher start a screen whose result
 * returns to that launcher's callback. The rest only move between screens, back or to the main
 * screen, and carry any data they need as arguments. No method returns a value, so outcomes come
 * back through launchers.
 */
package com.seldevex.dap.mobile.feature.project.wizard.project

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.seldevex.dap.mobile.core.domain.entity.enums.ShiftConfigPhotoType
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.CreateProjectItem
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrand
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectData
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.entity.DirectorData

interface IProjectRouter {
    fun routMoreInfoQr(link: String)
    /**
     * Fully qualified because the imported ProjectData is the projectCreate one, which
     * routBackAfterEdit uses.
     */
    fun routProjectEdit(
        project: com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData,
        result: ActivityResultLauncher<Intent>
    )

    fun routProjectWizard(
        description: DescriptionWizard,
        result: ActivityResultLauncher<Intent>
    )

    /**
     * Fire-and-forget overload; the one below returns its result through the launcher.
     */
    fun routProjectDescription(description: DescriptionWizard)
    fun routProjectDescription(
        description: DescriptionWizard,
        categoryDescription: DescriptionWizard?,
        result: ActivityResultLauncher<Intent>
    )

    fun routBack()

    fun routBackAfterEdit(project: ProjectData)
    fun routMain()

    /**
     * Only the id is carried back after a delete, while an edit returns the whole ProjectData.
     */
    fun routBackAfterDelete(projectId: Int)
    fun routBackAfterCreate()

    fun routSelectBrand(
        brand: ProjectBrand,
        result: ActivityResultLauncher<Intent>
    )

    /**
     * The launcher comes first here, unlike the other selectors.
     */
    fun routSelectOutlet(
        result: ActivityResultLauncher<Intent>,
        brandId: Long,
        outletId: Long?
    )

    fun routSelectPosition(
        address: String,
        result: ActivityResultLauncher<Intent>
    )

    fun routSelectEndPhoto(photoType: ShiftConfigPhotoType, photoName: String, result: ActivityResultLauncher<Intent>)
    fun routSelectStartPhoto(photoType: ShiftConfigPhotoType, photoName: String, result: ActivityResultLauncher<Intent>)
    fun routSelectAddress(
        result: ActivityResultLauncher<Intent>
    )

    /**
     * The only route that takes both the project being built and a director.
     */
    fun routProjectRequirements(
        projectItem: CreateProjectItem,
        director: DirectorData,
        result: ActivityResultLauncher<Intent>
    )

    fun routSelectDirector(
        director: DirectorData,
        result: ActivityResultLauncher<Intent>
    )

    fun routSelectDirectors(
        directors: List<DirectorData>,
        result: ActivityResultLauncher<Intent>
    )
}
