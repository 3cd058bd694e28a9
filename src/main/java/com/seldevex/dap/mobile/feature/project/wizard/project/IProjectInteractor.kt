/*
 * Contract the project wizard screen calls into. It mixes flag checks, conversion of domain models
 * into uikit items, suspend calls for project data and navigation calls. The suspend data calls
 * have the same shape as IProjectRepository's, minus its uuid and clientId parameters. Most go
 * methods pair with an IProjectRouter rout method of the same shape. Methods taking an
 * ActivityResultLauncher deliver the opened screen's result to that launcher's callback, so the
 * launcher must already be registered when they are called.
 */
package com.seldevex.dap.mobile.feature.project.wizard.project

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.seldevex.dap.mobile.core.domain.entity.enums.ShiftConfigPhotoType
import com.seldevex.dap.mobile.core.domain.entity.models.document.RequirementProjectDocument
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOutlet
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.CreateProjectItem
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrand
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectData
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.GetProjectState
import com.seldevex.dap.mobile.feature.project.projectBrands.domain.entity.ProjectBrandsEntity
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.entity.DirectorData
import com.seldevex.dap.mobile.feature.project.wizard.project.domain.entity.GetDescriptionWizardEntity
import com.seldevex.dap.mobile.feature.project.wizard.project.domain.entity.ProjectChangeEntity
import com.seldevex.dap.mobile.feature.project.wizard.project.domain.entity.ProjectDeleteEntity
import com.seldevex.dap.mobile.feature.project.wizard.project.domain.entity.ProjectRateEntity
import com.seldevex.dap.mobile.uikit.screens.project.data.DirectorItem
import com.seldevex.dap.mobile.uikit.screens.project.data.OutletSuggestItem
import com.seldevex.dap.mobile.uikit.screens.project.data.ProjectBrandItem
import com.seldevex.dap.mobile.uikit.screens.project.data.ProjectDocItem

interface IProjectInteractor {
    fun isFeatureClientRoles(): Boolean
    fun isQrCodeAcceptTimeFlow(): Boolean
    fun getDocsView(items: List<RequirementProjectDocument>): List<ProjectDocItem>
    val numberShopLength: Int
    val projectNameLength: Int
    fun getEventParams(): Map<String, String>
    fun getNumberShop(project: CreateProjectItem): String
    fun getOutletView(item: ProjectOutlet): OutletSuggestItem
    fun getBrandView(item: ProjectBrand): ProjectBrandItem
    /**
     * Builds a single item, with count allowed to be null.
     */
    fun getDirectorView(
        item: DirectorData,
        count: Int?,
        enabled: Boolean
    ): DirectorItem

    /**
     * The list overload also returns one DirectorItem, so several directors fold into a single
     * view item.
     */
    fun getDirectorView(
        items: List<DirectorData>,
        enabled: Boolean
    ): DirectorItem
    /**
     * Both inputs may be null but the result may not, so an implementation must produce a
     * description even when neither is given.
     */
    fun getUpdatedDescription(projectDescription: DescriptionWizard?, categoryDescription: DescriptionWizard?): DescriptionWizard
    fun isSeveralDirectorsEnabled(): Boolean
    fun isOutletsFeature(): Boolean
    /**
     * The id travels separately from the project. IProjectRepository has both this shape and
     * changeProjectV3, which takes no id.
     */
    suspend fun changeProject(id: Int, project: CreateProjectItem): ProjectChangeEntity
    suspend fun deleteProject(id: Int): ProjectDeleteEntity
    suspend fun getBrands(): ProjectBrandsEntity
    suspend fun getDescriptionWizard(
        categoryId: Int,
        brandId: Int,
    ): GetDescriptionWizardEntity

    /**
     * The current client as a director; with no client in session, id 0 and the Director role.
     */
    suspend fun getCurrentDirector(): DirectorData
    suspend fun getRate(address: String, projectId: Int, categoryId: Int, brandId: Int) : ProjectRateEntity
    /**
     * Unlike the other go methods this one suspends, and it takes no link, whereas
     * IProjectRouter.routMoreInfoQr needs one.
     */
    suspend fun goToMoreInfoQr()

    fun goProjectRequirements(
        projectItem: CreateProjectItem,
        director: DirectorData,
        result: ActivityResultLauncher<Intent>
    )

    suspend fun loadProject(id: Int): GetProjectState
    fun goToProjectWizard(description: DescriptionWizard, result: ActivityResultLauncher<Intent>)

    /**
     * Takes the projectCreate ProjectData, while IProjectRouter.routProjectEdit takes the
     * project-package ProjectData.
     */
    fun goToProjectEdit(project: ProjectData, result: ActivityResultLauncher<Intent>)

    /**
     * This overload waits for a result through the launcher; the overload below opens the same
     * kind of screen with no result path.
     */
    fun goToProjectDescription(
        description: DescriptionWizard,
        categoryDescription: DescriptionWizard?,
        result: ActivityResultLauncher<Intent>
    )

    fun goToProjectDescription(description: DescriptionWizard)

    fun goBack()

    fun goBackAfterEdit(project: ProjectData)

    fun goMain()
    fun goBackAfterDelete(projectId: Int)
    fun goBackAfterCreate()

    fun goSelectBrand(
        brand: ProjectBrand,
        result: ActivityResultLauncher<Intent>
    )

    /**
     * brandId is required while outletId may be null. The launcher comes first here, unlike the
     * other selectors, so positional calls must keep this order.
     */
    fun goSelectOutlet(
        result: ActivityResultLauncher<Intent>,
        brandId: Long,
        outletId: Long?
    )

    fun goSelectPosition(
        address: String,
        result: ActivityResultLauncher<Intent>
    )

    /**
     * Start and end photo selection share one shape, differing only in which screen is opened.
     */
    fun goSelectEndPhoto(photoType: ShiftConfigPhotoType, photoName: String, result: ActivityResultLauncher<Intent>)
    fun goSelectStartPhoto(photoType: ShiftConfigPhotoType, photoName: String, result: ActivityResultLauncher<Intent>)
    fun goSelectAddress(result: ActivityResultLauncher<Intent>)

    /**
     * Single and multi-select counterparts, mirroring the two getDirectorView overloads.
     */
    fun goSelectDirector(
        director: DirectorData,
        result: ActivityResultLauncher<Intent>
    )

    fun goSelectDirectors(
        directors: List<DirectorData>,
        result: ActivityResultLauncher<Intent>
    )
}
